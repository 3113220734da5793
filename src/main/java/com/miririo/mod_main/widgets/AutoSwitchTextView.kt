/*
 * The raw text is split into display lines by splitLines whenever the text, the text size or the
 * view size changes, since the split depends on both widths. switchNext advances the line and,
 * when enabled, the colour, redraws and then reposts itself. restartSwitching and attaching start
 * that chain, each removing any pending copy first so that only one is queued. onDraw centres the
 * current line on both axes and draws the outline under the white fill.
 */
package com.miririo.mod_main.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import com.miririo.mod_main.R

/**
 * Shows its text one line at a time, centred, switching to the next line every
 * `astv_switchInterval` milliseconds and starting over after the last. Lines are the text's
 * own lines, each broken further where it is wider than the view. The letters are white with an
 * outline (`astv_strokeColor`, `astv_outerBorderWidth`). With automatic background colour on,
 * each switch also moves the background to the next colour of [setColorList] and reports it
 * through [setOnColorSelect]. Switching runs while attached.
 */
class AutoSwitchTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var rawText = ""
    private var lines: List<String> = emptyList()
    private var lineIndex = 0
    private var interval = 1000L
    private var colorList: List<Int> = emptyList()
    /**
     * -1 so that the first switch picks the first colour.
     */
    private var colorIndex = -1
    private var autoChangeBackground = false
    private var onColorSelect: ((Int) -> Unit)? = null

    private val switchNext = object : Runnable {
        override fun run() {
            // Wraps to 0 after the last line, so 3 lines go 0, 1, 2, 0.
            if (lines.isNotEmpty()) lineIndex = (lineIndex + 1) % lines.size
            if (autoChangeBackground && colorList.isNotEmpty()) {
                // With 4 colours the switches pick 0, 1, 2, 3, 0.
                colorIndex = (colorIndex + 1) % colorList.size
                val color = colorList[colorIndex]
                setBackgroundColor(color)
                onColorSelect?.invoke(color)
            }
            invalidate()
            // Reposts itself every interval until it is removed on detach or restart.
            postDelayed(this, interval)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutoSwitchTextView)
        rawText = a.getString(R.styleable.AutoSwitchTextView_astv_autoText) ?: ""
        strokePaint.color = a.getColor(R.styleable.AutoSwitchTextView_astv_strokeColor, Color.BLACK)
        strokePaint.strokeWidth =
            a.getDimension(R.styleable.AutoSwitchTextView_astv_outerBorderWidth, 3 * density)
        interval = a.getInt(R.styleable.AutoSwitchTextView_astv_switchInterval, 1000)
            .toLong().coerceAtLeast(1L)
        a.recycle()
        // Also sets the stroke paint's size and splits the text read above.
        setTextSize(48 * density)
    }

    /** The background colour, or transparent while the background is not a plain colour. */
    val backgroundColor: Int
        get() = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT

    /** Time to show every line once, in milliseconds. */
    val totalTime: Long
        get() = lines.size.coerceAtLeast(1) * interval

    /** Replaces the text and shows its first line for a full interval. */
    fun setTextWithLines(text: String) {
        rawText = text
        // Reset before splitting so the first line shows, and restartSwitching then gives it a
        // full interval.
        lineIndex = 0
        splitLines()
        restartSwitching()
    }

    /** Sets the text size in pixels. */
    fun setTextSize(size: Float) {
        fillPaint.textSize = size
        strokePaint.textSize = size
        // Re-split because a different size fits a different number of letters per line; the
        // switch timing is kept.
        splitLines()
    }

    /** The background colours the automatic change steps through. */
    fun setColorList(list: List<Int>) {
        // Copied so later changes to the caller's list do not affect the cycle.
        colorList = ArrayList(list)
        // Back to -1, so the next switch uses the new list's first colour.
        colorIndex = -1
    }

    fun isAutoChangeBackgroundColor(): Boolean = autoChangeBackground

    fun setAutoChangeBackgroundColor(enable: Boolean) {
        autoChangeBackground = enable
    }

    /** [listener] receives each background colour the automatic change sets. */
    fun setOnColorSelect(listener: (Int) -> Unit) {
        onColorSelect = listener
    }

    /** Breaks the text into the lines shown, none wider than the view (once it has a width). */
    private fun splitLines() {
        // Zero or less before layout, so each paragraph stays one line until onSizeChanged splits
        // again.
        val maxWidth = (width - paddingLeft - paddingRight).toFloat()
        val result = ArrayList<String>()
        // Blank lines and surrounding spaces are dropped, so "a\n\n b " gives the lines "a" and
        // "b".
        rawText.split('\n').map { it.trim() }.filter { it.isNotEmpty() }.forEach { paragraph ->
            var rest = paragraph
            while (rest.isNotEmpty()) {
                val n = if (maxWidth > 0) {
                    // breakText counts the leading characters that fit. At least one is taken so a
                    // letter wider than the view still moves the loop forward.
                    fillPaint.breakText(rest, true, maxWidth, null).coerceAtLeast(1)
                } else rest.length
                result.add(rest.substring(0, n))
                rest = rest.substring(n)
            }
        }
        lines = result
        // Keeps the index in range when the new split has fewer lines.
        if (lineIndex >= lines.size) lineIndex = 0
        invalidate()
    }

    private fun restartSwitching() {
        removeCallbacks(switchNext)
        // Before attach this only cancels, and onAttachedToWindow starts the chain later.
        if (isAttachedToWindow) postDelayed(switchNext, interval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartSwitching()
    }

    override fun onDetachedFromWindow() {
        // Removed before super so no switch runs on a detached view.
        removeCallbacks(switchNext)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        splitLines()
    }

    override fun onDraw(canvas: Canvas) {
        val line = lines.getOrNull(lineIndex) ?: return
        // Centres the measured line within the padding.
        val x = paddingLeft + (width - paddingLeft - paddingRight - fillPaint.measureText(line)) / 2
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs are centred vertically.
        val y = height / 2f - (fillPaint.descent() + fillPaint.ascent()) / 2
        // The stroke is drawn first, so the fill covers the inner half of the outline.
        if (strokePaint.strokeWidth > 0) canvas.drawText(line, x, y, strokePaint)
        canvas.drawText(line, x, y, fillPaint)
    }
}
