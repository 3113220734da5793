/*
 * Chat entry holding text, a Long timestamp, a fromUser flag and a nickname.
 */
package com.miririo.mod_main.bean

data class ChatBean(
    val message: String,
    val timestamp: Long,
    val fromUser: Boolean,
    val nickName: String
)
