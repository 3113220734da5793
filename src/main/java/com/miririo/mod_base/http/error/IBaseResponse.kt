/*
 * Lets BaseViewModel.launchOnlyResult read any kind of server answer the same way.
 */
package com.miririo.mod_base.http.error

/**
 * A server answer: its code, data and message, and whether it reports success.
 */
interface IBaseResponse<T> {
    fun code(): Int

    fun data(): T

    fun isSuccess(): Boolean

    fun msg(): String
}
