/*
 * Builds one shared OkHttpClient on first use, with fixed timeouts and an authorization
 * interceptor fed from UserCenter.
 */
package com.miririo.mod_base.http

import com.miririo.lib_repository.http.interceptor.AuthorizationInterceptor
import com.miririo.lib_repository.http.interceptor.TokenProvider
import com.miririo.mod_base.UserCenter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpUtils {
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthorizationInterceptor(object : TokenProvider {
                // Read on each request, so a new sign-in's token applies without rebuilding the
                // client.
                override fun getToken(): String = UserCenter.getUserInfo().token

                override fun isEnvironmentChanged(): Boolean = UserCenter.isEnvironmentChanged()
            }))
            .build()
    }

    fun getOkHttpClient(): OkHttpClient = client
}
