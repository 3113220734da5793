package com.miririo.mod_base.utils

import com.miririo.mod_base.UserCenter

object ParamTokenUtil {
    //加上用户参数
   fun addAuthParams(map:HashMap<String,Any?>?):HashMap<String,Any?>{
       // The user fields go onto the map signParams returns, after it runs.
       val newMap =  MD5Util.signParams(map)
       newMap["user_id"]= UserCenter.getUserInfo().user_id
       newMap["token"]=UserCenter.getUserInfo().token
       return newMap
   }
}
