/*
 * Answers whether a string passes RegexUtils.isMobileExact, returning that call's result
 * unchanged.
 */
package com.cyrovo.lib_core.util

object MobileUtil {
    fun isMobile(input: String): Boolean {
        // A fixed list of eight number strings is passed along with the input.
        return RegexUtils.isMobileExact(
            input, mutableListOf(
                "144",
                "148",
                "1440",
                "140",
                "146",
                "141",
                "1740",
                "174"
            )
        )
    }
}
