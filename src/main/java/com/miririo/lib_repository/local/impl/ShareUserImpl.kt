/*
 * Stores a single user in a private SharedPreferences file named "user", with one key per UserPO
 * field. writeUser is the only write path, and both save methods use it; saveLoginUser also sets
 * "env" to 2. Only one user is kept, so saving another user overwrites the earlier fields.
 * Clearing erases the whole file, including "env" and "refreshTokenTime".
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import android.content.SharedPreferences
import com.miririo.lib_repository.local.ShareUser
import com.miririo.lib_repository.po.UserPO

open class ShareUserImpl(private val context: Context) : ShareUser {
    private val preferencesLazy = lazy { openPreferences(this) }

    @Synchronized
    override fun loadUser(userId: Long): UserPO {
        // The stored id is read first; 0 means no user is saved.
        val currentUserId = preferences.getLong("user_id", 0L)
        // A request for any other id gets a default UserPO rather than another user's data. For
        // example, if 42 is stored and 7 is asked for, the result is blank.
        return if (currentUserId == 0L || currentUserId != userId) {
            UserPO()
        } else UserPO().apply {
            user_id = preferences.getLong("user_id", 0)
            token = preferences.getString("token", "") ?: ""
            user_type = preferences.getInt("user_type", 0)
            vip_expires_time = preferences.getLong("vip_expires_time", 0)
            noread = preferences.getInt("noread", 0)
            nickname = preferences.getString("nickname", "") ?: ""
            mobile = preferences.getString("mobile", "") ?: ""
            avatar = preferences.getString("avatar", "") ?: ""
            ke2_vip = preferences.getInt("ke2_vip", 0)
            ke2_expires_time = preferences.getLong("ke2_expires_time", 0)
            ke3_vip = preferences.getInt("ke3_vip", 0)
            ke3_expires_time = preferences.getLong("ke3_expires_time", 0)
            // Defaults to 10, unlike the other counters, which default to 0.
            skill_free_num = preferences.getInt("skill_free_num", 10)
            uid = preferences.getString("uid", "") ?: ""
            wx_nickname = preferences.getString("wx_nickname", "") ?: ""
            totalCount = preferences.getInt("totalCount", 0)
        }
    }

    @Synchronized
    override fun getUserId(): Long = preferences.getLong("user_id", 0)

    @Synchronized
    override fun saveLoginUser(user: UserPO) {
        writeUser(user)
        // Written in a separate apply after the user fields.
        preferences.edit().putInt("env", 2).apply()
    }

    @Synchronized
    override fun saveUser(user: UserPO) {
        writeUser(user)
    }

    @Synchronized
    override fun clearUserById(userId: Long) {
        // Clears only when the id matches, and then it erases the whole file, not just the user
        // fields.
        if (preferences.getLong("user_id", 0) == userId) {
            preferences.edit().clear().apply()
        }
    }

    @Synchronized
    override fun clear() {
        preferences.edit().clear().apply()
    }

    override fun getEnvironment(): Int {
        // Falls back to 2 when "env" was never written or when the stored id is -1.
        return if (preferences.getLong("user_id", 0) != -1L) {
            preferences.getInt("env", 2)
        } else {
            2
        }
    }

    override fun isLoggedIn(): Boolean {
        // Only the id is checked; the stored token is not looked at.
        return preferences.getLong("user_id", 0) != 0L
    }

    @Synchronized
    override fun getRefreshTokenTime(): Long {
        // Returns -1 when the key was never written; writeUser does not set this key.
        return preferences.getLong("refreshTokenTime", -1)
    }

    /**
     * Delegates to preferencesLazy, which opens the file on first access from any method.
     */
    private val preferences: SharedPreferences by preferencesLazy

    // 写入用户
    private fun writeUser(user: UserPO) {
        // All fields go into one editor and one apply. Each key must match the one read in
        // loadUser, or that field silently loads its default.
        preferences.edit()
            .putLong("user_id", user.user_id)
            .putString("token", user.token)
            .putInt("user_type", user.user_type)
            .putLong("vip_expires_time", user.vip_expires_time)
            .putInt("noread", user.noread)
            .putString("nickname", user.nickname)
            .putString("mobile", user.mobile)
            .putInt("ke2_vip", user.ke2_vip)
            .putLong("ke2_expires_time", user.ke2_expires_time)
            .putInt("ke3_vip", user.ke3_vip)
            .putLong("ke3_expires_time", user.ke3_expires_time)
            .putString("avatar", user.avatar)
            .putInt("skill_free_num", user.skill_free_num)
            .putString("uid", user.uid)
            .putString("wx_nickname", user.wx_nickname)
            .putInt("totalCount", user.totalCount)
            .apply()
    }

    companion object {
        @JvmStatic
        private fun openPreferences(impl: ShareUserImpl): SharedPreferences {
            return impl.context.getSharedPreferences("user", Context.MODE_PRIVATE)
        }
    }
}
