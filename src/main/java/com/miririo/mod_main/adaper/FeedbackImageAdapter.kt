/*
 * Binds feedback image slots. An isAdd item shows the add icon and a count, and any other item
 * shows its picked image and a delete button whose clicks arrive as child clicks.
 */
package com.miririo.mod_main.adaper

import android.net.Uri
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.ImageBean

class FeedbackImageAdapter : AppBaseAdapter<ImageBean>(R.layout.item_image) {

    init {
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        super.convert(holder, item)
        holder.setVisible(R.id.ivAdd, item.isAdd)
        holder.setVisible(R.id.tvCount, item.isAdd)
        holder.setVisible(R.id.ivImage, !item.isAdd)
        holder.setVisible(R.id.ivDelete, !item.isAdd)
        // The count comes from the row's layout position, e.g. position 2 gives "(2/3)".
        holder.setText(R.id.tvCount, "(${getViewLayoutPosition(holder)}/3)")
        holder.getView<ImageView>(R.id.ivImage).setImageURI(Uri.parse(item.url))
    }
}
