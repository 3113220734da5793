package com.miririo.mod_main.bean

/**
 * An order's state: status 0 is unpaid, 1 paid.
 */
data class PayResultBean(
    val order_id: String,
    val goods_id: Int,
    val status: Int,
    val paid: Boolean
)
