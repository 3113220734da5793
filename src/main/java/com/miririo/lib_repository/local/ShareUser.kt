/*
 * Stores users on the device by id, along with the current user's id, environment, sign-in state
 * and token-refresh time.
 */
package com.miririo.lib_repository.local

import com.miririo.lib_repository.po.UserPO

interface ShareUser {
    fun loadUser(userId: Long): UserPO

    fun getUserId(): Long

    fun saveLoginUser(user: UserPO)

    fun saveUser(user: UserPO)

    fun clearUserById(userId: Long)

    fun clear()

    fun getEnvironment(): Int

    fun isLoggedIn(): Boolean

    fun getRefreshTokenTime(): Long
}
