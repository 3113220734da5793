/*
 * Gives UserCenter the stored user, the app settings and the user's settings for one user id.
 */
package com.miririo.lib_repository.local

import com.miririo.lib_repository.po.UserPO
import com.miririo.lib_repository.setting.AppSettings
import com.miririo.lib_repository.setting.UserSettings

interface LocalUserRepository {
    fun getUser(): UserPO

    fun getAppSettings(): AppSettings

    fun getUserSettings(): UserSettings
}
