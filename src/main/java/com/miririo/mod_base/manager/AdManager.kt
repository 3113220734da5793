package com.miririo.mod_base.manager

import com.miririo.lib_repository.bean.AdBean

/**
 * Holds the ad slot list last given to setAds; empty until then, so every lookup falls through to
 * its default.
 */
object AdManager {

    private var ads=ArrayList<AdBean>()
    //广告位id
    const val TYPE_1=1
    const val TYPE_2=2
    const val TYPE_3=3

    fun setAds(ads: ArrayList<AdBean>) {
        AdManager.ads = ads
    }

    fun getAds(): ArrayList<AdBean> {
        return ads
    }

    //获取该广告位优先sdk
    fun getSdkSort(id:Int): ArrayList<Int> {
        for (ad in ads) {
            if (ad.id==id){
                return ad.sdk_sort!!
            }
        }
        return arrayListOf(1)
    }


    //判断是否展示广告
    fun isAdShown(id: Int,isVip:Boolean): Boolean {
        // Slots TYPE_1 and TYPE_2 ignore VIP status; every other slot is hidden from VIP users.
        if (id == TYPE_1 || id == TYPE_2) {
            for (ad in ads) {
                if (ad.id == id && ad.is_show == 1) {
                    return true
                }
            }
        } else {
            for (ad in ads) {
                if (ad.id == id && ad.is_show == 1 && !isVip) {
                    return true
                }
            }
        }
        return false
    }

    //获取广告位
    fun getAdById(id: Int): AdBean? {
        for (ad in ads) {
            if (ad.id == id) {
                return ad
            }
        }
        return null
    }
}
