/*
 * Shows each font option in a FontTextView, with its font as the typeface and a selected or
 * default background chosen by isSelect.
 */
package com.miririo.mod_main.adaper

import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.lib_core.widget.FontTextView
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.FontBean

class FontAdapter : AppBaseAdapter<FontBean>(R.layout.item_font) {

    override fun convert(holder: BaseViewHolder?, item: FontBean) {
        holder?.getView<FontTextView>(R.id.tvFont)?.apply {

            // A fontId of 0 selects the system default typeface. Any other id is loaded
            // synchronously through ResourcesCompat.getFont.
            typeface = if (item.fontId == 0) {
                Typeface.DEFAULT
            } else {
                ResourcesCompat.getFont(this@FontAdapter.context, item.fontId)
            }
            setBackgroundResource(if (item.isSelect) R.drawable.shape_font_select_bg else R.drawable.shape_font_default_bg)
        }
    }
}
