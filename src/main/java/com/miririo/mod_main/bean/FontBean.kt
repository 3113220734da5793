/*
 * Pairs an Int font id with a selection flag that can change in place.
 */
package com.miririo.mod_main.bean

data class FontBean(val fontId: Int, var isSelect: Boolean)
