/*
 * Carries a failed request to the view models' onError callbacks and keeps the original error as
 * its cause.
 */
package com.miririo.mod_base.http.error

import com.miririo.mod_base.base.mvvm.ErrorResponse

/**
 * A failed request as the view models see it: the code and the message to show.
 */
class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) : Exception(errMsg, cause) {
    constructor(error: ErrorResponse, cause: Throwable) : this(error.code, error.message, cause)
}
