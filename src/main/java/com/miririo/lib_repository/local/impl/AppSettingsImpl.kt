/*
 * Keeps app-wide flags and identifiers in a private SharedPreferences file named "settings", with
 * one key per value. Each getter reads with a fixed default. Each setter writes through apply(),
 * so the value is visible to later reads in this process at once, while the disk write happens
 * asynchronously. The ad list is the only value that is not a primitive, and it round-trips
 * through Gson as a JSON string.
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miririo.lib_repository.bean.AdBean
import com.miririo.lib_repository.setting.AppSettings

class AppSettingsImpl(val context: Context) : AppSettings {
    /**
     * Opened on first access, so constructing the class does not touch the preferences file.
     */
    private val preferences by lazy { openPreferences(this) }

    /**
     * Returns -1 when no id has been stored.
     */
    override fun getPhoneUserId(): Long = preferences.getLong(PHONE_USERID_KEY, -1)

    override fun setPhoneUserId(userId: Long) {
        preferences.edit().putLong(PHONE_USERID_KEY, userId).apply()
    }

    override fun hasAgreedAgreement(): Boolean = preferences.getBoolean(AGREE_AGREEMENT_KEY, false)

    override fun setAgreeAgreement(agree: Boolean) {
        preferences.edit().putBoolean(AGREE_AGREEMENT_KEY, agree).apply()
    }

    override fun isLogout(): Boolean {
        // Defaults to true, so a fresh install reads as logged out until setLogout(false) is
        // called.
        return preferences.getBoolean(IS_LOGOUT_KEY, true)
    }

    override fun setLogout(logout: Boolean) {
        preferences.edit().putBoolean(IS_LOGOUT_KEY, logout).apply()
    }

    override fun getAndroidId(): String {
        // Returns an empty string when nothing has been stored.
        return preferences.getString(ANDROID_ID_KEY, "") ?: ""
    }

    override fun setAndroidId(androidId: String) {
        preferences.edit().putString(ANDROID_ID_KEY, androidId).apply()
    }

    override fun getOaid(): String {
        return preferences.getString(OAID_KEY, "") ?: ""
    }

    override fun saveOaid(oaid: String) {
        preferences.edit().putString(OAID_KEY, oaid).apply()
    }

    override fun getDeviceId(): String {
        return preferences.getString(DEVICE_ID_KEY, "") ?: ""
    }

    override fun saveDeviceId(deviceId: String) {
        preferences.edit().putString(DEVICE_ID_KEY, deviceId).apply()
    }

    override fun getAdList(): ArrayList<AdBean> {
        // Missing or empty JSON yields a new empty list, and Gson is not called.
        val jsonStr = preferences.getString(KEY_AD_LIST_KEY, "")
        return if (jsonStr.isNullOrEmpty()) {
            arrayListOf()
        } else {
            // The type token describes List<AdBean>. Gson's default List implementation is
            // ArrayList, and the declared return type relies on that.
            Gson().fromJson(jsonStr, object : TypeToken<List<AdBean>>() {}.type)
        }
    }

    override fun saveAdList(adList: ArrayList<AdBean>) {
        // Creates a new Gson on each call and rewrites the whole list as one JSON string,
        // replacing any earlier list.
        preferences.edit().putString(KEY_AD_LIST_KEY, Gson().toJson(adList)).apply()
    }

    override fun hasAdPermission(): Boolean {
        return preferences.getBoolean(AD_PERMISSION_KEY, false)
    }

    override fun setAdPermission(hasPermission: Boolean) {
        preferences.edit().putBoolean(AD_PERMISSION_KEY, hasPermission).apply()
    }

    override fun hasInstallPermission(): Boolean {
        return preferences.getBoolean(INSTALL_PERMISSION_KEY, false)
    }

    override fun setInstallPermission(hasPermission: Boolean) {
        preferences.edit().putBoolean(INSTALL_PERMISSION_KEY, hasPermission).apply()
    }

    override fun needsVip(): Boolean {
        // Only a stored 1 counts as true. The default -1 and any other value read as false.
        return preferences.getInt(NEED_VIP_KEY, -1) == 1
    }

    /**
     * Takes a raw Int, so needsVip() returns true only after setNeedVip(1).
     */
    override fun setNeedVip(needVip: Int) {
        preferences.edit().putInt(NEED_VIP_KEY,needVip).apply()
    }

    companion object {
        /**
         * Uses the constructor's context and is called only from the lazy preferences delegate.
         */
        private fun openPreferences(impl: AppSettingsImpl): SharedPreferences {
            return impl.context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        }

        /**
         * These are the key names in the "settings" file. Renaming one orphans any value already
         * stored under the old name.
         */
        const val PHONE_USERID_KEY = "phone_userid"
        const val AGREE_AGREEMENT_KEY = "agree_agreement"
        const val IS_LOGOUT_KEY = "is_logout"
        const val ANDROID_ID_KEY = "android_id"
        const val OAID_KEY = "oaid"
        const val DEVICE_ID_KEY = "device_id"
        const val KEY_AD_LIST_KEY = "key_ad_list"
        const val AD_PERMISSION_KEY = "ad_permission"
        const val INSTALL_PERMISSION_KEY = "install_permission"
        const val NEED_VIP_KEY = "need_vip"
    }
}
