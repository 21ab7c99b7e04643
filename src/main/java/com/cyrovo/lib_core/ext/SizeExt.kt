package com.cyrovo.lib_core.ext

import com.cyrovo.lib_core.util.SizeUtils

/**
 * dp 转为 px
 */
fun Int.dp2px(): Int {
    return SizeUtils.dp2px(this)
}

/**
 * dp 转为 px
 */
fun Float.dp2px(): Int {
    // Float input still returns Int, so results are whole units.
    return SizeUtils.dp2px(this)
}

/**
 * px 转换为 dp
 */
fun Int.px2dp(): Int {
    // This is the inverse of dp2px and also returns an Int.
    return SizeUtils.px2dp(this)
}

/**
 * px 转换为 dp
 */
fun Float.px2dp(): Int {
    return SizeUtils.px2dp(this)
}

/**
 * sp 转为 px
 */
fun Int.sp2px(): Int {
    return SizeUtils.sp2px(this)
}

/**
 * sp 转为 px
 */
fun Float.sp2px(): Int {
    return SizeUtils.sp2px(this)
}

/**
 * px 转换为 sp
 */
fun Int.px2sp(): Int {
    return SizeUtils.px2sp(this)
}

/**
 * px 转换为 sp
 */
fun Float.px2sp(): Int {
    return SizeUtils.px2sp(this)
}
