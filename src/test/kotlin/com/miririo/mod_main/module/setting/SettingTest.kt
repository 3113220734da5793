/*
 * Checks the settings screen: the version and cache rows, the two agreement rows and the count of
 * quick taps on the version. launch consents and builds the activity. The cache test writes a
 * 4096-byte file into the cache directory before launch so the size row starts above 0K, then
 * confirms the clear dialog and expects both the row and the directory to be empty.
 */
package com.miririo.mod_main.module.setting

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.miririo.AppTestSupport
import com.miririo.AppTestSupport.dialog
import com.miririo.mod_base.web.H5Activity
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    private fun launch(): SettingActivity {
        AppTestSupport.agreed()
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    @Test
    fun showsTheVersionAndClearsTheCacheAfterConfirming() {
        AppTestSupport.agreed()
        val cache = AppTestSupport.app.cacheDir
        File(cache, "pictures").mkdirs()
        File(cache, "pictures/a.bin").writeBytes(ByteArray(4096))
        val setting = launch()
        assertEquals("版本号:1.0.0", setting.mBinding.tvVersion.text.toString())
        assertNotEquals("0K", setting.mBinding.tvCacheInfo.text.toString())
        setting.mBinding.clClearCache.performClick()
        AppTestSupport.idle()
        val confirm = setting.dialog<CommonDialog>()!!.requireView()
        assertEquals("确定要清除缓存吗？", confirm.findViewById<TextView>(R.id.tv_content).text.toString())
        confirm.findViewById<TextView>(R.id.tv_positive).performClick()
        // No idling between the confirm tap and these checks, so the clear and the label update
        // both happen within the click.
        assertEquals("0K", setting.mBinding.tvCacheInfo.text.toString())
        assertTrue(cache.list()!!.isEmpty())
    }

    @Test
    fun theAgreementRowsOpenTheWebScreenWithTheirUrl() {
        val setting = launch()
        setting.mBinding.tvPrivate.performClick()
        val privacy = shadowOf(AppTestSupport.app).nextStartedActivity
        // The privacy row is checked by its intent's extra alone; the user row's screen is
        // actually started to see the WebView load that same URL.
        assertEquals(H5Activity::class.java.name, privacy.component!!.className)
        assertTrue(privacy.getStringExtra("url")!!.endsWith("/App/Agreement/Privacy"))
        setting.mBinding.tvUser.performClick()
        val page = AppTestSupport.startedActivity<H5Activity>()
        // The web screen's WebView is the first child of the content frame.
        val web = page.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(page.intent.getStringExtra("url"), shadowOf(web).lastLoadedUrl)
        assertTrue(page.intent.getStringExtra("url")!!.endsWith("/App/Agreement/User"))
    }

    @Test
    fun tenQuickTapsOnTheVersionShowTheChannel() {
        val setting = launch()
        val version = setting.mBinding.tvVersion
        // Nine taps, a pause, then nine more show nothing because the count restarts; the tenth
        // tap of the second run makes ten in a row and shows the channel.
        repeat(9) { version.performClick() }
        // a pause over 500 ms (wall-clock time, as the app reads it) starts the count again
        Thread.sleep(600)
        repeat(9) { version.performClick() }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        version.performClick()
        assertEquals("official", ShadowToast.getTextOfLatestToast())
    }
}
