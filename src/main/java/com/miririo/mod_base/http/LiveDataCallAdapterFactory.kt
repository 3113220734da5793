/*
 * Plugs into Retrofit's adapter lookup and claims only LiveData return types.
 */
package com.miririo.mod_base.http

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Hands out LiveDataCallAdapter for service methods that return LiveData<T>.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory.
        if (getRawType(returnType) != LiveData::class.java) return null
        require(returnType is ParameterizedType) { "LiveData return type must be parameterized" }
        // For LiveData<Result<User>>, the type passed is Result<User>.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }
}
