/*
 * Derives a device id by hashing ANDROID_ID through MD5Util.
 */
package com.miririo.mod_base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceIdUtil {
    /**
     * An id for this device: the MD5 of its ANDROID_ID, or of a random UUID where it has none.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // The UUID fallback is new on each call, so without an ANDROID_ID two calls give different
        // ids.
        return MD5Util.md5(if (androidId.isNullOrEmpty()) UUID.randomUUID().toString() else androidId)
    }
}
