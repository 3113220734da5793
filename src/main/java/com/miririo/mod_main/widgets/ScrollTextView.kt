/*
 * Draws one line of text sliding across the view; TextLoop supplies a progress from 0 to 1 that
 * onDraw turns into a position. restart is the one place that stops the loop and starts it again.
 * It restarts only when the view is attached and sized, with a duration taken from the track
 * length, the text width and the speed. Setters, attachment and size changes all go through
 * restart, each choosing whether the text keeps its place or starts over. Colour, background and
 * mirror changes only redraw.
 */
package com.miririo.mod_main.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.miririo.mod_main.R

/**
 * Scrolling text on its own background colour. Horizontally the line runs from right to left;
 * vertically it is turned a quarter clockwise and runs from bottom to top, along the view's
 * long side. It scrolls without end while attached.
 */
class ScrollTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var text: String = ""
        set(value) {
            field = value
            // New text starts again from the entering edge.
            restart(keepPosition = false)
        }

    /** Text size in pixels. */
    var textSize: Int
        get() = paint.textSize.toInt()
        set(value) {
            paint.textSize = value.toFloat()
            restart(keepPosition = true)
        }

    var textColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private var mirror = false
    private var bgColor = Color.BLACK
    /**
     * Speed in steps; restart turns it into speed × 10dp pixels per second.
     */
    private var speed = 20
    private var vertical = false
    /**
     * Declared before the init block, so restart, reached through the text setter during init,
     * finds it already created.
     */
    private val loop = TextLoop(this)


    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollTextView)
        paint.textSize = a.getDimension(R.styleable.ScrollTextView_stv_textSize, 48 * density)
        textColor = a.getColor(R.styleable.ScrollTextView_stv_textColor, Color.WHITE)
        bgColor = a.getColor(R.styleable.ScrollTextView_stv_backgroundColor, Color.BLACK)
        mirror = a.getBoolean(R.styleable.ScrollTextView_stv_mirrorHorizontal, false)
        vertical = a.getInt(R.styleable.ScrollTextView_stv_orientation, LinearLayout.HORIZONTAL) == LinearLayout.VERTICAL
        speed = a.getInt(R.styleable.ScrollTextView_stv_scrollSpeed, speed)
        val font = a.getResourceId(R.styleable.ScrollTextView_stv_textFont, 0)
        // The setter runs restart here; because the view is not yet attached, this only sets
        // progress to 0.
        text = a.getString(R.styleable.ScrollTextView_stv_text) ?: ""
        a.recycle()
        if (font != 0) {
            try {
                paint.typeface = ResourcesCompat.getFont(context, font)
            } catch (e: Exception) {
                // The default typeface stays.
            }
        }
    }

    /** Whether the drawing is flipped left to right. */
    val enableMirror: Boolean
        get() = mirror

    /** The colour drawn behind the text. */
    val backgroundColorCustom: Int
        get() = bgColor

    fun setEnableMirror(enable: Boolean) {
        mirror = enable
        invalidate()
    }

    fun setBackgroundColorCustom(color: Int) {
        bgColor = color
        invalidate()
    }

    /** Sets the speed: 10 is slow, 50 is fast. Each step is 10dp per second. */
    fun setScrollSpeed(speed: Int) {
        // At least 1, so the duration division in restart always has a non-zero divisor.
        this.speed = speed.coerceAtLeast(1)
        restart(keepPosition = true)
    }

    /** [LinearLayout.HORIZONTAL] or [LinearLayout.VERTICAL]; the text starts over. */
    fun setOrientation(orientation: Int) {
        vertical = orientation == LinearLayout.VERTICAL
        restart(keepPosition = false)
    }

    /** Starts the scroll over from the entering edge. */
    fun resetScroll() {
        restart(keepPosition = false)
    }

    /**
     * Seconds the text takes to cross the view once (one animation period), or 0 before the
     * view is laid out.
     */
    fun getAnimationPeriodSeconds(): Float = (loop.animator?.duration ?: 0L) / 1000f

    /** Length of the side the text runs along. */
    private fun track(): Int = if (vertical) height else width

    private fun restart(keepPosition: Boolean) {
        // stop keeps either the current fraction or 0, and start then resumes from that progress.
        loop.stop(if (keepPosition) loop.progress else 0f)
        // A view that is unattached or unsized waits here; onAttachedToWindow or onSizeChanged
        // call restart again.
        if (!isAttachedToWindow || track() == 0) return
        // One pass travels the track plus the text's own width, so the text fully enters and fully
        // leaves.
        val distance = track() + paint.measureText(text)
        // For example, a track of 1080 px, text 600 px wide, speed 20 and density 3 give 1680 px
        // at 600 px/s, which is 2800 ms.
        loop.start((distance / (speed * 10 * density) * 1000).toLong())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart(keepPosition = true)
    }

    override fun onDetachedFromWindow() {
        loop.stop()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        restart(keepPosition = true)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(bgColor)
        val track = track().toFloat()
        val textWidth = paint.measureText(text)
        paint.color = textColor
        canvas.save()
        // Mirrors about the view's centre, before the quarter turn.
        if (mirror) canvas.scale(-1f, 1f, width / 2f, height / 2f)
        // Origin at the centre. Turned a quarter clockwise for vertical, +x points down, so the
        // text enters at the bottom edge and moves up.
        canvas.translate(width / 2f, height / 2f)
        if (vertical) canvas.rotate(90f)
        // Progress 0 puts the text's start at track/2, just outside the entering edge; progress 1
        // puts its end at -track/2, just past the far edge.
        val x = track / 2 - loop.progress * (track + textWidth)
        // Offsets the baseline by half of ascent plus descent, so the glyphs are centred
        // vertically on the origin.
        val y = -(paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, x, y, paint)
        canvas.restore()
    }
}
