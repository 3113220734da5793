package com.miririo.mod_base.utils

import android.content.Context
import android.content.res.Resources
import com.miririo.mod_base.base.app.BaseApplication

object DpAndPx {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = BaseApplication.getInstance().resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dpToPxSystem(dpValue: Float): Int {
        // System resources ignore any app-level display override, so this can differ from dpToPx.
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun pxToDp(pxValue: Float): Int {
        val scale = BaseApplication.getInstance().resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun pxToDp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位转换成 sp
     */
    fun pxToSp(pxValue: Float): Int {
        // scaledDensity includes the user's font scale, so sp conversions change with that setting
        // while dp ones do not.
        val scale = BaseApplication.getInstance().resources.displayMetrics.scaledDensity
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 sp 的单位转换成 px(像素)
     */
    fun spToPx(spValue: Float): Int {
        val scale = BaseApplication.getInstance().resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }
}
