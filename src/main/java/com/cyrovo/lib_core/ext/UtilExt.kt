/*
 * Kotlin extensions: one moves an EditText's selection to the end of its text and focuses it, the
 * other maps "1" to "7" to weekday names.
 */
package com.cyrovo.lib_core.ext

import android.text.Selection
import android.widget.EditText

/**
 * 编辑框光标到文字尾部
 */
fun EditText.cursorEnd() {
    //设置光标位置到末尾
    Selection.setSelection(this.text, this.text.length)
    //请求获取焦点
    requestFocus()
}

fun String.intToWeek(): String {
    return when (this) {
        "1" -> "星期一"
        "2" -> "星期二"
        "3" -> "星期三"
        "4" -> "星期四"
        "5" -> "星期五"
        "6" -> "星期六"
        "7" -> "星期日"
        else -> ""
    }
}
