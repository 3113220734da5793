/*
 * Holds the server endpoint paths for user, feedback, notice, customer-service chat and payment
 * requests, which UserService reads in its POST annotations. Because they are static final string
 * literals, they can be used as annotation values.
 */
package com.miririo.mod_main.api;

import org.jetbrains.annotations.NotNull;

public final class UserAPI {
    @NotNull
    public static final UserAPI INSTANCE = new UserAPI();

    /**
     * The private constructor leaves INSTANCE as the only instance; it carries no state, since
     * every path is a static field.
     */
    private UserAPI() {}

    @NotNull
    public static final String userProfilePath = "/App/User.Profile";

    @NotNull
    public static final String feedbackPublishPath = "/App/Feedback/Publish";

    @NotNull
    public static final String noticeDeletePath = "/App/Notice/Delete";

    @NotNull
    public static final String noticeDetailPath = "/App/Notice/Detail";

    @NotNull
    public static final String noticeListPath = "/App/Notice/List";

    @NotNull
    public static final String createAccountPath = "/App/Login/CreateAccount";

    @NotNull
    public static final String payConfigPath = "/App/Payway/PayConfig";

    @NotNull
    public static final String vipPricePath = "/App/Payway/VipPrice";

    @NotNull
    public static final String customerServiceChatPath = "/App/CustomerService/Chat";

    @NotNull
    public static final String alipayPath = "/App/Payway/Alipay";

    @NotNull
    public static final String wechatPath = "/App/Payway/Wechat";

    @NotNull
    public static final String orderStatusPath = "/App/Payway/Orderstatus";

    @NotNull
    public static final String rechargeSwitchPath = "/App/Payway/RechargeSwitch";
}
