/*
 * Holds an error's text, status and code as filled by ErrorHandler; every field is mutable.
 */
package com.miririo.mod_base.base.mvvm

import java.io.Serializable

data class ErrorResponse(/** 错误文字描述 */
                         var message: String ="",
                         /** 请求状态 */
                         var status
                         : Int = 0,
                         /** 错误码 */
                         var code
                         : Int = 0):Serializable
