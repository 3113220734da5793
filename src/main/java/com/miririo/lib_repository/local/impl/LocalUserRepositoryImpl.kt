/*
 * Gives one user's view of local storage. The user record comes from the shared store, keyed by
 * userId. The app settings and user settings objects are created lazily on first request and then
 * reused for the life of this repository.
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import com.miririo.lib_repository.local.LocalUserRepository
import com.miririo.lib_repository.local.ShareUser
import com.miririo.lib_repository.po.UserPO
import com.miririo.lib_repository.setting.AppSettings
import com.miririo.lib_repository.setting.UserSettings

class LocalUserRepositoryImpl(
    val context: Context,
    val userId: Long,
    private val shareUser: ShareUser
) : LocalUserRepository {
    /**
     * Built lazily through companion factories, so the context and userId are read only at first
     * access.
     */
    private val appSettingsLazy = lazy { createAppSettings(this) }
    private val userSettingsLazy = lazy { createUserSettings(this) }

    /**
     * Not cached: each call reads the store again. If a different id is the one stored, the call
     * returns a blank UserPO.
     */
    override fun getUser(): UserPO = shareUser.loadUser(userId)

    override fun getAppSettings(): AppSettings = appSettingsLazy.value

    override fun getUserSettings(): UserSettings = userSettingsLazy.value

    companion object {
        private fun createAppSettings(impl: LocalUserRepositoryImpl): AppSettingsImpl {
            return AppSettingsImpl(impl.context)
        }

        private fun createUserSettings(impl: LocalUserRepositoryImpl): UserSettingsImpl {
            return UserSettingsImpl(impl.context, impl.userId)
        }
    }
}
