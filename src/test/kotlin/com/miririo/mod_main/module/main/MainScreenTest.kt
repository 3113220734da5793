/*
 * Drives the main activity's three tabs and its bottom bar under Robolectric. mainScreen brings
 * the app to the state it opens in, optionally signed in, and idles so all three tab fragments are
 * attached; tab<T> then finds one by type among the fragment manager's fragments. Timed behaviour,
 * such as the bar's slide, the refresh and the light-stick cycle, is driven by advancing the main
 * looper's clock with idleMs instead of waiting in real time. opens turns a click into the simple
 * class name of the activity it started, so whole rows of entries can be compared as one list.
 */
package com.miririo.mod_main.module.main

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.miririo.AppTestSupport
import com.miririo.mod_base.UserCenter
import com.miririo.mod_main.R
import com.miririo.mod_main.adaper.LightStickAdapter
import com.miririo.mod_main.databinding.CustomLayoutMainBottomTabBinding
import com.miririo.mod_main.module.main.fragments.MainTab1Fragment
import com.miririo.mod_main.module.main.fragments.MainTab2Fragment
import com.miririo.mod_main.module.main.fragments.MainTab3Fragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /** The main screen as the app opens it: after consent and, unless [signIn] is false, sign-in. */
    private fun mainScreen(signIn: Boolean = true): MainActivity {
        AppTestSupport.agreed()
        if (signIn) {
            MainViewModel().vipSwitch()
            AppTestSupport.waitUntil { UserCenter.isLogin() }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestSupport.idle()
        return activity
    }

    /**
     * single() fails when the fragment is missing or present twice, so each lookup also checks the
     * tab exists exactly once.
     */
    private inline fun <reified T> MainActivity.tab(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * The bottom view holds the tab layout as its first child; binding that child gives typed
     * access to the tab views.
     */
    private fun MainActivity.bar() = CustomLayoutMainBottomTabBinding.bind(mBinding.bottomView.getChildAt(0))

    private fun idleMs(ms: Long) = ShadowLooper.idleMainLooper(ms, MILLISECONDS)

    /** Clicks [view] and returns the simple class name of the activity that click started. */
    private fun opens(view: View): String {
        view.performClick()
        AppTestSupport.idle()
        // Pops the next intent from the application's queue of started activities;
        // substringAfterLast turns a full name such as com.example.VipCenterActivity into
        // VipCenterActivity.
        return shadowOf(AppTestSupport.app).nextStartedActivity.component!!.className.substringAfterLast('.')
    }

    /**
     * createdFromResId reports the drawable resource an image was set from, so art is compared by
     * resource id rather than by pixels.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    @Test
    fun bottomBarSwitchesPagesAndSlidesOutAndIn() {
        val main = mainScreen()
        val bar = main.bar()
        assertEquals(3, main.supportFragmentManager.fragments.size)
        // Each pair is a tab and the ViewPager page it should show; clicking tab 2, then 3, then 1
        // checks moving forward and back to the first page.
        listOf(bar.llTab2 to 1, bar.llTab3 to 2, bar.llTab1 to 0).forEach { (tab, page) ->
            tab.performClick()
            AppTestSupport.idle()
            assertEquals(page, main.mBinding.viewPager.currentItem)
            assertEquals(listOf(page == 0, page == 1, page == 2), listOf(bar.tvTab1, bar.tvTab2, bar.tvTab3).map { it.isSelected })
            // the selected tab's icon shows its selected art, the others their default art
            val art = listOf(R.drawable.ic_tab1_select to R.drawable.ic_tab1_default,
                R.drawable.ic_tab2_select to R.drawable.ic_tab2_default, R.drawable.ic_tab3_select to R.drawable.ic_tab3_default)
            // For page 1 the expected list is tab1 default, tab2 select, tab3 default;
            // drawable.current takes the frame a state-list drawable is showing now.
            assertEquals(art.mapIndexed { i, (on, off) -> if (i == page) on else off },
                listOf(bar.ivTab1, bar.ivTab2, bar.ivTab3).map { shadowOf(it.drawable.current).createdFromResId })
        }
        // toggleBottomView returns the bar's new shown state: false after hiding, true after
        // showing.
        assertFalse(main.toggleBottomView())
        // One second of looper time lets the slide finish before the visibility is read.
        idleMs(1000)
        assertEquals(View.GONE, main.mBinding.bottomView.visibility)
        assertTrue(main.toggleBottomView())
        idleMs(1000)
        assertEquals(View.VISIBLE, main.mBinding.bottomView.visibility)
        // Once shown again the bar is back in place, with no slide offset left.
        assertEquals(0f, main.mBinding.bottomView.translationY)
    }

    @Test
    fun effectsTabOpensEachScreenAndTheVipCentreAndEndsARefresh() {
        val tab = mainScreen().tab<MainTab1Fragment>().mBinding
        assertTrue(tab.tvTypewriter.isPlaying) // the preview keeps typing
        listOf(tab.ivMainVip, tab.ivVipTag1, tab.ivVipTag2, tab.ivVipTag3, tab.ivVipTag4)
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
        // Clicks run in list order, so each name must match the view at the same position; opens
        // consumes one started intent per click.
        assertEquals(
            listOf("Barrage", "Neon", "TypeWriter", "AutoSwitchText", "ScrollText", "VipCenter").map { it + "Activity" },
            listOf(tab.tvTypeNormal, tab.tvNeonText, tab.tvTypewriter, tab.tvChangeText, tab.tvScrollText, tab.ivMainVip).map(::opens))
        // autoRefresh returns true when it starts a refresh; five seconds of looper time let the
        // tab end it and settle back to None.
        assertTrue(tab.srlRefresh.autoRefresh())
        idleMs(5000)
        assertEquals(RefreshState.None, tab.srlRefresh.state)
    }

    @Test
    fun lightStickTabPicksPlaysAtTheSetSpeedStopsAndHidesTheBar() {
        val main = mainScreen()
        main.bar().llTab2.performClick()
        val tab = main.tab<MainTab2Fragment>().mBinding
        // The adapter's data carries each stick's selection flag; selected() also asserts that
        // exactly one stick is selected every time it is read.
        val sticks = (tab.rvSticks.adapter as LightStickAdapter).data
        fun selected() = sticks.indexOfFirst { it.isSelect }.also { i -> assertEquals(1, sticks.count { it.isSelect }) }

        tab.ivSetting.performClick()
        // The mask shows as soon as the setting panel is opened, before any idling.
        assertEquals(View.VISIBLE, tab.viewMask.visibility)
        AppTestSupport.idle()
        val holder = tab.rvSticks.findViewHolderForAdapterPosition(3)!!
        holder.itemView.performClick()
        assertEquals(3, selected())
        assertEquals(R.drawable.ic_stick_purple, tab.ivBigStick.resId())
        AppTestSupport.idle()
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.ivSelectTag)!!.visibility)

        // the seek bar sets the time a stick shows: fastest 100 ms, slowest 2950 ms
        val speed = tab.seekbarSpeed.findViewById<SeekBar>(R.id.seekbar)!!
        // Measures in looper time how long the current selection lasts by stepping the clock 5 ms
        // at a time until another stick is selected, failing after 5 seconds; a reading can
        // overshoot the real period by up to one step.
        fun msToNextStick(): Long {
            val from = selected()
            val start = SystemClock.uptimeMillis()
            while (selected() == from) idleMs(5).also { assertTrue(SystemClock.uptimeMillis() - start < 5000) }
            return SystemClock.uptimeMillis() - start
        }
        // Progress 100 is the fastest setting, 100 ms per stick; progress 0 below is the slowest,
        // 2950 ms.
        speed.progress = 100
        tab.ivPlay.performClick()
        assertEquals(R.drawable.ic_stick_start, tab.ivPlay.resId())
        AppTestSupport.idle()
        // Starting play moves from the chosen stick 3 to stick 4 at once.
        assertEquals(4, selected())
        assertEquals(R.drawable.ic_stick_green, tab.ivBigStick.resId())
        assertTrue(msToNextStick() in 100L..130L)
        speed.progress = 0
        // This first reading may still end the period begun at the old speed, so it is discarded
        // and only the next one is checked.
        msToNextStick()
        assertTrue(msToNextStick() in 2950L..2980L)
        tab.ivPlay.performClick()
        // The second click stops the cycle: the button shows its other art and ten seconds later
        // the same stick is still selected.
        assertEquals(R.drawable.ic_stick_stop, tab.ivPlay.resId())
        val stopped = selected()
        idleMs(10_000)
        assertEquals(stopped, selected())

        // done, close and the mask each close the panel
        listOf(tab.btnSettingDone, tab.btnSettingClose, tab.viewMask).forEach { closer ->
            tab.ivSetting.performClick()
            idleMs(1000)
            assertEquals(View.VISIBLE, tab.clSetting.visibility)
            closer.performClick()
            idleMs(1000)
            assertEquals(View.GONE, tab.clSetting.visibility)
            assertEquals(View.GONE, tab.viewMask.visibility)
        }
        // the bar toggle hides the bottom bar; a tap on the stick brings it back
        tab.ivToggleBottom.performClick()
        // Hiding the bottom bar through the tab also hides the setting button; both come back
        // together.
        idleMs(1000)
        assertEquals(View.GONE, main.mBinding.bottomView.visibility)
        assertEquals(View.GONE, tab.ivSetting.visibility)
        tab.ivBigStick.performClick()
        idleMs(1000)
        assertEquals(View.VISIBLE, main.mBinding.bottomView.visibility)
        assertEquals(View.VISIBLE, tab.ivSetting.visibility)

        // leaving the tab while the sticks cycle ends the loop with its views
        tab.ivPlay.performClick()
        // commitNow removes the fragment at once, so the five seconds idled afterwards run only
        // with its views gone; an exception from a stick step still posted would surface during
        // that idle and fail the test.
        main.supportFragmentManager.beginTransaction().remove(main.tab<MainTab2Fragment>()).commitNow()
        idleMs(5000)
    }

    @Test
    fun mineTabShowsTheNicknameOnResumeAndOpensItsEntries() {
        val main = mainScreen()
        val user = UserCenter.getUserInfo()
        // The nickname is changed in UserCenter after the screen was built, so the tab can only
        // show it by reading UserCenter again when it is shown.
        user.nickname = "改过的昵称"
        UserCenter.saveUserPO(user)
        main.bar().llTab3.performClick()
        AppTestSupport.idle()
        val tab = main.tab<MainTab3Fragment>().mBinding
        assertEquals("改过的昵称", tab.tvNickname.text.toString())
        assertEquals(View.VISIBLE, tab.ivVip.visibility)
        assertEquals(View.VISIBLE, tab.ivVipLogo.visibility)
        // A signed-in user who has not paid gets the no-VIP badge.
        assertEquals(R.drawable.ic_no_vip, tab.ivVip.resId())
        assertEquals(listOf("VipCenterActivity", "MessageActivity", "FeedbackActivity", "SettingActivity"),
            listOf(tab.ivVip, tab.layoutMessage, tab.layoutFeedback, tab.layoutSetting).map(::opens))
    }

    @Test
    fun withoutSignInAndWithoutVipOfferedTheVipViewsStayHidden() {
        AppTestSupport.agreed()
        // setNeedVip(0) switches the VIP offer off before the screen is built; the effects tab
        // then hides its VIP views as INVISIBLE, keeping their space, while the mine tab hides its
        // own as GONE.
        UserCenter.getSettings().setNeedVip(0)
        val main = mainScreen(signIn = false)
        val effects = main.tab<MainTab1Fragment>().mBinding
        assertEquals(View.INVISIBLE, effects.ivMainVip.visibility)
        assertEquals(View.INVISIBLE, effects.ivVipTag1.visibility)
        val mine = main.tab<MainTab3Fragment>().mBinding
        assertEquals(View.GONE, mine.ivVip.visibility)
        assertEquals(View.GONE, mine.ivVipLogo.visibility)
        // the nickname stays whole at the top of the tab, above the rows
        main.bar().llTab3.performClick()
        idleMs(100)
        // The nickname's bounds must start inside the tab and end above the container of the
        // message row.
        assertTrue(mine.tvNickname.top >= 0 && mine.tvNickname.bottom <= (mine.layoutMessage.parent as View).top)
    }
}
