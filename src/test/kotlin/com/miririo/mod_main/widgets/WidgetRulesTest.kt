/*
 * Robolectric tests that drive four widgets of the package through their public calls, real touch
 * events and main-looper time, then check what their listeners or state report. The four widgets
 * are the colour selector, the seek bar controller, swipe rows with their binder helper, and the
 * typewriter text view. Time passes only when a test calls idleMs, so every delay and slide is
 * stepped by hand. Views that are touched or slid are first put in the activity and idled, so that
 * layout gives them a size before any event arrives.
 */
package com.miririo.mod_main.widgets

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import com.miririo.mod_main.R
import com.miririo.mod_main.widgets.swip.SwipeRevealLayout
import com.miririo.mod_main.widgets.swip.SwipeRevealLayout.Companion.STATE_CLOSE
import com.miririo.mod_main.widgets.swip.SwipeRevealLayout.Companion.STATE_CLOSING
import com.miririo.mod_main.widgets.swip.SwipeRevealLayout.Companion.STATE_DRAGGING
import com.miririo.mod_main.widgets.swip.SwipeRevealLayout.Companion.STATE_OPEN
import com.miririo.mod_main.widgets.swip.SwipeRevealLayout.Companion.STATE_OPENING
import com.miririo.mod_main.widgets.swip.ViewBinderHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {

    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * activity, already set up.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Moves the main looper's fake clock on by ms and runs every task that falls due by then; the
     * typewriter delays and the row slides below advance only through this.
     */
    private fun idleMs(ms: Long) = ShadowLooper.idleMainLooper(ms, MILLISECONDS)

    /**
     * Every event of a gesture has the same down time, 1000, and an event time of 1000 + at, so at
     * spaces the events in milliseconds; y is always 10.
     */
    private fun touch(view: View, action: Int, x: Float, at: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(1000, 1000 + at, action, x, 10f, 0))

    @Test
    fun colourSelectorReportsPresetsTheCustomItemAndColourMatches() {
        val selector = ColorSelectorView(activity)
        val reports = mutableListOf<Triple<Int, String, Boolean>>()
        selector.setOnItemSelectedListener { i, hex, custom -> reports += Triple(i, hex, custom) }
        selector.getChildAt(1).performClick()
        selector.getChildAt(selector.childCount - 1).performClick()
        selector.setCustomIndex(3) // a custom index moves the custom entry
        selector.getChildAt(3).performClick()
        // the presets leave the custom entry out; a known colour selects its entry, others nothing
        assertEquals(selector.childCount - 1, selector.getItemColorList().size)
        selector.selectByColor(Color.parseColor("#32EDFD"))
        selector.selectByColor(Color.BLACK)
        // Four reports are expected in all. The click on child 1 gives index 1, the click on child
        // 3 after setCustomIndex(3) gives the custom entry, and the known colour gives index 4.
        // Color.BLACK adds none. The click on the last child, reports[1], is checked only for its
        // custom flag.
        assertEquals(listOf(Triple(1, "#E02020", false), Triple(3, "#FFFE80", true), Triple(4, "#32EDFD", false)),
            reports.filterIndexed { i, _ -> i != 1 })
        assertTrue(reports[1].third)
    }

    @Test
    fun seekBarTakesItsAttributesAndReportsCodeAndDragChanges() {
        // Both attribute values are given as strings, "200" and "20"; the view is expected to read
        // them as the maximum and the starting progress.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.scv_max, "200").addAttribute(R.attr.scv_progress, "20").build()
        val controller = SeekbarControllerView(activity, attrs)
        val bar = controller.findViewById<SeekBar>(R.id.seekbar)!!
        assertEquals(listOf(200, 20), listOf(controller.max, bar.progress))
        val reports = mutableListOf<String>()
        controller.setOnSeekChangeListener(object : SeekbarControllerView.OnSeekChangeListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) { reports += "$progress $fromUser" }
            override fun onStartTracking() { reports += "start" }
            override fun onStopTracking() { reports += "stop" }
        })
        // This runs before the view is laid out; a change made in code reports fromUser as false.
        bar.progress = 50
        assertEquals(listOf("50 false"), reports)
        // Without this layout the bar would have width 0, and both touches would land on its left
        // edge.
        activity.setContentView(controller, LinearLayout.LayoutParams(400, 60))
        idleMs(100)
        touch(bar, MotionEvent.ACTION_DOWN, bar.width / 2f, 0)
        touch(bar, MotionEvent.ACTION_UP, bar.width / 2f, 50)
        // drop(1) removes the "50 false" entry. substringAfter(' ') turns "N true" into "true", so
        // the exact progress at the middle is not pinned. "start" and "stop" have no space and
        // stay whole.
        assertEquals(listOf("start", "true", "stop"), reports.drop(1).map { it.substringAfter(' ') })
    }

    @Test
    fun swipeRowsReportTheirStatesThroughTheBinderHelper() {
        val container = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val rows = List(2) {
            SwipeRevealLayout(activity).apply {
                addView(View(activity), FrameLayout.LayoutParams(100, 50))
                addView(View(activity), FrameLayout.LayoutParams(MATCH_PARENT, 50))
                container.addView(this, LinearLayout.LayoutParams(300, 50))
            }
        }
        activity.setContentView(container)
        idleMs(100)
        val helper = ViewBinderHelper().apply { setOpenOnlyOne(true) }
        helper.bind(rows[0], "a")
        helper.bind(rows[1], "b")
        val canvas = Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888))
        // Each pass draws the container and so its rows; 40 frames of 16 ms give 640 ms, which the
        // asserts rely on for any slide to finish.
        fun settle() = repeat(40) { idleMs(16); container.draw(canvas) }
        // The asserts expect this left edge to be -100 when a row is open and 0 when it is closed,
        // the width of the first child.
        fun main(i: Int) = rows[i].getChildAt(1).left

        helper.open("a")
        // The state changes at once, before any frame is drawn.
        assertEquals(STATE_OPENING, helper.swipeStates["a"])
        settle()
        assertEquals(STATE_OPEN, helper.swipeStates["a"])
        assertEquals(-100, main(0))
        // only one open: opening b closes a
        helper.open("b")
        // setOpenOnlyOne(true) makes opening b start closing a in the same call.
        assertEquals(mapOf("a" to STATE_CLOSING, "b" to STATE_OPENING), helper.swipeStates.toMap())
        settle()
        assertEquals(mapOf("a" to STATE_CLOSE, "b" to STATE_OPEN), helper.swipeStates.toMap())
        assertEquals(0, main(0))
        // a drag on a reports dragging, and a far enough drag opens it
        touch(rows[0], MotionEvent.ACTION_DOWN, 250f, 0)
        touch(rows[0], MotionEvent.ACTION_MOVE, 200f, 100)
        touch(rows[0], MotionEvent.ACTION_MOVE, 120f, 200)
        // The finger has moved 130 px left, from 250 to 120, and is still down, so the row reports
        // dragging, not opening.
        assertEquals(STATE_DRAGGING, helper.swipeStates["a"])
        touch(rows[0], MotionEvent.ACTION_UP, 120f, 300)
        settle()
        // A row opened by a drag also closes b, the row that was open.
        assertEquals(mapOf("a" to STATE_OPEN, "b" to STATE_CLOSE), helper.swipeStates.toMap())
        // a locked row ignores drags
        helper.lock("b")
        touch(rows[1], MotionEvent.ACTION_DOWN, 250f, 0)
        // The 150 px drag is longer than the one that opened a, yet b's state and its main view
        // stay put.
        touch(rows[1], MotionEvent.ACTION_MOVE, 100f, 100)
        touch(rows[1], MotionEvent.ACTION_UP, 100f, 200)
        settle()
        assertEquals(STATE_CLOSE, helper.swipeStates["b"])
        assertEquals(0, main(1))
        // saved states bind open again, without a slide
        val saved = Bundle().also { helper.saveStates(it) }
        val restored = ViewBinderHelper().apply { restoreStates(saved) }
        // The new helper binds row 1 under key "a", which was saved open, so the row shows open at
        // -100 without any settle().
        restored.bind(rows[1], "a")
        assertEquals(-100, main(1))
    }

    @Test
    fun typewriterReportsStartAndStopOncePerChange() {
        val writer = TypeWriterTextView(activity).also { activity.setContentView(it) }
        val reports = mutableListOf<String>()
        writer.setOnTypeWriterListener(object : TypeWriterTextView.OnTypeWriterListener {
            override fun onTypingStarted() { reports += "start" }
            override fun onTypingStopped() { reports += "stop" }
        })
        writer.setSpeed(10)
        writer.setTextWithAnimation("abc")
        assertTrue(writer.isPlaying)
        idleMs(10)
        // After 10 ms at speed 10 exactly one character is shown.
        assertEquals("a", writer.text.toString())
        idleMs(100)
        assertEquals("abc", writer.text.toString())
        assertFalse(writer.isPlaying)
        // A whole run from start to end reports exactly one start and one stop.
        assertEquals(listOf("start", "stop"), reports)
        // playing after the end starts over; pausing twice reports once
        writer.setPlaying(true)
        // Playing after the end clears the text and types it again from the start.
        assertEquals("", writer.text.toString())
        idleMs(10)
        writer.setPlaying(false)
        writer.setPlaying(false)
        idleMs(100)
        // While paused, 100 ms pass and the text stays "a". The second setPlaying(false) adds no
        // second stop.
        assertEquals("a", writer.text.toString())
        assertEquals(listOf("start", "stop", "start", "stop"), reports)
    }
}
