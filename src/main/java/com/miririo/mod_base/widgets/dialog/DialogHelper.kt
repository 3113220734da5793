/*
 * Shows a CommonDialog on an activity's fragment manager through showSafely.
 */
package com.miririo.mod_base.widgets.dialog

import androidx.fragment.app.FragmentActivity
import com.miririo.mod_base.widgets.dialog.common.CommonDialog

object DialogHelper {
    fun show(dialog: CommonDialog, activity: FragmentActivity) {
        dialog.showSafely(activity.supportFragmentManager)
    }
}
