package com.miririo.mod_base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.miririo.mod_base.base.app.BaseApplication

object ClipboardManagerUtil {

    /**
     * Null when the clipboard holds no clip.
     */
    fun getClipData(): ClipData? {
        val clipboard =
            BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return clipboard.primaryClip
    }

    fun copyToClipboard(content:String){
        val clipboard = BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is only a description of the clip; the pasted text is content. This replaces
        // whatever clip was there.
        val clip = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clip)
    }

}
