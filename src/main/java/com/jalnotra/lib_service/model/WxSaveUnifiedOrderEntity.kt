/*
 * WeChat Pay order fields; all six are declared non-null strings.
 */
package com.jalnotra.lib_service.model

data class WxSaveUnifiedOrderEntity(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
