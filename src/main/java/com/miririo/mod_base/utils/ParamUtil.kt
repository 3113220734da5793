package com.miririo.mod_base.utils

import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.app.BaseApplication

object ParamUtil {
    //加上系统参数
   fun addCommonParams(params:HashMap<String,Any?>?):HashMap<String,Any?>{
       val map=params?:hashMapOf();
       // Timestamp in seconds. The sign is built from this same string, so both must come from one
       // value.
       val time=(System.currentTimeMillis()/1000L).toString()
       map["version_name"]=VersionUtils.getVersionName()
       map["channel"]= ChannelHelper.getChannel()
       map["versioncode"]= VersionUtils.getVersionCode()
       map["timestamp"]=time
       map["sign"]= MD5Util.md5(time+"YOUR_SIGN_SALT")
       // The first generated device id is stored and reused afterwards. A passed-in map is filled
       // in place.
       if (UserCenter.getSettings().getDeviceId().isNotEmpty()){
               map["unique_id"]= UserCenter.getSettings().getDeviceId()
       }else{
           val id= DeviceIdUtil.getDeviceId(BaseApplication.getInstance())
           UserCenter.getSettings().saveDeviceId(id)
           map["unique_id"]= id
       }
       return map
   }
}
