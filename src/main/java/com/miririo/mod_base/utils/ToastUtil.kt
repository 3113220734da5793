/*
 * Shows a short toast through the application context, for code that holds no activity.
 */
package com.miririo.mod_base.utils

import android.widget.Toast
import com.miririo.mod_base.base.app.BaseApplication

object ToastUtil {
    fun show(msg: String) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show()
    }
}
