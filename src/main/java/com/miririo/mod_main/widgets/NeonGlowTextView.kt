/*
 * Draws multi-line text centred in the view with a glow of the same colour, and can dim it in a
 * pulse and step through a list of colours. Settings come from layout attributes in the init block
 * or from the setters. Setters that change line breaking drop the cached textLayout so onDraw
 * rebuilds it; colour and mirror setters only redraw. restartAnimator owns the single
 * ValueAnimator and is called by the flash setters and on attach, while detaching cancels it. The
 * animator's callbacks feed phase and colorStep, which onDraw turns into the paint's alpha and
 * colour.
 */
package com.miririo.mod_main.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.miririo.mod_main.R
import kotlin.math.min

/**
 * Neon sign text: centred lines drawn with a glow of their own colour. The text can flash
 * (its brightness pulses, fast or slow), cycle through a list of colours (flash mode 1), be
 * turned a quarter so it reads along the long side, and be mirrored. Text that does not fit is
 * scaled down. The animation runs while attached.
 *
 * The text comes from `android:text` in the layout or [setNeonText].
 */
class NeonGlowTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private var text: CharSequence = ""
    private var textColor = Color.parseColor("#F94ED0")
    /**
     * Glow radius in pixels; onDraw also keeps this margin free on every side so the view's bounds
     * do not cut the glow off.
     */
    private var glowRadius = 12 * density
    private var mirror = false
    private var rotate90 = false
    private var flashMode = 0
    private var slowInterval = 1000L
    /**
     * Length in milliseconds of one bright-dim-bright pulse; it equals slowInterval unless
     * startFastFlash sets FAST_INTERVAL.
     */
    private var flashInterval = slowInterval
    /**
     * True from construction, so a view that is attached without any flash call already pulses at
     * the slow interval.
     */
    private var flashing = true
    private var flashColors: List<Int> = emptyList()
    /**
     * Counts animator repeats; onDraw takes it modulo the list size, so any count picks a valid
     * colour.
     */
    private var colorStep = 0
    /**
     * Brightness factor that runs between 0.2 and 1; it is 1 whenever no animator has updated it.
     */
    private var phase = 1f
    private var animator: ValueAnimator? = null
    /**
     * Line breaking for the current text, text size and box width; null means onDraw must build it
     * again.
     */
    private var textLayout: StaticLayout? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NeonGlowTextView)
        textColor = a.getColor(R.styleable.NeonGlowTextView_ngtv_glowColor, textColor)
        glowRadius = a.getDimension(R.styleable.NeonGlowTextView_ngtv_glowRadius, glowRadius)
        mirror = a.getBoolean(R.styleable.NeonGlowTextView_ngtv_enableMirror, false)
        // Only value 1 of ngtv_screenDirection turns the text; any other value leaves it upright.
        rotate90 = a.getInt(R.styleable.NeonGlowTextView_ngtv_screenDirection, 0) == 1
        flashMode = a.getInt(R.styleable.NeonGlowTextView_ngtv_flashMode, 0)
        slowInterval = a.getInt(R.styleable.NeonGlowTextView_ngtv_flashInterval, 1000).toLong()
        a.recycle()
        // Copied after the attributes are read, so the first pulse uses the configured interval.
        flashInterval = slowInterval
        // The framework attributes in ascending id order, as obtainStyledAttributes needs.
        val plain = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.textSize, android.R.attr.text)
        )
        // 48dp is used when android:textSize is absent.
        paint.textSize = plain.getDimension(0, 48 * density)
        text = plain.getText(1) ?: ""
        plain.recycle()
    }

    fun setNeonText(text: String) {
        this.text = text
        // The cached layout holds the old text, so it is dropped and onDraw builds one for the new
        // text.
        textLayout = null
        invalidate()
    }

    /** Sets the colour of the text and its glow. */
    fun setNeonTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    fun getCurrentTextColor(): Int = textColor

    /** Sets the text size in pixels. */
    fun setNeonTextSize(size: Float) {
        paint.textSize = size
        textLayout = null
        invalidate()
    }

    /** Turns the text a quarter clockwise, so it reads along the view's long side. */
    fun setEnableRotate90(enable: Boolean) {
        rotate90 = enable
        // Rotation swaps the box's width and height in onDraw, so a layout wrapped to the old
        // width is no longer valid.
        textLayout = null
        invalidate()
    }

    fun getEnableMirror(): Boolean = mirror

    fun setEnableMirror(enable: Boolean) {
        mirror = enable
        invalidate()
    }

    /** 0: the text keeps its colour; 1: it steps through the colours of [setFlashColors]. */
    fun getFlashMode(): Int = flashMode

    fun setFlashMode(mode: Int) {
        flashMode = mode
        restartAnimator()
    }

    fun setFlashColors(colors: List<Int>) {
        // The cycle restarts from the first colour of the new list.
        flashColors = ArrayList(colors)
        colorStep = 0
        invalidate()
    }

    /** Pulses the brightness about three times a second. */
    fun startFastFlash() = startFlash(FAST_INTERVAL)

    /** Pulses the brightness once per flash interval (`ngtv_flashInterval`, 1 s by default). */
    fun startSlowFlash() = startFlash(slowInterval)

    /** Stops the pulse; colour cycling in mode 1 keeps its slow pace. */
    fun stopFlash() {
        flashing = false
        flashInterval = slowInterval
        restartAnimator()
    }

    private fun startFlash(interval: Long) {
        flashing = true
        flashInterval = interval
        restartAnimator()
    }

    /**
     * One animator drives both effects: its value pulses the brightness while flashing, and each
     * repeat moves to the next colour in mode 1. It runs only while attached and needed.
     */
    private fun restartAnimator() {
        animator?.cancel()
        animator = null
        // Reset so the text is drawn at full brightness until the new animator's first update, and
        // stays that way if none starts.
        phase = 1f
        invalidate()
        // Nothing animates when the text is neither pulsing nor cycling colours. A detached view
        // gets its animator later from onAttachedToWindow.
        if (!isAttachedToWindow || (!flashing && flashMode != 1)) return
        animator = ValueAnimator.ofFloat(1f, 0.2f).apply {
            // Half the interval runs in each direction: with REVERSE, one pass dims and the next
            // brightens, so a full pulse takes flashInterval. For example, 1000 ms gives 500 ms
            // down and 500 ms up.
            duration = flashInterval / 2
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false

                override fun onAnimationRepeat(animation: Animator) {
                    // This fires at every reversal, so in mode 1 the colour changes every half
                    // interval, alternately at the dimmest and the brightest point. At the 1000 ms
                    // default that is every 500 ms.
                    colorStep++
                }

                override fun onAnimationCancel(animation: Animator) {
                    // cancel() is followed by onAnimationEnd; the flag keeps that call from being
                    // treated as a natural end.
                    cancelled = true
                }

                // Ending by itself happens only where animations are switched off: full brightness.
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) {
                        phase = 1f
                        invalidate()
                    }
                }
            })
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimator()
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the endless animator from invalidating a view that is off screen;
        // onAttachedToWindow starts a new one.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The layout's wrap width depends on the view size, so the layout is rebuilt at the next
        // draw.
        textLayout = null
    }

    override fun onDraw(canvas: Canvas) {
        // The text's own width and height: the view's turned by a quarter when rotated.
        val boxW = (if (rotate90) height else width) - 2 * glowRadius
        val boxH = (if (rotate90) width else height) - 2 * glowRadius
        // Nothing is drawn while the glow margins leave no room or while there is no text.
        if (boxW <= 0 || boxH <= 0 || text.isEmpty()) return
        val layout = textLayout ?: StaticLayout.Builder
            .obtain(text, 0, text.length, paint, boxW.toInt())
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build().also { textLayout = it }

        // In mode 1 an empty colour list falls back to textColor.
        val color = if (flashMode == 1 && flashColors.isNotEmpty()) {
            flashColors[colorStep % flashColors.size]
        } else textColor
        // The pulse dims text and glow together.
        val alpha = (255 * (if (flashing) phase else 1f)).toInt()
        // Replaces the colour's own alpha with the pulse alpha: phase 0.2 gives 51, so at its
        // dimmest the text keeps about a fifth of full opacity.
        val shown = (color and 0xFFFFFF) or (alpha shl 24)
        paint.color = shown
        // The shadow has the same colour and alpha and no offset, so it spreads evenly around each
        // glyph and dims with it.
        paint.setShadowLayer(glowRadius, 0f, 0f, shown)

        canvas.save()
        canvas.translate(width / 2f, height / 2f)
        // Mirroring is applied before the rotation, so it flips along the screen's horizontal axis
        // even when the text is turned.
        if (mirror) canvas.scale(-1f, 1f)
        if (rotate90) canvas.rotate(90f)
        // Only the height needs fitting, because the layout already wraps its lines to boxW. For
        // example, boxH 328 px with a layout 656 px tall gives scale 0.5, while a shorter layout
        // keeps scale 1.
        val scale = min(1f, boxH / layout.height)
        canvas.scale(scale, scale)
        // Moves the layout's centre onto the origin; layout.width equals boxW, so the text block
        // is centred in the box.
        canvas.translate(-layout.width / 2f, -layout.height / 2f)
        // Drawn twice so the glow is strong enough to read as neon.
        layout.draw(canvas)
        layout.draw(canvas)
        canvas.restore()
    }

    private companion object {
        const val FAST_INTERVAL = 300L
    }
}
