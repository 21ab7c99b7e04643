/*
 * Every overload delegates to AndroidUtilCode's Float version; the Int overloads only widen the
 * argument, so 2 and 2f give the same result.
 */
package com.cyrovo.lib_core.util

import com.blankj.utilcode.util.SizeUtils as Sizes

/**
 * Int and Float forms of the AndroidUtilCode unit conversions.
 */
object SizeUtils {
    fun dp2px(value: Float): Int = Sizes.dp2px(value)
    fun dp2px(value: Int): Int = Sizes.dp2px(value.toFloat())
    fun px2dp(value: Float): Int = Sizes.px2dp(value)
    fun px2dp(value: Int): Int = Sizes.px2dp(value.toFloat())
    fun sp2px(value: Float): Int = Sizes.sp2px(value)
    fun sp2px(value: Int): Int = Sizes.sp2px(value.toFloat())
    fun px2sp(value: Float): Int = Sizes.px2sp(value)
    fun px2sp(value: Int): Int = Sizes.px2sp(value.toFloat())
}
