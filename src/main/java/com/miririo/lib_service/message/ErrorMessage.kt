/*
 * Turns any failure into a short message for the user, chosen by the exception's class.
 */
package com.miririo.lib_service.message

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Branch order matters: timeout, connect and unknown-host errors are all IOExceptions, so they
 * must be tested before the IOException branch.
 */
object ErrorMessage {
    /**
     * A message for the user that names the kind of failure, not its technical detail.
     */
    fun messageOf(throwable: Throwable): String = when (throwable) {
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        is ConnectException, is UnknownHostException -> "网络连接异常，请检查网络"
        is JsonParseException -> "数据解析错误"
        is IOException -> "网络异常，请稍后重试"
        else -> "未知错误"
    }
}
