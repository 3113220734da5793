/*
 * Carries one Int flag named recharge_switch and nothing else.
 */
package com.miririo.mod_main.bean

data class VipSwitchBean(
    val recharge_switch: Int
)
