/*
 * Calendar and date-string helpers; each call builds its own SimpleDateFormat, so no formatter is
 * shared between threads.
 */
package com.cyrovo.lib_core.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    /** Format code for yyyy-MM-dd. */
    const val FORMAT_DATE = 11

    fun getDaysByMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        // month is 1-based here and converted to Calendar's 0-based field; clear() drops leftover
        // fields, so (year, 2) gives 28 or 29.
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun getTimeString(calendar: Calendar, format: Int): String {
        val pattern = if (format == FORMAT_DATE) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm:ss"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }

    /**
     * Whole days from [start] to [end] (yyyy-MM-dd); an unreadable date counts as one day apart.
     */
    fun differDays(end: String, start: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Parsing both dates in UTC keeps daylight-saving shifts from making a day 23 or 25 hours,
        // so the division is exact.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            (format.parse(end)!!.time - format.parse(start)!!.time) / (24 * 60 * 60 * 1000L)
        } catch (e: Exception) {
            1
        }
    }
}
