package com.miririo.lib_repository.bean

/**
 * An ad slot: its id, whether it shows (1), and its ad SDKs in order of preference.
 */
data class AdBean(val id: Int, val is_show: Int, val sdk_sort: ArrayList<Int>?)
