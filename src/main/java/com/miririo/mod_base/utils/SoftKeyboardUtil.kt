/*
 * Hides the soft keyboard of an activity's window.
 */
package com.miririo.mod_base.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtil {
    fun hideSoftKeyboard(activity: Activity) {
        // With nothing focused, the decor view still supplies the window's token.
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
