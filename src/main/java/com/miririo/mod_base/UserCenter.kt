/*
 * Fronts the user and settings stored on the device for the rest of the app. Every call builds new
 * ShareUserImpl and LocalUserRepositoryImpl objects from RepositoryModule.application, so nothing
 * is cached here, and that field must be set before the first call.
 */
package com.miririo.mod_base

import com.miririo.lib_repository.RepositoryModule
import com.miririo.lib_repository.local.LocalUserRepository
import com.miririo.lib_repository.local.impl.LocalUserRepositoryImpl
import com.miririo.lib_repository.local.impl.ShareUserImpl
import com.miririo.lib_repository.po.UserPO
import com.miririo.lib_repository.setting.AppSettings

/**
 * The signed-in user and the app's settings, kept on the device.
 */
object UserCenter {
    /**
     * The environment a signed-in user is stamped with (ShareUserImpl.saveLoginUser).
     */
    private const val ENVIRONMENT = 2

    /**
     * A getter, so each use creates a new ShareUserImpl.
     */
    private val shareUser get() = ShareUserImpl(RepositoryModule.application)

    /**
     * Asks shareUser for the user id on every call instead of holding one.
     */
    private fun repository(): LocalUserRepository =
        LocalUserRepositoryImpl(RepositoryModule.application, shareUser.getUserId(), shareUser)

    fun getSettings(): AppSettings = repository().getAppSettings()

    fun getUserInfo(): UserPO = repository().getUser()

    fun saveUserPO(po: UserPO) = shareUser.saveLoginUser(po)

    fun isLogin(): Boolean = shareUser.isLoggedIn()

    /**
     * For example, a stored environment of 1 gives true.
     */
    fun isEnvironmentChanged(): Boolean = shareUser.getEnvironment() != ENVIRONMENT

    /**
     * VIP as the server last said: a VIP expiry time (seconds) still ahead.
     */
    fun isVip(): Boolean = getUserInfo().vip_expires_time * 1000 > System.currentTimeMillis()

    /**
     * The recharge switch: whether VIP is offered at all.
     */
    fun isVipEnabled(): Boolean = getSettings().needsVip()
}
