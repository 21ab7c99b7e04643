/*
 * Alipay app payment result: the nullable response body plus its signature.
 */
package com.jalnotra.lib_service.model

data class AliPayRes(
    val alipay_trade_app_pay_response: AlipayTradeAppPayResponse?,
    val sign: String,
    val sign_type: String
)
