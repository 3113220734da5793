package com.miririo.mod_main.bean

/**
 * @Description: 进度信息
 */
data class ExportProgressBean(
    var progress: Long = 0,
    var total: Long = 0,
    var isComplete: Boolean = false,
    var isCancel: Boolean = false,
    var exception: Exception? = null,
    var filePath: String? = null
)
