/*
 * Wraps a mutable PersonalInfoBean as user; serializing it requires that type to be serializable.
 */
package com.miririo.mod_base.bean

import java.io.Serializable

data class UserProfileBean(var user:PersonalInfoBean ):Serializable
