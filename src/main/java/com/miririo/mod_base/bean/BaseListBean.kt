/*
 * Holds one page of items with its total and page number; Gson fills perPage from the JSON key
 * perpage.
 */
package com.miririo.mod_base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class BaseListBean<T>(val items:ArrayList<T>,val total:Int,val page:Int,@SerializedName("perpage") val perPage:Int):Serializable
