/*
 * Null-to-default helpers: each returns the receiver unless it is null. The defaults fall back to
 * false, zero, or an empty string or list.
 */
package com.cyrovo.lib_core.ext

import java.math.BigDecimal

/**
 * 布尔类型
 */
fun Boolean?.safe(default: Boolean = false): Boolean {
    return this ?: default
}

/**
 * 字符串类型
 */
fun String?.safe(default: String = ""): String {
    // Unlike the others, an empty string also yields the default, so "" with default "-" returns
    // "-".
    return if (isNullOrEmpty()) default else this
}

/**
 * 整形
 */
fun Int?.safe(default: Int = 0): Int {
    return this ?: default
}

/**
 * 浮点类型，double
 */
fun Double?.safe(default: Double = 0.0): Double {
    return this ?: default
}

/**
 * 长整型
 */
fun Long?.safe(default: Long = 0): Long {
    return this ?: default
}

/**
 * 浮点类型，float
 */
fun Float?.safe(default: Float = 0.0f): Float {
    return this ?: default
}


/**
 * BigDecimal
 */
fun BigDecimal?.safe(default: BigDecimal = BigDecimal(0)): BigDecimal {
    return this ?: default
}

/**
 * 列表
 */
fun <T> List<T>?.safe(): List<T> {
    return this ?: listOf()
}

fun <T> ArrayList<T>?.safe(): ArrayList<T> {
    return this ?: arrayListOf()
}
