/*
 * Binds message rows that sit inside SwipeRevealLayouts, with clicks on the main area and on the
 * delete area delivered as child clicks. The constructor passes the refresh view and a true flag
 * to AppBaseAdapter. Each row's swipe layout is bound to a single ViewBinderHelper under the
 * message id, and restoreStates and saveStates pass that helper's state through a Bundle for the
 * host.
 */
package com.miririo.mod_main.adaper

import android.os.Bundle

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.MessageBean
import com.miririo.mod_main.widgets.refresh.CustomRefreshView
import com.miririo.mod_main.widgets.swip.SwipeRevealLayout
import com.miririo.mod_main.widgets.swip.ViewBinderHelper

class MessageAdapter(refreshView: CustomRefreshView) :
    AppBaseAdapter<MessageBean>(refreshView, R.layout.item_message, true) {
    /**
     * Lazy, so the helper is created on its first use, whether that is a restore, a save or a
     * bind.
     */
    private val binderHelper by lazy { createBinderHelper() }

    init {
        addChildClickViewIds(R.id.clMain, R.id.flDelete)
    }

    fun restoreStates(bundle: Bundle?) {
        binderHelper.restoreStates(bundle)
    }

    fun saveStates(outState: Bundle?) {
        binderHelper.saveStates(outState)
    }

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        super.convert(holder, item)
        // The binding key is the message id as a string.
        binderHelper.bind(holder.getView<SwipeRevealLayout>(R.id.swipeRevealLayout), item.id.toString())
        holder.setText(R.id.tvTitle, item.title)
        // Trimmed so that leading or trailing whitespace and newlines in the content are not
        // shown.
        holder.setText(R.id.tvContent, item.content.trim())
    }

    companion object {

        fun createBinderHelper(): ViewBinderHelper {
            return ViewBinderHelper()
        }
    }

}
