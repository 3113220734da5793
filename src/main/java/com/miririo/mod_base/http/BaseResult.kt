/*
 * Response envelope exposing its payload, status code and message through IBaseResponse.
 */
package com.miririo.mod_base.http

import com.miririo.mod_base.http.error.IBaseResponse

data class BaseResult<T>(val data: T, var ret: Int, var msg: String) : IBaseResponse<T> {

    companion object{
        const val ERROR_CODE_401=401

        const val ERROR_CODE_406=406

        const val SUCCESS_CODE=200
    }

    override fun code()=ret

    override fun data()=data

    /**
     * Only ret 200 counts as success; 401 and 406 are declared but not tested here.
     */
    override fun isSuccess()=ret== SUCCESS_CODE

    override fun msg()=msg
}
