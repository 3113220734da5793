/*
 * Gives the HTTP authorization interceptor the token and the environment check.
 */
package com.miririo.lib_repository.http.interceptor

interface TokenProvider {
    /**
     * The signed-in user's token, or "" when nobody is signed in.
     */
    fun getToken(): String

    fun isEnvironmentChanged(): Boolean
}
