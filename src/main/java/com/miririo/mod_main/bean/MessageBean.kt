/*
 * Serializable message record; Gson reads the JSON keys send_time and is_see into sendTime and
 * isSee.
 */
package com.miririo.mod_main.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageBean(
    val id: Int,
    val content: String,
    @SerializedName("send_time")
    val sendTime: Int,
    var title: String,
    @SerializedName("is_see")
    var isSee: Int
) : Serializable
