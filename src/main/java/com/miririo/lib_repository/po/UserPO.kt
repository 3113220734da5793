/*
 * Mutable holder for the stored user; every field has a default, so a new instance is the blank
 * user.
 */
package com.miririo.lib_repository.po

/**
 * The signed-in user as stored on the device; a blank one (user_id 0) means nobody is signed in.
 */
class UserPO {
    var user_id: Long = 0
    var token: String = ""
    var user_type: Int = 0
    /**
     * In seconds; UserCenter.isVip multiplies it by 1000 before comparing it with the clock.
     */
    var vip_expires_time: Long = 0
    var noread: Int = 0
    var nickname: String = ""
    var mobile: String = ""
    var avatar: String = ""
    var ke2_vip: Int = 0
    var ke2_expires_time: Long = 0
    var ke3_vip: Int = 0
    var ke3_expires_time: Long = 0
    var skill_free_num: Int = 10
    var uid: String = ""
    var wx_nickname: String = ""
    var totalCount: Int = 0
}
