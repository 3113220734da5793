/*
 * Lays out two children as a swipeable row and moves the main one with a ViewDragHelper. Touches
 * go through onInterceptTouchEvent and onTouchEvent to the helper. Its callback clamps the main
 * view between closedLeft and openLeft, chooses open or closed on release, and reports drag and
 * idle states through setState. A slide started by settle or by a release is stepped frame by
 * frame in computeScroll. open and close either slide the same way or jump there by setting the
 * state and calling placeChildren. Layout passes read the shared state field, but during a drag or
 * slide they keep the main view where the helper left it.
 */
package com.miririo.mod_main.widgets.swip

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.miririo.mod_main.R
import kotlin.math.abs

/**
 * A row that slides open to reveal a view behind it. It holds two children: the first is the
 * secondary view (for example a delete button) at the `dragEdge` side, the second is the main
 * view on top. Dragging the main view away from that edge opens the row; a release opens or
 * closes it by fling speed (`flingVelocity`, px/s) or else by how far it was dragged. In mode
 * `normal` the secondary view stays in place under the main view; in `same_level` it moves in
 * beside it. Once a horizontal drag passes `minDistRequestDisallowParent`, the parent may no
 * longer take the gesture.
 *
 * Every state change (see the STATE_ constants) goes to the [DragStateChangeListener];
 * [ViewBinderHelper] keeps these per item.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told of each new state: one of the STATE_ constants. */
    interface DragStateChangeListener {
        fun onDragStateChanged(state: Int)
    }

    /**
     * Read from XML in init. The default puts the secondary view at the right, so the main view is
     * dragged left to open.
     */
    private var dragEdge = DRAG_EDGE_RIGHT
    private var mode = MODE_NORMAL
    private var flingVelocity = 300
    private var minDistRequestDisallowParent: Float
    private var lockDrag = false
    /**
     * The last state passed to the listener; setState compares new states against it so repeats
     * are dropped.
     */
    private var state = STATE_CLOSE
    private var listener: DragStateChangeListener? = null
    /**
     * X of the last ACTION_DOWN, the point from which holdParent measures sideways travel.
     */
    private var downX = 0f

    /**
     * Children are taken by index, so the main view must be the second child, the one drawn on
     * top.
     */
    private val mainView: View get() = getChildAt(1)
    private val secondaryView: View get() = getChildAt(0)

    /**
     * A sensitivity of 1f keeps the platform's normal touch slop.
     */
    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            if (lockDrag) return false
            // A drag that starts on the revealed secondary view moves the main view.
            if (child == secondaryView) capture(pointerId)
            return child == mainView
        }

        // Example with the right edge, no padding and a 120 px secondary view: left may run from
        // -120 (open) to 0 (closed), so a drag to -200 stops at -120 and a drag to 30 stays at 0.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            if (dragEdge == DRAG_EDGE_RIGHT) left.coerceIn(openLeft(), closedLeft())
            else left.coerceIn(closedLeft(), openLeft())

        // Returning the current top keeps every drag purely horizontal.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        // A non-zero range lets the helper check horizontal slop and take the drag even when a
        // child would otherwise consume the touch.
        override fun getViewHorizontalDragRange(child: View): Int = secondaryView.measuredWidth

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // In same_level mode the secondary view moves by the same dx so it stays against the
            // main view's edge; in normal mode it does not move during a drag.
            if (mode == MODE_SAME_LEVEL) secondaryView.offsetLeftAndRight(dx)
            ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Turns velocity into speed toward the open side. With the right edge, opening means
            // moving left, so xvel is negated.
            val towardOpen = if (dragEdge == DRAG_EDGE_RIGHT) -xvel else xvel
            // Example with a 300 px/s threshold, the right edge and a 120 px secondary view. An
            // xvel of -500 gives 500 and opens. An xvel of 100 with the main view at -70 falls
            // through to distance: 70 > 60, so the row opens too.
            val open = when {
                towardOpen >= flingVelocity -> true
                towardOpen <= -flingVelocity -> false
                else -> abs(mainView.left - closedLeft()) > secondaryView.measuredWidth / 2
            }
            settle(open)
        }

        // Only DRAGGING and IDLE are mapped here; settle reports sliding as OPENING or CLOSING. At
        // idle, any position short of fully closed counts as open.
        override fun onViewDragStateChanged(dragState: Int) {
            when (dragState) {
                ViewDragHelper.STATE_DRAGGING -> setState(STATE_DRAGGING)
                ViewDragHelper.STATE_IDLE ->
                    setState(if (mainView.left == closedLeft()) STATE_CLOSE else STATE_OPEN)
            }
        }
    })

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout)
        dragEdge = a.getInt(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_RIGHT)
        mode = a.getInt(R.styleable.SwipeRevealLayout_mode, MODE_NORMAL)
        flingVelocity = a.getInt(R.styleable.SwipeRevealLayout_flingVelocity, flingVelocity)
        // Defaults to one dp converted to pixels.
        minDistRequestDisallowParent = a.getDimension(
            R.styleable.SwipeRevealLayout_minDistRequestDisallowParent,
            resources.displayMetrics.density
        )
        a.recycle()
    }

    /** Opens the row, sliding when [animation] is true and the row has been laid out. */
    fun open(animation: Boolean) = moveTo(true, animation)

    /** Closes the row, sliding when [animation] is true and the row has been laid out. */
    fun close(animation: Boolean) = moveTo(false, animation)

    /** While locked the row ignores drags; open() and close() still work. */
    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    /** Drops any drag or slide in progress, leaving the main view where it is. */
    fun resetDragState() {
        dragHelper.abort()
    }

    /** True while the row has not been laid out yet. */
    fun shouldRequestLayout(): Boolean = !ViewCompat.isLaidOut(this)

    fun setDragStateChangeListener(listener: DragStateChangeListener?) {
        this.listener = listener
    }

    private fun capture(pointerId: Int) {
        dragHelper.captureChildView(mainView, pointerId)
    }

    private fun closedLeft(): Int = paddingLeft

    private fun openLeft(): Int =
        if (dragEdge == DRAG_EDGE_RIGHT) paddingLeft - secondaryView.measuredWidth
        else paddingLeft + secondaryView.measuredWidth

    /**
     * The listener hears each state once, even when both settle and the idle callback ask for it.
     */
    private fun setState(newState: Int) {
        if (newState == state) return
        state = newState
        listener?.onDragStateChanged(newState)
    }

    /**
     * Without animation, or before the first layout, the code aborts the drag, sets the end state
     * and places the children directly. placeChildren returns early until the row is measured, so
     * the state then takes effect at the first onLayout.
     */
    private fun moveTo(open: Boolean, animation: Boolean) {
        if (childCount < 2) return
        if (animation && ViewCompat.isLaidOut(this)) {
            settle(open)
        } else {
            dragHelper.abort()
            setState(if (open) STATE_OPEN else STATE_CLOSE)
            placeChildren()
        }
    }

    /** Slides the main view to its open or closed place; the end state follows when it stops. */
    private fun settle(open: Boolean) {
        setState(if (open) STATE_OPENING else STATE_CLOSING)
        // smoothSlideViewTo returns false when the view is already at the target, so the end state
        // is set here. Otherwise computeScroll keeps the slide going and the IDLE callback sets
        // the end state.
        if (dragHelper.smoothSlideViewTo(mainView, if (open) openLeft() else closedLeft(), mainView.top)) {
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            setState(if (open) STATE_OPEN else STATE_CLOSE)
        }
    }

    /**
     * Lays both children out for the current state; during a drag or slide the main view keeps
     * its place.
     */
    private fun placeChildren() {
        // Skipped before measuring, because openLeft needs the secondary view's measured width.
        if (childCount < 2 || measuredWidth == 0) return
        val main = mainView
        val secondary = secondaryView
        val left = when {
            // During a drag or settle the helper's position is kept, so a relayout in mid-gesture
            // does not make the view jump.
            dragHelper.viewDragState != ViewDragHelper.STATE_IDLE -> main.left
            state == STATE_OPEN || state == STATE_OPENING -> openLeft()
            else -> closedLeft()
        }
        val top = paddingTop
        main.layout(left, top, left + main.measuredWidth, top + main.measuredHeight)
        // Example with the right edge, a 400 px wide row, a 120 px secondary view and no padding.
        // In normal mode the secondary view sits at 280, under the main view. In same_level mode
        // it sits at left + 400: at 400 when closed and at 280 when open at -120.
        val secondaryLeft = when {
            mode == MODE_SAME_LEVEL && dragEdge == DRAG_EDGE_RIGHT -> left + main.measuredWidth
            mode == MODE_SAME_LEVEL -> left - secondary.measuredWidth
            dragEdge == DRAG_EDGE_RIGHT -> measuredWidth - paddingRight - secondary.measuredWidth
            else -> paddingLeft
        }
        secondary.layout(
            secondaryLeft, top, secondaryLeft + secondary.measuredWidth, top + secondary.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount < 2) super.onLayout(changed, left, top, right, bottom) else placeChildren()
    }

    override fun computeScroll() {
        // Advances the slide one frame at a time. The true argument makes the helper post the IDLE
        // change instead of calling it inside drawing.
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    /** Once the finger has moved far enough sideways, keeps the parent from taking the gesture. */
    private fun holdParent(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            // Only sideways travel counts, so vertical scrolls stay with the parent until the
            // finger moves past the threshold horizontally.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > minDistRequestDisallowParent) {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A locked row, or one with fewer than two children, handles touches as a plain
        // FrameLayout.
        if (lockDrag || childCount < 2) return super.onInterceptTouchEvent(ev)
        holdParent(ev)
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag || childCount < 2) return super.onTouchEvent(event)
        holdParent(event)
        dragHelper.processTouchEvent(event)
        // Consuming every event keeps the stream from DOWN to UP coming, so the helper can finish
        // the gesture.
        return true
    }

    companion object {
        /**
         * Values passed to the listener.
         */
        const val STATE_CLOSE = 0
        const val STATE_CLOSING = 1
        const val STATE_OPEN = 2
        const val STATE_OPENING = 3
        const val STATE_DRAGGING = 4

        /** `dragEdge` values: the side the secondary view sits at. */
        const val DRAG_EDGE_LEFT = 1
        const val DRAG_EDGE_RIGHT = 2

        /** `mode` values. */
        const val MODE_NORMAL = 0
        const val MODE_SAME_LEVEL = 1
    }
}
