/*
 * Image entry keyed by url; isAdd is false when it is left out.
 */
package com.miririo.mod_main.bean

data class ImageBean(val url: String, val isAdd: Boolean = false)
