/*
 * Single shared gateway to the main module's network calls: each suspend method passes its
 * arguments unchanged to the matching UserService method and returns that call's result. Callers
 * obtain the one instance through getInstance. The UserService is built through RetrofitUtils on
 * the first call that needs it and then reused.
 */
package com.miririo.mod_main.api

import com.miririo.mod_base.http.RetrofitUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Part
import retrofit2.http.PartMap
import java.util.HashMap

/**
 * @Description: 仓库模式
 */
class UserRepository private constructor() {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * without taking the lock.
         */
        @Volatile
        private var instance: UserRepository? = null

        fun getInstance(): UserRepository =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance.
                instance ?: UserRepository().also { instance = it }
            }
    }

    /**
     * Kotlin's lazy is synchronized by default, so createService runs at most once even when
     * several calls arrive at the same time.
     */
    private val serviceLazy = lazy { createService() }
    private val service get() = serviceLazy.value

    /**
     * The three image parts default to null, so callers can send zero to three images along with
     * the text fields in map.
     */
    suspend fun uploadMultipart(
        @PartMap map: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part? = null,
        @Part image1: MultipartBody.Part? = null,
        @Part image2: MultipartBody.Part? = null
    ) = service.feedbackWithImg(map, image, image1, image2)


    // 支付宝支付
    suspend fun payWithAlipay(map: HashMap<String, Any>) = service.payWithAlipay(map)

    // 查询支付结果
    suspend fun fetchOrderStatus(map: HashMap<String, Any>) = service.fetchOrderStatus(map)

    // 聊天
    suspend fun getAnswer(map: HashMap<String, Any>) = service.chat(map)

    // 发布反馈
    suspend fun publishFeedback(map: HashMap<String, Any>) = service.publishFeedback(map)

    // 消息数据
    suspend fun getMessage(map: HashMap<String, Any>) = service.fetchNoticeDetail(map)

    // 消息列表
    suspend fun getMessageList(map: HashMap<String, Any>) = service.fetchNoticeList(map)

    // 删除消息
    suspend fun deleteMessage(map: HashMap<String, Any>) = service.deleteNotice(map)

    // 个人中心
    suspend fun getUserProfile(map: HashMap<String, Any>) = service.fetchUserProfile(map)

    // 支付配置
    suspend fun getPayConfig(map: HashMap<String, Any>) = service.fetchPayConfig(map)

    // VIP商品价格信息
    suspend fun getVipPriceInfo(map: HashMap<String, Any>) = service.fetchVipPrice(map)

    // 获取最新用户信息
    suspend fun getPersonalInfo(map: HashMap<String, Any>) = service.createAccount(map)

    // 获取VIP开关信息
    suspend fun getVipSwitch(map: HashMap<String, Any>) = service.fetchRechargeSwitch(map)

    // 微信支付
    suspend fun payWithWechat(map: HashMap<String, Any>) = service.payWithWechat(map)

    private fun createService(): UserService =
        RetrofitUtils.getServiceCoroutine(UserService::class.java)
}
