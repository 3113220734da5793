/*
 * Declares the Retrofit calls for accounts, profile, VIP pricing, payment, feedback, notices and
 * customer-service chat, each posted to a path from UserAPI. Every method takes a trailing
 * Continuation, which Retrofit treats as a Kotlin suspend call: the response is parsed into a
 * BaseResult of the named bean and delivered through that continuation. Most calls send a HashMap
 * as the converted request body, while feedbackWithImg sends a multipart form instead.
 * DefaultImpls lets callers omit any of its three image parts.
 */
package com.miririo.mod_main.api;

import com.miririo.mod_base.bean.BaseListBean;
import com.miririo.mod_base.bean.PersonalInfoBean;
import com.miririo.mod_base.bean.UserProfileBean;
import com.miririo.mod_base.http.BaseResult;
import com.miririo.mod_main.bean.AnswerBean;
import com.miririo.mod_main.bean.MessageBean;
import com.miririo.mod_main.bean.PayConfigBean;
import com.miririo.mod_main.bean.PayResultBean;
import com.miririo.mod_main.bean.VipPriceInfoBean;
import com.miririo.mod_main.bean.VipSwitchBean;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UserService {
    /**
     * The declared Object return is either the finished result or Kotlin's suspension marker, so
     * callers should not read it directly; the value arrives through the continuation.
     */
    @POST(UserAPI.createAccountPath)
    @Nullable
    Object createAccount(@Body @NotNull HashMap<String, Object> hashMap,
                         @NotNull Continuation<? super BaseResult<PersonalInfoBean>> continuation);

    @POST(UserAPI.userProfilePath)
    @Nullable
    Object fetchUserProfile(@Body @NotNull HashMap<String, Object> hashMap,
                            @NotNull Continuation<? super BaseResult<UserProfileBean>> continuation);

    @POST(UserAPI.vipPricePath)
    @Nullable
    Object fetchVipPrice(@Body @NotNull HashMap<String, Object> hashMap,
                         @NotNull Continuation<? super BaseResult<VipPriceInfoBean>> continuation);

    @POST(UserAPI.payConfigPath)
    @Nullable
    Object fetchPayConfig(@Body @NotNull HashMap<String, Object> hashMap,
                            @NotNull Continuation<? super BaseResult<PayConfigBean>> continuation);

    /**
     * Posts feedback as a plain body; feedbackWithImg reaches the same path when images are
     * attached.
     */
    @POST(UserAPI.feedbackPublishPath)
    @Nullable
    Object publishFeedback(@Body @NotNull HashMap<String, Object> hashMap,
                           @NotNull Continuation<? super BaseResult<Object>> continuation);

    /**
     * Sends text fields as named parts from the map plus up to three file parts; Retrofit leaves a
     * null part out of the request, so passing only part0 uploads a single image.
     */
    @Multipart
    @POST(UserAPI.feedbackPublishPath)
    @Nullable
    Object feedbackWithImg(@PartMap @NotNull HashMap<String, RequestBody> hashMap,
                           @Part @Nullable MultipartBody.Part part0,
                           @Part @Nullable MultipartBody.Part part1,
                           @Part @Nullable MultipartBody.Part part2,
                           @NotNull Continuation<? super BaseResult<Object>> continuation);

    @POST(UserAPI.noticeListPath)
    @Nullable
    Object fetchNoticeList(@Body @NotNull HashMap<String, Object> hashMap,
                           @NotNull Continuation<? super BaseResult<BaseListBean<MessageBean>>> continuation);

    @POST(UserAPI.noticeDetailPath)
    @Nullable
    Object fetchNoticeDetail(@Body @NotNull HashMap<String, Object> hashMap,
                             @NotNull Continuation<? super BaseResult<MessageBean>> continuation);

    @POST(UserAPI.noticeDeletePath)
    @Nullable
    Object deleteNotice(@Body @NotNull HashMap<String, Object> hashMap,
                        @NotNull Continuation<? super BaseResult<Object>> continuation);

    @POST(UserAPI.customerServiceChatPath)
    @Nullable
    Object chat(@Body @NotNull HashMap<String, Object> hashMap,
                @NotNull Continuation<? super BaseResult<AnswerBean>> continuation);

    @POST(UserAPI.alipayPath)
    @Nullable
    Object payWithAlipay(@Body @NotNull HashMap<String, Object> hashMap,
                            @NotNull Continuation<? super BaseResult<Object>> continuation);

    @POST(UserAPI.wechatPath)
    @Nullable
    Object payWithWechat(@Body @NotNull HashMap<String, Object> hashMap,
                            @NotNull Continuation<? super BaseResult<Object>> continuation);

    @POST(UserAPI.orderStatusPath)
    @Nullable
    Object fetchOrderStatus(@Body @NotNull HashMap<String, Object> hashMap,
                            @NotNull Continuation<? super BaseResult<PayResultBean>> continuation);

    @POST(UserAPI.rechargeSwitchPath)
    @Nullable
    Object fetchRechargeSwitch(@Body @NotNull HashMap<String, Object> hashMap,
                            @NotNull Continuation<? super BaseResult<VipSwitchBean>> continuation);

    /**
     * Supplies defaults for the image parameters of feedbackWithImg, chosen by the bit mask i.
     */
    final class DefaultImpls {
        @Nullable
        public static Object feedbackWithImg(UserService userService, HashMap hashMap, MultipartBody.Part part, MultipartBody.Part part2, MultipartBody.Part part3, Continuation continuation, int i, Object obj) {
            if (obj == null) {
                // Bit 2 stands for part, bit 4 for part2 and bit 8 for part3, and a set bit
                // replaces that argument with null. For example, i = 6 clears part and part2 and
                // keeps part3, so only part3 is sent.
                if ((i & 2) != 0) {
                    part = null;
                }
                if ((i & 4) != 0) {
                    part2 = null;
                }
                if ((i & 8) != 0) {
                    part3 = null;
                }
                return userService.feedbackWithImg(hashMap, part, part2, part3, continuation);
            }
            // A non-null obj is refused with an exception instead of being forwarded.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: feedbackWithImg");
        }
    }
}
