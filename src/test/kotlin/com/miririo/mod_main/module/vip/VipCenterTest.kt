/*
 * Checks the VIP centre against the server: the price it shows, ordering through the pay-type
 * dialog, and how it handles a failed price load, an early pay config and a user who is already
 * VIP. signIn consents and waits for UserCenter to record a login. server posts with the user's id
 * and token and returns the reply's data object, so the expected texts come from the same
 * endpoints the screen reads.
 */
package com.miririo.mod_main.module.vip

import android.graphics.Paint
import android.os.Looper
import com.miririo.AppServer
import com.miririo.AppTestSupport
import com.miririo.AppTestSupport.dialog
import com.miririo.AppTestSupport.waitUntil
import com.miririo.mod_base.UserCenter
import com.miririo.mod_main.bean.PayConfigBean
import com.miririo.mod_main.bean.PayConfigItemBean
import com.miririo.mod_main.dialogs.PayTypeDialog
import com.miririo.mod_main.module.main.MainViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipCenterTest {

    private fun signIn() {
        AppTestSupport.agreed()
        MainViewModel().vipSwitch()
        waitUntil { UserCenter.isLogin() }
    }

    private fun server(path: String, vararg extra: Pair<String, Any>): JSONObject {
        val user = UserCenter.getUserInfo()
        val body = JSONObject(mapOf("user_id" to user.user_id, "token" to user.token) + extra)
        // A reply without data gives an empty object, so optString on it yields an empty string
        // instead of throwing, which lets order status be read before any order exists.
        return JSONObject(AppServer.post(path, body.toString())).optJSONObject("data") ?: JSONObject()
    }

    private fun launch() = Robolectric.buildActivity(VipCenterActivity::class.java).setup().get()

    @Test
    fun showsThePriceAndANonVipOrdersThroughThePayDialogWithoutBecomingVip() {
        signIn()
        val goods = server("/App/Payway/VipPrice").getJSONObject("goods")
        val vip = launch()
        val b = vip.mBinding
        assertEquals(UserCenter.getUserInfo().nickname, b.tvNickName.text.toString())
        assertEquals("未开通VIP，无法享受会员权益", b.tvIntro.text.toString())
        waitUntil { b.tvText1.text.isNotEmpty() }
        assertEquals(goods.getString("title"), b.tvText1.text.toString())
        assertEquals(goods.getString("content"), b.tvText2.text.toString())
        assertEquals("¥" + goods.getString("money"), b.tvRecommendPrice.text.toString())
        assertEquals("原价¥" + goods.getString("cost"), b.tvOrigenPrice.text.toString())
        // The original price is drawn struck through.
        assertTrue(b.tvOrigenPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

        assertEquals("立即开通", b.tvBuyNow.text.toString())
        b.tvBuyNow.performClick()
        // Waits until the dialog is resumed, so its view binding is ready to read.
        waitUntil { vip.dialog<PayTypeDialog>()?.isResumed == true }
        val pay = vip.dialog<PayTypeDialog>()!!.viewBinding
        assertEquals("支付宝支付", pay.tvPayZfb.text.toString())
        assertEquals("微信支付", pay.tvPayWx.text.toString())
        assertEquals(goods.getString("money"), pay.tvPrice.text.toString())
        // Confirming with no pay type chosen only shows a toast.
        pay.tvConfirmPay.performClick()
        AppTestSupport.idle()
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())
        // the confirm button ignores taps for 600 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

        // The order id before paying, empty when none exists, lets the wait below detect a new
        // order.
        val before = server("/App/Payway/Orderstatus").optString("order_id")
        pay.tvPayZfb.performClick()
        pay.tvConfirmPay.performClick()
        // Choosing the first option and confirming places an order; polling the status until the
        // id changes shows it reached the server.
        waitUntil { server("/App/Payway/Orderstatus").optString("order_id") != before }
        val order = server("/App/Payway/Orderstatus")
        // The new order id starts with A, its status is 0, and the dialog has closed.
        assertTrue(order.getString("order_id").startsWith("A"))
        assertEquals(0, order.getInt("status"))
        assertNull(vip.dialog<PayTypeDialog>())
        // billing answers unpaid: the user stays non-VIP
        assertEquals(0, server("/App/User.Profile").getJSONObject("user").getInt("user_type"))
        assertFalse(UserCenter.isVip())
    }

    @Test
    fun aPayConfigArrivingBeforeThePriceOpensNoDialogYet() {
        signIn()
        val controller = Robolectric.buildActivity(VipCenterActivity::class.java).create()
        // The pay config is set before start, while no price has loaded, so it arrives first and
        // must not open the dialog by itself.
        controller.get().viewModel.getPayConfigLiveData().value = PayConfigBean(PayConfigItemBean(1, "支付宝支付"), null)
        val vip = controller.start().resume().get()
        assertNull(vip.dialog<PayTypeDialog>())
        waitUntil { vip.mBinding.tvText1.text.isNotEmpty() }
        vip.mBinding.tvBuyNow.performClick()
        waitUntil { vip.dialog<PayTypeDialog>()?.isResumed == true }
    }

    @Test
    fun aFailedPriceLoadToastsAndCloses() {
        signIn()
        val vip = launch()
        // Posting null, as a failed price load would, toasts and finishes the activity within the
        // same call.
        vip.viewModel.getPriceInfoLiveData().value = null
        assertEquals("获取会员信息失败，请检查网络连接", ShadowToast.getTextOfLatestToast())
        assertTrue(vip.isFinishing)
    }

    @Test
    fun aVipUserIsShownAsSuchAndGetsNoPayDialog() {
        signIn()
        // Places an order with the server's own pay type, marks it paid through the server's test
        // endpoint, then signs in again so UserCenter holds the VIP profile.
        val paytype = server("/App/Payway/VipPrice").getJSONObject("goods").getInt("paytype")
        val order = server("/App/Payway/Wechat", "paytype" to paytype)
        AppServer.post("/__test__/mark_paid", JSONObject(mapOf("order_id" to order.getString("order_id"))).toString())
        MainViewModel().registerOrLogin()
        waitUntil { UserCenter.isVip() }
        val vip = launch()
        assertEquals("您已经是尊贵的永久VIP会员", vip.mBinding.tvIntro.text.toString())
        assertEquals("您已经是永久会员", vip.mBinding.tvBuyNow.text.toString())
        // For a VIP the buy button opens no dialog.
        vip.mBinding.tvBuyNow.performClick()
        AppTestSupport.idle()
        assertNull(vip.dialog<PayTypeDialog>())
    }
}
