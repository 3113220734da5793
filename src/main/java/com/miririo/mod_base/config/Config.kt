/*
 * Reads facts about the installed package: whether it is debuggable, and the server address from
 * the manifest's meta-data.
 */
package com.miririo.mod_base.config

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.miririo.lib_core.ktx.appContext

object Config {
    fun isDebugMode(): Boolean = appContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * The app's server, from the manifest's API_BASE_URL meta-data.
     */
    fun getBaseUrl(): String {
        val context = appContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Throws if the manifest has no meta-data at all or lacks API_BASE_URL.
        return info.metaData.getString("API_BASE_URL")!!
    }
}
