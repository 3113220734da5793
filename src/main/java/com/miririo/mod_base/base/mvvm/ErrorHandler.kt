/*
 * Turns any throwable into an ErrorResponse for display. A ServiceException keeps its own code and
 * message with status 1. Anything else keeps status and code 0, and its message depends on debug
 * mode.
 */
package com.miririo.mod_base.base.mvvm

import com.miririo.lib_core.ktx.appContext
import com.miririo.lib_repository.R
import com.miririo.lib_service.exception.ServiceException
import com.miririo.lib_service.message.ErrorMessage
import com.miririo.mod_base.config.Config

class ErrorHandler {
    companion object{
        fun handle(throwable: Throwable): ErrorResponse {
            val error = ErrorResponse(appContext().getString(R.string.error_handler_server),0,0)
            if (throwable is ServiceException) {
                error.status = 1
                error.code = throwable.code
                // A null exception message becomes an empty string, not the default server error
                // text.
                error.message = throwable.message?:""

            } else {
                // 非服务器抛错
                // 非服务器响应数据格式错误
                // 非远程网络或网络问题导致连接响应不正常
                // 其他原因
                if (Config.isDebugMode()) {
                    // Debug mode shows class and message, e.g. SocketTimeoutException:timeout, or
                    // SocketTimeoutException:null when the message is absent.
                    error.message =
                        (throwable.javaClass.simpleName + ":" + throwable.message)
                } else {
                    error.message = ErrorMessage.messageOf(throwable)
                }
            }
            return error
        }
    }

}
