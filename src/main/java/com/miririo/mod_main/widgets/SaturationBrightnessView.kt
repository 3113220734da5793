/*
 * Paints a plane of colours for one hue and turns touches into saturation and brightness.
 * setBaseColor fills hue, saturation and value from a colour. onDraw paints the plane from the hue
 * and places the cursor from the other two. onTouchEvent rewrites saturation and value from the
 * touch point, redraws, and passes the HSV colour through colorToHex to the listener.
 */
package com.miririo.mod_main.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.miririo.mod_main.utils.colorToHex

/**
 * Saturation/brightness plane for one hue: saturation grows from left to right, brightness
 * falls from top to bottom. A touch moves the cursor and reports the colour under it as
 * "#RRGGBB".
 */
class SaturationBrightnessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Hue in degrees, 0 to 360, as Color.colorToHSV gives it; touches never change it.
     */
    private var hue = 0f
    private var saturation = 1f
    /**
     * Brightness (the HSV value): 0 at the bottom edge and 1 at the top.
     */
    private var value = 1f
    private var onColorChanged: ((String) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val planePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }

    init {
        isClickable = true
    }

    /**
     * Takes the hue of [color] as the plane's hue and moves the cursor to the colour's own
     * saturation and brightness, so the cursor sits on [color]. Nothing is reported.
     */
    fun setBaseColor(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hue = hsv[0]
        saturation = hsv[1]
        value = hsv[2]
        invalidate()
    }

    /** [listener] receives the picked colour as "#RRGGBB" on every touch. */
    fun setOnColorChanged(listener: (String) -> Unit) {
        onColorChanged = listener
    }

    private fun currentColor(): Int = Color.HSVToColor(floatArrayOf(hue, saturation, value))

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // White to the pure hue across, then transparent to black down over it.
        planePaint.shader = LinearGradient(
            0f, 0f, w, 0f, Color.WHITE, Color.HSVToColor(floatArrayOf(hue, 1f, 1f)),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, w, h, planePaint)
        planePaint.shader = LinearGradient(
            0f, 0f, 0f, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, w, h, planePaint)

        // The cursor ring is white on dark colours and black on light ones.
        cursorPaint.color = if (value < 0.6f) Color.WHITE else Color.BLACK
        // The cursor centre maps saturation to x and inverted brightness to y. For example,
        // saturation 0.25 and value 0.5 on a 400×400 view put it at (100, 200).
        canvas.drawCircle(saturation * w, (1 - value) * h, 8 * density, cursorPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps a surrounding sheet or list from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Before layout the width or height is 0 and the divisions below would not give a
                // usable fraction, so the touch is ignored.
                if (width > 0 && height > 0) {
                    saturation = (event.x / width).coerceIn(0f, 1f)
                    // Coercion pins drags that go past the edges to the plane's border. For
                    // example, touching (w/4, h/2) with hue 0 gives saturation 0.25 and value 0.5,
                    // roughly RGB (128, 96, 96).
                    value = 1f - (event.y / height).coerceIn(0f, 1f)
                    invalidate()
                    onColorChanged?.invoke(colorToHex(currentColor()))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving after DOWN.
        return true
    }
}
