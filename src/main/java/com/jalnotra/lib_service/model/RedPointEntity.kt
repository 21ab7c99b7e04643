/*
 * Holds seven separate integer counters, one per section, in one immutable value.
 */
package com.jalnotra.lib_service.model

data class RedPointEntity(
    val cardRedpoints: Int,
    val fansRedpoints: Int,
    val giftpackRedpoints: Int,
    val newsRedpoints: Int,
    val replyRedpoints: Int,
    val signRedpoints: Int,
    val supportRedpoints: Int
)
