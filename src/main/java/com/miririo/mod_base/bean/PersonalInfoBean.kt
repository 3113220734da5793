package com.miririo.mod_base.bean

import java.io.Serializable

/**
 * The user as the server describes it at sign-in. vip_expires_time is in seconds; 0 means not VIP.
 */
data class PersonalInfoBean(
    val user_id: Long,
    val uid: String,
    val token: String?,
    val mobile: String?,
    val nickname: String?,
    val user_type: Int,
    val vip_expires_time: Long,
    val noread: Int
) : Serializable
