/*
 * Refresh event carrying a type code and an optional position, which defaults to -1.
 */
package com.miririo.mod_base.event

class NoticeEvent(val type:Int,val position:Int=-1):BaseEvent(){

    companion object{
        const val TYPE_LIST_REFRESH=0

        const val TYPE_MY_REFRESH=1
    }
}
