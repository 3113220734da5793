/*
 * Applies the app's font to text views and shares the loading step, appFont, with FontEditTextView
 * and MediumBoldTextView.
 */
package com.miririo.lib_core.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.miririo.mod_main.R

/**
 * Text view drawn in the app's font (R.font.lk_font). If the font cannot be loaded the
 * theme's typeface stays.
 */
open class FontTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    init {
        // Init blocks run after each secondary constructor's super call, so views made in code and
        // views inflated from XML both get the font.
        appFont(context)?.let { typeface = it }
    }

    companion object {
        /** The app's font, or null when it cannot be loaded. */
        @JvmStatic
        fun appFont(context: Context): Typeface? =
            try {
                // ResourcesCompat.getFont throws Resources.NotFoundException when the font cannot
                // be retrieved, and the catch turns that into null.
                ResourcesCompat.getFont(context, R.font.lk_font)
            } catch (e: Exception) {
                null
            }
    }
}
