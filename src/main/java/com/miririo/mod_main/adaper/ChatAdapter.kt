/*
 * Binds chat messages into rows that show either the user bubble or the customer bubble, plus a
 * date label. formatTime turns a timestamp into a relative label, and convert shows that label
 * only on the first row or after a gap from the previous message.
 */
package com.miririo.mod_main.adaper

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.ChatBean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChatAdapter : AppBaseAdapter<ChatBean>(R.layout.item_chat) {

    /**
     * Days are compared by year and day-of-year in the default time zone. For example, with today
     * as day 100, a message on day 98 gets the day-before-yesterday label. A message from 31
     * December read on 1 January falls to the full yyyy-MM-dd form, because the same-year test
     * fails.
     */
    private fun formatTime(time: Long): String {
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        return when {
            // 今天
            now[Calendar.YEAR] == calendar[Calendar.YEAR] && now[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] -> {
                "今天 ${timeFormat.format(calendar.time)}"
            }

            // 昨天
            now[Calendar.YEAR] == calendar[Calendar.YEAR] && now[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR] == 1 -> {
                "昨天 ${timeFormat.format(calendar.time)}"
            }

            // 前天
            now[Calendar.YEAR] == calendar[Calendar.YEAR] && now[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR] == 2 -> {
                "前天 ${timeFormat.format(calendar.time)}"
            }

            // 其他时间
            else -> {
                dateFormat.format(calendar.time)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChatBean) {
        super.convert(holder, item)

        // fromUser picks which bubble is shown, and the message text goes only into that bubble.
        if (item.fromUser) {
            holder.setGone(R.id.clUser, false)
            holder.setGone(R.id.clCustomer, true)
            holder.setText(R.id.tvUserMessage, item.message)
        } else {
            holder.setGone(R.id.clUser, true)
            holder.setGone(R.id.clCustomer, false)
            holder.setText(R.id.tvCustomerMessage, item.message)
        }

        holder.setText(R.id.tvDate, formatTime(item.timestamp))
        // The first row has no previous message, so its date is always shown.
        if (holder.layoutPosition == 0) {
            holder.setGone(R.id.tvDate, false)
        } else {
            // show the date when more than 300 seconds passed since the previous message
            val showDate = (data[holder.layoutPosition].timestamp -
                    data[holder.layoutPosition - 1].timestamp) / 1000 > 300
            // The gap is in whole seconds. Timestamps 1,000,000 and 1,301,000 ms give 301 > 300,
            // so the date shows. A gap of 300,999 ms gives 300 after integer division, so the date
            // stays hidden.
            holder.setGone(R.id.tvDate, !showDate)
        }
    }
}
