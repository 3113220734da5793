/*
 * Wraps an optional VIP product record under the goods field.
 */
package com.miririo.mod_main.bean

data class VipPriceInfoBean(
    val goods: VipGoodInfoBean?
)
