package com.miririo.mod_base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {
    fun isExpired(givenDateStr: String, duration: Int): Boolean {
        // Input must carry the year, month and day markers; any other form is a parse error.
        val sdf = SimpleDateFormat("yyyy年MM月dd日")
        return try {
            val givenDate = sdf.parse(givenDateStr)
            val cal = Calendar.getInstance()
            cal.time = givenDate
            cal.add(Calendar.DAY_OF_MONTH, duration)
            val currentDate = Date()
            // True once the parsed midnight plus duration days is at or before now, so with
            // duration 0 a date counts as expired from its own midnight. Unparseable input returns
            // false.
            !cal.time.after(currentDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

}
