/*
 * Shows each light stick's small image, with the select tag visible only when isSelect is true.
 * This convert does not call super.
 */
package com.miririo.mod_main.adaper

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.LightStickBean

class LightStickAdapter : AppBaseAdapter<LightStickBean>(R.layout.item_stick_small) {

    override fun convert(holder: BaseViewHolder, item: LightStickBean) {
        holder.setImageResource(R.id.ivImage, item.smallImage)
        holder.setVisible(R.id.ivSelectTag, item.isSelect)
    }

}
