/*
 * Payment method configuration holding optional alipay and wechat entries.
 */
package com.miririo.mod_main.bean

data class PayConfigBean(
    val alipay: PayConfigItemBean?,
    val wechat: PayConfigItemBean?
)
