package com.jalnotra.loveplatform.utils

import com.jalnotra.lib_service.ext.timeFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /**
     * Relative time ("3小时前") of an epoch-seconds value.
     */
    fun getTimeFormatText(time: Int): String = time.toLong().timeFormat()

    /**
     * An epoch-seconds value as "yyyy-MM-dd HH:mm"; any other text is shown as it is.
     */
    fun getTime(time: String?): String {
        val seconds = time?.toLongOrNull() ?: return time.orEmpty()
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(seconds * 1000L))
    }
}
