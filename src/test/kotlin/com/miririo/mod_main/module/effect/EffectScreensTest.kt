/*
 * Robolectric tests of the text effect screens (barrage, neon, typewriter, auto-switching text and
 * scroll text) and of the colour picker dialog they share. setUp first stores consent for every
 * test. Each test then launches a screen fully, clicks its bound views and checks the effect view
 * and the state of the controls. Helpers read a ColorSelectorView's entries, an entry's private
 * selected ring through reflection and an ImageView's drawable resource id. They also send raw
 * ACTION_DOWN touches into the picker's bars. Timed behaviour is driven by advancing the main
 * looper's clock.
 */
package com.miririo.mod_main.module.effect

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.SeekBar
import com.miririo.AppTestSupport
import com.miririo.AppTestSupport.dialog
import com.miririo.mod_main.R
import com.miririo.mod_main.dialogs.ColorPickDialog
import com.miririo.mod_main.module.vip.VipCenterActivity
import com.miririo.mod_main.widgets.ColorSelectorView
import com.miririo.mod_main.widgets.SelectableCircleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EffectScreensTest {

    @Before
    fun setUp() = AppTestSupport.agreed()

    private inline fun <reified T : android.app.Activity> launch(): T =
        Robolectric.buildActivity(T::class.java).setup().get()

    /**
     * Entries are the selector's direct children by index. The tests use index 6 as the custom
     * colour entry, and index 3 on the auto-switch screen.
     */
    private fun ColorSelectorView.item(i: Int) = getChildAt(i) as SelectableCircleView

    /** Whether the entry shows its selected ring. */
    private fun SelectableCircleView.ringOn() =
        javaClass.getDeclaredField("selectedState").apply { isAccessible = true }.getBoolean(this)

    /**
     * The resource id Robolectric recorded when it created the drawable; this works only for
     * drawables loaded from resources.
     */
    private fun ImageView.iconRes() = shadowOf(drawable).createdFromResId

    @Test
    fun barrageSendsTextAndTogglesFollowTheView() {
        val screen = launch<BarrageActivity>()
        val b = screen.mBinding
        // Sending an empty text shows a toast and leaves the barrage unchanged.
        b.etBarrage.setText("")
        b.etBarrage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals("请输入弹幕内容", ShadowToast.getTextOfLatestToast())
        b.etBarrage.setText("你好世界")
        b.etBarrage.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals("你好世界", b.tvBarrageText.text)
        b.textColorSelector.item(1).performClick()
        assertEquals(Color.parseColor("#E02020"), b.tvBarrageText.textColor)
        b.btnBold.performClick()
        b.btnMirror.performClick()
        // Bold and mirror are toggles: one click turns the effect on and selects its button.
        assertTrue(b.tvBarrageText.isBold() && b.btnBold.isSelected)
        assertTrue(b.tvBarrageText.isMirror() && b.btnMirror.isSelected)
        b.btnMoveRight.performClick()
        // The move directions exclude each other: selecting right deselects left.
        assertTrue(b.btnMoveRight.isSelected && !b.btnMoveLeft.isSelected)
    }

    @Test
    fun barrageTapsCycleThePanels() {
        val b = launch<BarrageActivity>().mBinding
        b.ivSwitchController.performClick()
        assertEquals(View.VISIBLE, b.llControllerView.visibility)
        assertEquals(R.drawable.ic_close, b.ivSwitchController.iconRes())
        // a tap on the barrage closes the settings first, then the editor; the next brings it back
        b.tvBarrageText.performClick()
        // Advancing the clock by one second lets delayed work run before visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, b.llControllerView.visibility)
        assertEquals(View.VISIBLE, b.llBottom.visibility)
        b.tvBarrageText.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, b.llBottom.visibility)
        assertEquals(View.GONE, b.btnExport.visibility)
        // The third tap shows the editor and the export button again, with no wait needed.
        b.tvBarrageText.performClick()
        assertEquals(View.VISIBLE, b.llBottom.visibility)
        assertEquals(View.VISIBLE, b.btnExport.visibility)
    }

    @Test
    fun barrageExportTakesANonVipUserToTheVipCentre() {
        val screen = launch<BarrageActivity>()
        // For a user without VIP, export opens VipCenterActivity and the download panel stays
        // hidden.
        screen.mBinding.btnExport.performClick()
        AppTestSupport.idle()
        assertEquals(VipCenterActivity::class.java.name,
            shadowOf(AppTestSupport.app).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, screen.mBinding.clDownload.visibility)
    }

    @Test
    fun neonFlashTabsAutoColourAndMirror() {
        val screen = launch<NeonActivity>()
        val b = screen.mBinding
        b.fastFlashText.performClick()
        // Backgrounds are compared by the resource they were created from: the tapped speed tab
        // gets the selected shape and the other tab gets the default one.
        assertEquals(R.drawable.shape_neon_item_select_bg, shadowOf(b.fastFlashText.background).createdFromResId)
        assertEquals(R.drawable.shape_neon_item_default_bg, shadowOf(b.slowFlashText.background).createdFromResId)
        b.autoChangeColorText.performClick()
        // Auto colour switches the neon flash mode between 1 and 0, and the label takes the text
        // colour while the mode is on.
        assertEquals(1, b.neonText.getFlashMode())
        assertEquals(screen.getColor(R.color.text_color1), b.autoChangeColorText.currentTextColor)
        b.autoChangeColorText.performClick()
        assertEquals(0, b.neonText.getFlashMode())
        b.mirrorImage.performClick()
        assertTrue(b.neonText.getEnableMirror() && b.mirrorImage.isSelected)
        b.horizontalImage.performClick()
        assertTrue(b.horizontalImage.isSelected && !b.verticalImage.isSelected)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun typewriterStartIconFollowsTheViewsReportsAndTheSizeBarSetsSp() {
        val screen = launch<TypeWriterActivity>()
        val b = screen.mBinding
        // Example at xhdpi: progress 50 gives 160 sp, which applyDimension turns into 320 px at
        // density 2 with the default font scale.
        b.scvTextSize.findViewById<SeekBar>(R.id.seekbar).progress = 50
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 160f, screen.resources.displayMetrics), b.tvTypewriter.textSize)
        b.etTextContent.setText("打字")
        b.ivStart.performClick()
        assertTrue(b.tvTypewriter.isPlaying)
        assertEquals(R.drawable.ic_stick_stop, b.ivStart.iconRes())
        b.ivStart.performClick()
        assertFalse(b.tvTypewriter.isPlaying)
        assertEquals(R.drawable.ic_stick_start, b.ivStart.iconRes())
        // started again, it types to the end and stops by itself
        b.ivStart.performClick()
        // Ten seconds of looper time is enough to type both characters. The icon returns to start
        // once the view stops by itself.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals("打字", b.tvTypewriter.text.toString())
        assertEquals(R.drawable.ic_stick_start, b.ivStart.iconRes())
    }

    @Test
    fun autoSwitchShowsLinesAndTheSelectorFollowsTheViewsColour() {
        val screen = launch<AutoSwitchTextActivity>()
        val b = screen.mBinding
        // With this two-line text, the view reports a total time of 2000 ms right after start.
        b.textContentEdit.setText("第一行\n第二行")
        b.startImage.performClick()
        assertEquals(2000L, b.autoSwitchText.totalTime)
        b.bgColorSelector.item(2).performClick()
        assertEquals(Color.parseColor("#F94ED0"), b.autoSwitchText.backgroundColor)
        b.autoChangeColorText.performClick()
        assertTrue(b.autoSwitchText.isAutoChangeBackgroundColor())
        // After two seconds of auto colour the background has moved to red, and the selector's
        // ring moves to entry 1 and leaves entry 0.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(Color.parseColor("#E02020"), b.autoSwitchText.backgroundColor)
        assertTrue(b.bgColorSelector.item(1).ringOn())
        assertFalse(b.bgColorSelector.item(0).ringOn())
    }

    @Test
    fun scrollTextOrientationAndMirror() {
        val screen = launch<ScrollTextActivity>()
        val b = screen.mBinding
        // The period is read before switching, so the test can check that vertical orientation
        // changes it.
        val across = b.scrollText.getAnimationPeriodSeconds()
        b.verticalImage.performClick()
        assertTrue(b.verticalImage.isSelected && !b.horizontalImage.isSelected)
        assertTrue(b.scrollText.getAnimationPeriodSeconds() != across)
        b.mirrorImage.performClick()
        assertTrue(b.scrollText.enableMirror && b.mirrorImage.isSelected)
    }

    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at the given point is enough for the picker views to update their
        // value.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    }

    @Test
    fun colourPickerHueBarAndSquarePickAndConfirmHandsTheHexToTheScreen() {
        val screen = launch<BarrageActivity>()
        val b = screen.mBinding
        b.textColorSelector.item(6).performClick()
        AppTestSupport.idle()
        val v = screen.dialog<ColorPickDialog>()!!.viewBinding
        assertEquals("字体颜色", v.tvColorText.text)
        // A third of the way along the hue bar reads as 00FF00. Touching the right edge of the
        // square at half its height then gives 008000.
        touch(v.colorSeekBar, v.colorSeekBar.width / 3f, 10f)
        assertEquals("00FF00", v.tvColorValue.text)
        touch(v.sbView, v.sbView.width.toFloat(), v.sbView.height / 2f)
        assertEquals("008000", v.tvColorValue.text)
        // Confirm closes the dialog and hands the chosen hex value to the barrage text colour.
        v.tvConfirm.performClick()
        AppTestSupport.idle()
        assertNull(screen.dialog<ColorPickDialog>())
        assertEquals(Color.parseColor("#008000"), b.tvBarrageText.textColor)
        // cancel closes and changes nothing
        b.textColorSelector.item(6).performClick()
        AppTestSupport.idle()
        val again = screen.dialog<ColorPickDialog>()!!
        // Cancelling after moving the hue keeps the earlier colour.
        touch(again.viewBinding.colorSeekBar, 1f, 10f)
        again.viewBinding.tvCancel.performClick()
        AppTestSupport.idle()
        assertNull(screen.dialog<ColorPickDialog>())
        assertEquals(Color.parseColor("#008000"), b.tvBarrageText.textColor)
    }

    /** Opens the screen's custom background entry, picks green on the hue bar and confirms. */
    private fun pickGreenBackground(screen: androidx.fragment.app.FragmentActivity, selector: ColorSelectorView, custom: Int = 6) {
        selector.item(custom).performClick()
        AppTestSupport.idle()
        val v = screen.dialog<ColorPickDialog>()!!.viewBinding
        // Background entries open the picker with the background colour title.
        assertEquals("背景颜色", v.tvColorText.text)
        touch(v.colorSeekBar, v.colorSeekBar.width / 3f, 10f)
        v.tvConfirm.performClick()
        AppTestSupport.idle()
    }

    @Test
    fun eachScreensCustomBackgroundEntryPicksTheBackground() {
        val barrage = launch<BarrageActivity>()
        pickGreenBackground(barrage, barrage.mBinding.bgColorSelector)
        assertEquals(Color.GREEN, barrage.mBinding.tvBarrageText.backgroundColor)
        val writer = launch<TypeWriterActivity>()
        pickGreenBackground(writer, writer.mBinding.csvBgColor)
        assertEquals(Color.GREEN, writer.mBinding.tvTypewriter.backgroundColor)
        val auto = launch<AutoSwitchTextActivity>()
        pickGreenBackground(auto, auto.mBinding.bgColorSelector, custom = 3)
        assertEquals(Color.GREEN, auto.mBinding.autoSwitchText.backgroundColor)
        val scroll = launch<ScrollTextActivity>()
        pickGreenBackground(scroll, scroll.mBinding.bgColorSelector)
        assertEquals(Color.GREEN, scroll.mBinding.scrollText.backgroundColorCustom)
    }
}
