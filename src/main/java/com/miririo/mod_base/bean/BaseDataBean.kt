/*
 * Wraps one payload under data; serializing it also requires T to be serializable.
 */
package com.miririo.mod_base.bean

import java.io.Serializable

data class BaseDataBean<T>(val data: T):Serializable
