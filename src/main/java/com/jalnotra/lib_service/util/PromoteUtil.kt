/*
 * Checks whether the current channel code is 10001 or 10002.
 */
package com.jalnotra.lib_service.util

object PromoteUtil {

    fun isToutiaoChannel(): Boolean {
        return ChannelUtil.getChannelCode() in mutableListOf("10001", "10002")
    }

}
