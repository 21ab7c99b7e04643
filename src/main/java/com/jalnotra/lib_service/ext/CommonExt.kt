/*
 * Maps a sex code to Chinese text (1 male, 2 female, any other value unset), also callable as a
 * plain function.
 */
package com.jalnotra.lib_service.ext

// 1 男 2 女 其他 未设置
fun Int.sexStr(): String {
    if (this == 1) {
        return "男"
    } else if (this == 2) {
        return "女"
    } else {
        return "暂未设置"
    }
}

@JvmName("sexStrOf")
fun sexStr(sex: Int): String = sex.sexStr()
