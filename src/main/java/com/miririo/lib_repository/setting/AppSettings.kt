/*
 * Reads and writes the app-wide flags and ids kept on the device: consent, logout, device ids, the
 * ad list, permissions and the recharge switch.
 */
package com.miririo.lib_repository.setting

import com.miririo.lib_repository.bean.AdBean

interface AppSettings {
    fun getPhoneUserId(): Long
    fun setPhoneUserId(userId: Long)

    /**
     * BaseApplication checks this at every start to decide whether ApplicationHelper.init runs
     * there.
     */
    fun hasAgreedAgreement(): Boolean
    fun setAgreeAgreement(agree: Boolean)

    fun isLogout(): Boolean
    fun setLogout(logout: Boolean)

    fun getAndroidId(): String
    fun setAndroidId(androidId: String)

    fun getOaid(): String
    fun saveOaid(oaid: String)

    fun getDeviceId(): String
    fun saveDeviceId(deviceId: String)

    fun getAdList(): ArrayList<AdBean>
    fun saveAdList(adList: ArrayList<AdBean>)

    fun hasAdPermission(): Boolean
    fun setAdPermission(hasPermission: Boolean)

    fun hasInstallPermission(): Boolean
    fun setInstallPermission(hasPermission: Boolean)

    /**
     * The recharge switch: whether VIP is offered.
     */
    fun needsVip(): Boolean
    /**
     * Takes an Int while needsVip returns a Boolean; how one maps to the other is left to
     * implementers.
     */
    fun setNeedVip(needVip: Int)
}
