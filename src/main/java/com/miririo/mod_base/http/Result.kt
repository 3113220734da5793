/*
 * Mutable result holder with nullable data, status code and message; toString prints all three.
 */
package com.miririo.mod_base.http

class Result<T>(var data: T?, var ret: Int, var msg: String) {
    companion object{

        const val ERROR_CODE_401=401

        const val ERROR_CODE_406=406

        const val SUCCESS_CODE=200
    }

    override fun toString(): String {
        return "Result(ret=$ret, msg=$msg, data=$data)"
    }
}
