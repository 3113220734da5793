/*
 * Draws a round swatch of fixed default size: a stroked ring whose colour shows the selection
 * state, around either a filled circle of mainColor or a drawable. All settings come from scv_
 * attributes in init. At run time only setSelectedState changes what is drawn, and the getters
 * expose the main colour as an int or a hex string.
 */
package com.miririo.mod_main.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.miririo.mod_main.R
import com.miririo.mod_main.utils.colorToHex
import kotlin.math.min

/**
 * One entry of [ColorSelectorView]: a circle filled with its main colour (or showing an image
 * when `scv_useImage` is set), inside a ring whose colour tells selected from unselected.
 */
class SelectableCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mainColor = Color.WHITE
    private var selectedRingColor = Color.parseColor("#8A63FE")
    private var unselectedRingColor = Color.parseColor("#CCCCCC")
    private var useImage = false
    private var image: Drawable? = null
    private var selectedState = false

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SelectableCircleView)
        mainColor = a.getColor(R.styleable.SelectableCircleView_scv_mainColor, mainColor)
        selectedRingColor =
            a.getColor(R.styleable.SelectableCircleView_scv_selectedRingColor, selectedRingColor)
        unselectedRingColor =
            a.getColor(R.styleable.SelectableCircleView_scv_unselectedRingColor, unselectedRingColor)
        useImage = a.getBoolean(R.styleable.SelectableCircleView_scv_useImage, false)
        image = a.getDrawable(R.styleable.SelectableCircleView_scv_imageSrc)
        selectedState = a.getBoolean(R.styleable.SelectableCircleView_scv_selected, false)
        a.recycle()
        isClickable = true
    }

    /** Selects or deselects this entry; only the ring changes. */
    fun setSelectedState(selected: Boolean) {
        selectedState = selected
        invalidate()
    }

    fun getMainColor(): Int = mainColor

    /** The main colour as "#RRGGBB", the form Color.parseColor takes. */
    fun getColorHex(): String = colorToHex(mainColor)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 36dp is the preferred size. resolveSize keeps it within an AT_MOST limit and gives way
        // to an exact size from the parent.
        val size = (36 * density).toInt()
        setMeasuredDimension(
            resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val ring = 2 * density
        // A stroke is centred on its radius, so half the ring width is taken off to keep the
        // stroke inside the view. For example, 108 px at density 3 gives a 6 px ring and outer 51,
        // so the stroke covers radii 48 to 54.
        val outer = min(width, height) / 2f - ring / 2
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ring
        paint.color = if (selectedState) selectedRingColor else unselectedRingColor
        canvas.drawCircle(cx, cy, outer, paint)

        // A gap of one ring width separates the ring from the content.
        val inner = outer - ring * 1.5f
        val img = image
        if (useImage && img != null) {
            // The drawable fills the square around the inner circle and is not clipped to the
            // circle.
            img.setBounds(
                (cx - inner).toInt(), (cy - inner).toInt(), (cx + inner).toInt(), (cy + inner).toInt()
            )
            img.draw(canvas)
        } else {
            // This filled circle is drawn when useImage is off or when no scv_imageSrc was given.
            paint.style = Paint.Style.FILL
            paint.color = mainColor
            canvas.drawCircle(cx, cy, inner, paint)
        }
    }
}
