/*
 * Reads the app's package name and version from the package manager.
 */
package com.miririo.mod_base.utils

import androidx.core.content.pm.PackageInfoCompat
import com.miririo.mod_base.base.app.BaseApplication

object VersionUtils {
    /**
     * Looked up again on every access rather than cached.
     */
    private val packageInfo
        get() = BaseApplication.getInstance().let { it.packageManager.getPackageInfo(it.packageName, 0) }

    fun getPackageName(): String = BaseApplication.getInstance().packageName

    fun getVersionName(): String = packageInfo.versionName ?: ""

    /**
     * A Long that combines versionCode and versionCodeMajor.
     */
    fun getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)
}
