/*
 * Hashes text and signs request maps; the signing itself is done by ParamUtil.
 */
package com.miririo.mod_base.utils

import java.security.MessageDigest

object MD5Util {
    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * The request map with the common parameters and their sign added (ParamUtil); a null map
     * gives a new one.
     */
    fun signParams(map: HashMap<String, Any?>?): HashMap<String, Any?> = ParamUtil.addCommonParams(map)

    /**
     * Serves maps typed without nullable values. The casts change only the generic type, because a
     * HashMap's runtime class stays the same.
     */
    @Suppress("UNCHECKED_CAST")
    fun sign(map: HashMap<String, Any>?): HashMap<String, Any> =
        signParams(map as HashMap<String, Any?>?) as HashMap<String, Any>
}
