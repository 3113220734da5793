/*
 * Unit tests for the base layer under Robolectric: per-id user storage, the authorization
 * interceptor, request signing parameters, how BaseViewModel.launchOnlyResult routes results, and
 * the edge-to-edge inset helpers. Each test builds its inputs directly instead of going through
 * screens. User records come from the user helper and are stored through ShareUserImpl or
 * UserCenter, and later checks read them back.
 */
package com.miririo.mod_base

import com.miririo.AppTestSupport
import com.miririo.lib_repository.http.interceptor.AuthorizationInterceptor
import com.miririo.lib_repository.http.interceptor.TokenProvider
import com.miririo.lib_repository.local.impl.ShareUserImpl
import com.miririo.lib_repository.po.UserPO
import com.miririo.lib_service.exception.ServiceException
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.http.BaseResult
import com.miririo.mod_base.http.error.ResponseThrowable
import com.miririo.mod_base.utils.EdgeToEdgeHelper
import com.miririo.mod_base.utils.MD5Util
import com.miririo.mod_base.utils.ParamTokenUtil
import android.view.View
import android.widget.AbsoluteLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.net.ConnectException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    /**
     * The nickname carries the id, so assertions can tell which record came back.
     */
    private fun user(id: Long, token: String) = UserPO().apply { user_id = id; this.token = token; nickname = "n$id" }

    @Test
    fun storedUserIsGivenOnlyForItsOwnId() {
        val store = ShareUserImpl(AppTestSupport.app)
        store.saveUser(user(5, "t5"))
        assertEquals("t5", store.loadUser(5).token)
        assertEquals(0L, store.loadUser(6).user_id)
        store.clearUserById(6)
        assertEquals("n5", store.loadUser(5).nickname)
        store.clearUserById(5)
        assertEquals(0L, store.getUserId())
    }

    /** Runs one request through the interceptor; the second interceptor stands for the network. */
    private fun call(path: String, token: String, changed: Boolean): Pair<Request?, String> {
        // Holds what the interceptor let through; it stays null when the interceptor answered by
        // itself.
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor(object : TokenProvider {
                override fun getToken() = token
                override fun isEnvironmentChanged() = changed
            }))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                    .body("{}".toResponseBody()).build()
            }.build()
        // Port 1 is never contacted, because the last interceptor builds a response without
        // proceeding.
        val body = client.newCall(Request.Builder().url("http://127.0.0.1:1$path").build()).execute().body!!.string()
        return sent to body
    }

    @Test
    fun interceptorBlocksUnsignedProtectedPathsAndChangedEnvironmentsAndSendsTheToken() {
        // An unsigned call to a protected path gets a local reply containing 401002 and never
        // reaches the network. An open path goes out without Authorization. A changed environment
        // blocks even open paths. A signed call carries the token as it is in Authorization.
        val (blocked, reply) = call("/username", "", false)
        assertNull(blocked)
        assertTrue(reply.contains("401002"))
        val (open, _) = call("/App/Notice/List", "", false)
        assertNull(open!!.header("Authorization"))
        assertNull(call("/App/Notice/List", "tok", true).first)
        assertEquals("tok", call("/user/x", "tok", false).first!!.header("Authorization"))
        // a user signed in through the app is in the app's environment
        UserCenter.saveUserPO(user(7, "t7"))
        assertTrue(!UserCenter.isEnvironmentChanged())
    }

    @Test
    fun requestsCarryTheCommonParametersTheirSignAndOneDeviceId() {
        // sign adds the common fields while keeping the caller's entries. The sign is the MD5 of
        // the timestamp followed by the configured salt string. unique_id is 32 characters long,
        // and the same id comes back for a null map, so the device id stays stable.
        val first = MD5Util.sign(hashMapOf("goods_id" to 1))
        assertEquals(1, first["goods_id"])
        assertEquals("1.0.0", first["version_name"])
        assertEquals("official", first["channel"])
        assertEquals(MD5Util.md5("${first["timestamp"]}YOUR_SIGN_SALT"), first["sign"])
        assertEquals(32, (first["unique_id"] as String).length)
        assertEquals(first["unique_id"], MD5Util.sign(null)["unique_id"])
        UserCenter.saveUserPO(user(9, "t9"))
        // addAuthParams takes user_id and token from the user saved on the line before.
        val withUser = ParamTokenUtil.addAuthParams(null)
        assertEquals(9L, withUser["user_id"])
        assertEquals("t9", withUser["token"])
    }

    @Test
    fun launchOnlyResultHandsDataOnAndFailuresToOnError() {
        val model = BaseViewModel()
        var data: String? = null
        val errors = mutableListOf<ResponseThrowable>()
        // Three calls cover success, a business error and a thrown exception. idle lets any queued
        // main-thread work finish before the checks.
        model.launchOnlyResult({ BaseResult("ok", 200, "") }, { data = it }, { errors += it }, isShowDialog = true)
        model.launchOnlyResult({ BaseResult("", 404, "不存在") }, { data = "wrong" }, { errors += it })
        model.launchOnlyResult<String>({ throw ConnectException() }, { data = "wrong" }, { errors += it })
        AppTestSupport.idle()
        assertEquals("ok", data)
        // Once the request that showed the loading dialog completes, showLoading ends false.
        assertEquals(false, model.showLoading.value)
        // A non-200 code becomes a ResponseThrowable that keeps the code and message, with a
        // ServiceException as its cause. A thrown ConnectException becomes the cause of the second
        // error.
        assertEquals(404, errors[0].code)
        assertEquals("不存在", errors[0].errMsg)
        assertTrue(errors[0].cause is ServiceException)
        assertTrue(errors[1].cause is ConnectException)
    }

    @Test
    fun insetHelpersTakeViewsWhoseParamsHaveNoMargins() {
        // Only a 48 px bottom inset for the navigation bar is set.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build()
        val loose = View(AppTestSupport.app)
        // A view with no parent has no layout params, yet applyImeInsets still turns the bottom
        // inset into padding.
        EdgeToEdgeHelper.applyImeInsets(loose)
        ViewCompat.dispatchApplyWindowInsets(loose, insets)
        assertEquals(48, loose.paddingBottom)
        val inAbsolute = View(AppTestSupport.app).also { AbsoluteLayout(AppTestSupport.app).addView(it) }
        EdgeToEdgeHelper.applyNavigationBarInsets(inAbsolute)
        ViewCompat.dispatchApplyWindowInsets(inAbsolute, insets)
        // AbsoluteLayout.LayoutParams are not margin params. The test checks that the helper
        // leaves them in place and does not throw.
        assertTrue(inAbsolute.layoutParams is AbsoluteLayout.LayoutParams)
    }
}
