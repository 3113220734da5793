/*
 * One payment option: an Int display flag plus its title.
 */
package com.miririo.mod_main.bean

data class PayConfigItemBean(
    val show: Int,
    val title: String
)
