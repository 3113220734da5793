/*
 * Edit text that shares FontTextView's font loading and keeps the theme's typeface when loading
 * fails.
 */
package com.miririo.mod_base.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.miririo.lib_core.widget.FontTextView

/** Edit text drawn in the app's font, like [FontTextView]. */
class FontEditTextView : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Init blocks run after each secondary constructor, so views inflated from XML get the font
     * too.
     */
    init {
        FontTextView.appFont(context)?.let { typeface = it }
    }
}
