/*
 * Number helpers: zero padding, checks on numeric strings, exact whole-number tests for Double,
 * and two-decimal formatting.
 */
package com.cyrovo.lib_core.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * 将一位数变为个数位补零的格式
 */
fun Int.fillNumber(): String {
    // 7 gives "07", and 12 gives "12".
    return if (this < 10) "0$this" else this.toString()
}

/**
 * 是不是可操作数，大于0
 */
fun String.isNotEmptyNumber(): Boolean {
    // Text that is not a number, such as a lone ".", counts as 0.
    return (this.isNotEmpty() && (this.toDoubleOrNull() ?: 0.0) > 0.0)
}

/**
 * 是不是空数值，为空或等于0
 */
fun String.isEmptyNumber(): Boolean {
    // Unparseable text such as "abc" counts as 0, and so as empty.
    return (this.isEmpty() || (this.toDoubleOrNull() ?: 0.0) == 0.0)
}

/**
 * 判断一个Double是否为整数
 */
fun Double.isInteger(): Boolean {
    // Double.MIN_VALUE is the smallest positive double, so this holds only when the difference is
    // exactly 0. roundToInt clamps, so 3e9 gives false.
    return Math.abs(this - this.roundToInt()) < Double.MIN_VALUE
}


/**
 * 判断一个Double是否为长整数
 */
fun Double.isLong(): Boolean {
    return Math.abs(this - this.roundToLong()) < Double.MIN_VALUE
}

fun Float.format2(): String {
    val decimalFormat = DecimalFormat("0.00")
    return decimalFormat.format(this)
}

fun BigDecimal.format2(): String {
    // Rounds half up, so 2.345 gives "2.35". The DecimalFormat versions round half-even by
    // default.
    return this.setScale(2, RoundingMode.HALF_UP).toString()
}

fun Double.format2(): String {
    val decimalFormat = DecimalFormat("0.00")
    return decimalFormat.format(this)
}
