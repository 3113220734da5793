package com.miririo.mod_base.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.miririo.mod_base.base.app.BaseApplication

object ChannelHelper {

    /**
     * Throws if the manifest has no meta-data or no channel entry.
     */
    fun getChannel():String{
        val appInfo: ApplicationInfo = BaseApplication.getInstance().packageManager
            .getApplicationInfo(VersionUtils.getPackageName(), PackageManager.GET_META_DATA)
        return appInfo.metaData.getString("UMENG_CHANNEL")!!
    }




}
