/*
 * Small and big image ids with a selection flag that can change.
 */
package com.miririo.mod_main.bean

data class LightStickBean(
    val smallImage: Int,
    val bigImage: Int,
    var isSelect: Boolean,
)
