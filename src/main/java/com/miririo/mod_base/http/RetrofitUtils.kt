/*
 * Holds three Retrofit instances that share the configured base URL, OkHttp client and Gson
 * conversion. Only the first registers the LiveData call adapter factory.
 */
package com.miririo.mod_base.http

import com.miririo.mod_base.config.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {
    /**
     * Built when the object is first accessed, so Config must supply the base URL by then.
     */
    private var retrofit = Retrofit.Builder()
        .baseUrl(Config.getBaseUrl())
        .client(OkHttpUtils.getOkHttpClient())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val adRetrofit = Retrofit.Builder()
        .baseUrl(Config.getBaseUrl())
        .client(OkHttpUtils.getOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private var retrofitCoroutine = Retrofit.Builder()
        .baseUrl(Config.getBaseUrl())
        .client(OkHttpUtils.getOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Creates a new proxy each call; c must be an interface, and its methods may return LiveData.
     */
    fun <T> getService(c: Class<T>?): T {
        return retrofit.create(c)
    }


    fun <T> getServiceCoroutine(c: Class<T>?): T {
        return retrofitCoroutine.create(c)
    }
}
