/*
 * The position is loop.progress, which onDraw turns into a travel distance of progress times
 * (width + text width). At 0 the text sits just outside the entering edge, and at 1 just outside
 * the leaving edge. restart rebuilds the loop with a duration made from that distance and the
 * speed. Text and direction changes go back to the entering edge, while size, font, bold and speed
 * changes keep the progress. Colour, mirror, blink and outline changes only redraw.
 */
package com.miririo.mod_main.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.miririo.mod_main.R

/**
 * Barrage (bullet-screen) text: one line that scrolls across the view without end, to the left
 * or to the right. It starts scrolling once attached and stops when detached.
 */
class BarrageTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The text shown; setting it restarts the pass. */
    var text: String = ""
        set(value) {
            field = value
            // Also runs during init, while the view is not attached, where restart only resets the
            // position.
            restart(keepPosition = false)
        }

    private val loop = TextLoop(this)

    /** The running pass; its duration is the time the text takes to cross once. */
    val animator: ValueAnimator? get() = loop.animator

    private var mTextColor = Color.WHITE
    /**
     * The default level 15 scrolls at 225 dp per second.
     */
    private var speedLevel = 15
    private var scrollToRight = false
    private var bold = false
    private var mirror = false
    private var colorBlink = false
    private var stroke = false

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }


    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BarrageTextView)
        text = a.getString(R.styleable.BarrageTextView_btv_text) ?: ""
        mTextColor = a.getColor(R.styleable.BarrageTextView_btv_textColor, mTextColor)
        paint.textSize = a.getDimension(R.styleable.BarrageTextView_btv_textSize, 48 * density)
        speedLevel = a.getInt(R.styleable.BarrageTextView_btv_scrollSpeedLevel, speedLevel)
        // A direction attribute of 1 scrolls right, and any other value scrolls left.
        scrollToRight = a.getInt(R.styleable.BarrageTextView_btv_scrollDirection, 0) == 1
        bold = a.getBoolean(R.styleable.BarrageTextView_btv_textBold, false)
        mirror = a.getBoolean(R.styleable.BarrageTextView_btv_isMirror, false)
        colorBlink = a.getBoolean(R.styleable.BarrageTextView_btv_colorBlink, false)
        val font = a.getResourceId(R.styleable.BarrageTextView_btv_textFont, 0)
        a.recycle()
        // The restart inside setTextFont is harmless here because the view is not attached yet.
        if (font != 0) setTextFont(font)
        paint.isFakeBoldText = bold
    }

    val textColor: Int
        get() = mTextColor

    /** The background colour, or black while the background is not a plain colour. */
    val backgroundColor: Int
        get() = (background as? ColorDrawable)?.color ?: Color.BLACK

    fun setTextColor(color: Int) {
        mTextColor = color
        invalidate()
    }

    /** Sets the text size in pixels. */
    fun setTextSize(size: Int) {
        paint.textSize = size.toFloat()
        // Keeps the place, but the duration changes because the text's width changes.
        restart(keepPosition = true)
    }

    /** Sets the font by resource id; 0 or a font that cannot load gives the default typeface. */
    fun setTextFont(fontRes: Int) {
        paint.typeface = if (fontRes == 0) Typeface.DEFAULT else try {
            ResourcesCompat.getFont(context, fontRes) ?: Typeface.DEFAULT
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
        restart(keepPosition = true)
    }

    /** Sets the speed: 10 is slow, 30 is fast. Each level is 15dp per second. */
    fun setSpeedLevel(level: Int) {
        // Levels below 1 become 1, which keeps pxPerSecond above zero for the duration division in
        // restart.
        speedLevel = level.coerceAtLeast(1)
        restart(keepPosition = true)
    }

    /** Text enters at the right edge and leaves at the left. */
    fun scrollLeft() {
        scrollToRight = false
        restart(keepPosition = false)
    }

    /** Text enters at the left edge and leaves at the right. */
    fun scrollRight() {
        scrollToRight = true
        restart(keepPosition = false)
    }

    /** Starts (or restarts from its entering edge) the endless scroll. */
    fun startScroll() {
        restart(keepPosition = false)
    }

    fun isBold(): Boolean = bold

    fun setTextBold(bold: Boolean) {
        this.bold = bold
        paint.isFakeBoldText = bold
        restart(keepPosition = true)
    }

    fun isMirror(): Boolean = mirror

    /** Draws the whole view flipped left to right. */
    fun setMirror(mirror: Boolean) {
        this.mirror = mirror
        invalidate()
    }

    fun isColorBlink(): Boolean = colorBlink

    /** Makes the text switch colours several times a second. */
    fun setColorBlink(blink: Boolean) {
        colorBlink = blink
        invalidate()
    }

    fun isStroke(): Boolean = stroke

    /** Outlines the text in the inverse of its colour. */
    fun showStroke() {
        stroke = true
        invalidate()
    }

    fun hideStroke() {
        stroke = false
        invalidate()
    }

    /**
     * Replaces the animator with one whose duration fits the current width, text and speed.
     * With [keepPosition] the text stays where it is; otherwise it starts at the entering edge.
     * Nothing runs until the view is attached and laid out.
     */
    private fun restart(keepPosition: Boolean) {
        // Passes the progress to keep, or 0 for the entering edge, before the attach check, so a
        // detached view still records where to resume.
        loop.stop(if (keepPosition) loop.progress else 0f)
        // Without attach or width there is no distance to time. onAttachedToWindow and
        // onSizeChanged call this again.
        if (!isAttachedToWindow || width == 0) return
        // The text covers its own width plus the view's, so it fully enters and fully leaves.
        val distance = width + paint.measureText(text)
        val pxPerSecond = speedLevel * 15 * density
        // Width 1080, text 500, density 3 and level 15 give 1580 px at 675 px/s, a duration of
        // 2340 ms.
        loop.start((distance / pxPerSecond * 1000).toLong())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // keepPosition resumes from the progress kept when the view was detached.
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = paint.fontMetrics
        // One line of the current font plus padding, which resolveSize fits to the parent's spec.
        val h = (fm.descent - fm.ascent).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(h, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val textWidth = paint.measureText(text)
        val travelled = loop.progress * (width + textWidth)
        // Leftward text moves from x = width to -textWidth, and rightward text does the reverse.
        val x = if (scrollToRight) -textWidth + travelled else width - travelled
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        val color = if (colorBlink) {
            // Steps through six colours every 250 ms, taking effect only when the view is redrawn.
            BLINK_COLORS[((SystemClock.uptimeMillis() / 250) % BLINK_COLORS.size).toInt()]
        } else mTextColor

        canvas.save()
        // Flips around the centre, so both the text's path and its letters are mirrored.
        if (mirror) canvas.scale(-1f, 1f, width / 2f, height / 2f)
        if (stroke) {
            // Copied from paint on every draw so the outline matches the current size, typeface
            // and bold.
            strokePaint.set(paint)
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeWidth = paint.textSize / 12
            // XOR flips the RGB bits and keeps alpha: white becomes black, and red 0xFFFF0000
            // becomes cyan 0xFF00FFFF.
            strokePaint.color = color xor 0x00FFFFFF
            canvas.drawText(text, x, y, strokePaint)
        }
        paint.color = color
        canvas.drawText(text, x, y, paint)
        // Undoes the mirror scale so it does not carry into later drawing.
        canvas.restore()
    }

    private companion object {
        val BLINK_COLORS = intArrayOf(
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA
        )
    }
}
