/*
 * Formats time spans as short Chinese strings. timeFormat turns a Unix timestamp in seconds into a
 * relative age in minutes, hours, days, months or years ago, with an optional publish suffix.
 * muteFormat turns a count of seconds into its largest whole unit. The Int and plain-function
 * forms forward to the Long version.
 */
package com.jalnotra.lib_service.ext

import kotlin.math.ceil
import kotlin.math.roundToInt

fun Long.timeFormat(showPublish:Boolean=false):String{
    try {
        var currTime  = System.currentTimeMillis()
        // The receiver is in seconds, so it is scaled to milliseconds to match the current clock.
        var pastTime = this * 1000L
        val interval = currTime - pastTime

        // Each unit is rounded up, so 90 minutes elapsed gives 90 minutes, 2 hours and 1 day; the
        // branches subtract 1 from days and hours, so this case prints 2 hours.
        val minutesStr = ceil((interval/60/1000f)).toLong()
        val hoursStr = ceil((interval / 60 / 60 / 1000f)).toLong()
        val daysStr = ceil((interval / 24 / 60 / 60 / 1000f)).toLong()
        val buffer = java.lang.StringBuffer()
        when {
            (daysStr - 1L) in 1..<30 -> {
                buffer.append("${daysStr}天")
            }

            daysStr - 1L >= 30 -> {
                val monthData = (daysStr - 1L) / 30
                 val monthStr = monthData.toFloat().roundToInt()
                 if (monthStr <= 12) {
                    buffer.append("${monthStr}月")
                } else {
                     val yearStr = monthStr / 12
                     buffer.append("${yearStr}年")
                 }
            }
            hoursStr - 1L > 0L -> {
                if (hoursStr >= 24) {
                    buffer.append("1天")
                } else {
                    buffer.append("${hoursStr}小时")
                }
            }
            minutesStr > 5L -> {
                if (minutesStr == 60L) {
                    buffer.append("1小时")
                }else{
                    buffer.append("${minutesStr}分钟")
                }
            }
            else -> {
                buffer.append("刚刚")
            }
        }
        if (showPublish){
            if (buffer.toString() == "刚刚") buffer.append("发布") else buffer.append("前发布")
        }else {
            if (buffer.toString() != "刚刚") buffer.append("前")
        }
        return buffer.toString()

    }catch (e:Throwable){
        e.printStackTrace()
        // Any failure yields an empty string.
        return ""
    }
}

fun Long.muteFormat():String{
    if(this < 60){
        return "${this}秒"
    }
    val min = this / 60
    if(min < 60){
        return "${min}分钟"
    }
    val hour = min / 60
    if(hour < 24){
        return "${hour}小时"
    }
    val day = hour / 24
    return "${day}天"
}

fun Int.timeFormat(showPublish: Boolean = false): String = toLong().timeFormat(showPublish)

@JvmName("timeFormatOf")
fun timeFormat(time: Int, showPublish: Boolean): String = time.timeFormat(showPublish)
