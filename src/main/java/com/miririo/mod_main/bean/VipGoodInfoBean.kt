/*
 * VIP product record: id, texts, price strings and optional payment type.
 */
package com.miririo.mod_main.bean

data class VipGoodInfoBean(
    val id: Int,
    val title: String?,
    val content: String?,
    val money: String?,
    val cost: String?,
    val paytype: Int?
)
