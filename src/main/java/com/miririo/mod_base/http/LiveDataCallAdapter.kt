/*
 * Turns a Retrofit Call into LiveData that starts the request when it is first observed. It then
 * posts either the response body or, on failure, a Result built from the error.
 */
package com.miririo.mod_base.http

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, LiveData<T>> {
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<T>): LiveData<T> {
        return object : LiveData<T>() {
            private val started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // compareAndSet lets only the first activation enqueue the call, since a Call runs
                // once; later observers get the value already posted.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<T> {
                        override fun onFailure(call: Call<T>, t: Throwable) {
                            // Failures become ret -1, with the throwable's message or an empty
                            // string.
                            val res = Result<T?>(null, -1, t.message ?: "")
                            postValue(res as T)
                        }

                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            // body() is null for non-2xx responses, so observers can receive null.
                            postValue(response.body())
                        }
                    })
                }
            }
        }
    }
}
