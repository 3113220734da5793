/*
 * Robolectric tests of the splash screen's consent flow. A first launch shows AgreeDialog.
 * Agreeing stores consent, signs in through the local server and starts MainActivity; disagreeing
 * shows a CommonDialog offering to read the terms again or to leave. A later launch with consent
 * stored skips the dialog. The last test empties the loaded user to check the retry dialog.
 */
package com.miririo.mod_main

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.miririo.AppServer
import com.miririo.AppTestSupport
import com.miririo.AppTestSupport.dialog
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.web.H5Activity
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.dialogs.AgreeDialog
import com.miririo.mod_main.module.main.MainActivity
import com.miririo.mod_main.module.splash.SplashActivity
import com.therouter.setContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun agreeingStoresConsentSignsInAndOpensTheMainScreen() {
        // Signing in after agreeing goes to the local server, so the server must be running before
        // the screen starts.
        AppServer.ensureStarted()
        val splash = launch()
        val agree = splash.dialog<AgreeDialog>()!!
        // TheRouter is pointed at this test's application before anything in the dialog navigates.
        setContext(AppTestSupport.app)
        // before agreeing, the privacy link opens the agreement screen at once
        val content = agree.viewBinding.tvContent
        // Finds the link's span by the title's offset in the text; single fails if the span is
        // missing or appears twice.
        val privacy = content.text.indexOf("《隐私政策》")
        (content.text as Spanned).getSpans(privacy, privacy + 1, ClickableSpan::class.java).single().onClick(content)
        val page = shadowOf(AppTestSupport.app).nextStartedActivity
        assertEquals(H5Activity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("/Agreement/Privacy"))
        // Opening the link leaves the dialog attached and consent unset.
        assertTrue(agree.isAdded)
        assertFalse(UserCenter.getSettings().hasAgreedAgreement())
        agree.viewBinding.btnAgree.performClick()
        assertTrue(UserCenter.getSettings().hasAgreedAgreement())
        // Sign-in replies arrive on other threads, so the test waits for the splash to finish
        // instead of idling once.
        AppTestSupport.waitUntil { splash.isFinishing }
        assertTrue(UserCenter.isLogin())
        assertTrue(UserCenter.isVipEnabled())
        assertFalse(UserCenter.isVip())
        assertEquals(MainActivity::class.java.name, shadowOf(AppTestSupport.app).nextStartedActivity.component!!.className)
        // a later launch skips the dialog and signs in as the same user
        val userId = UserCenter.getUserInfo().user_id
        val again = launch()
        // Consent stored by the first launch makes the second launch skip the dialog.
        assertNull(again.dialog<AgreeDialog>())
        AppTestSupport.waitUntil { again.isFinishing }
        assertEquals(userId, UserCenter.getUserInfo().user_id)
    }

    @Test
    fun disagreeingOffersToLeaveOrToReadAgain() {
        val splash = launch()
        splash.dialog<AgreeDialog>()!!.viewBinding.btnDisagree.performClick()
        AppTestSupport.idle()
        val notice = splash.dialog<CommonDialog>()!!
        // The positive button on the notice reopens the agreement; the negative one later finishes
        // the splash without storing consent.
        notice.requireView().findViewById<TextView>(R.id.tv_positive).performClick()
        AppTestSupport.idle()
        assertNotNull(splash.dialog<AgreeDialog>())
        assertFalse(UserCenter.getSettings().hasAgreedAgreement())
        splash.dialog<AgreeDialog>()!!.viewBinding.btnDisagree.performClick()
        AppTestSupport.idle()
        splash.dialog<CommonDialog>()!!.requireView().findViewById<TextView>(R.id.tv_negative).performClick()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aFailedLoadOffersRetryAndCancel() {
        AppTestSupport.agreed()
        val splash = launch()
        // Setting the user LiveData to null takes the screen down its failure path, which shows
        // the network error dialog.
        splash.viewModel.userLiveData.value = null
        AppTestSupport.idle()
        val error = splash.dialog<CommonDialog>()!!
        assertEquals("网络连接异常，请检查网络", error.requireView().findViewById<TextView>(R.id.tv_content).text)
        // After retry, the test waits until the splash finishes.
        error.requireView().findViewById<TextView>(R.id.tv_positive).performClick()
        AppTestSupport.waitUntil { splash.isFinishing }
    }
}
