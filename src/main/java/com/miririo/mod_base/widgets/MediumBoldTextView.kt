/*
 * Thickens FontTextView's text by stroking the glyph outlines.
 */
package com.miririo.mod_base.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.miririo.lib_core.widget.FontTextView

/**
 * [FontTextView] drawn medium bold: the glyphs are filled and also stroked with a thin line,
 * heavier than regular and lighter than bold.
 */
class MediumBoldTextView : FontTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    init {
        // Runs after FontTextView's init, so the app font stays and the stroke is drawn on top of
        // it.
        paint.style = Paint.Style.FILL_AND_STROKE
        // Paint widths are in pixels, so the added weight looks thinner on denser screens.
        paint.strokeWidth = 0.8f
    }
}
