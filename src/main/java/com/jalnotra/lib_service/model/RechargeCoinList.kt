/*
 * Immutable record of one recharge option, where every field, including imgUrl, is non-null.
 */
package com.jalnotra.lib_service.model

data class RechargeCoinList(
    val coin: Int,
    val id: Int,
    val isShow: Int,
    val imgUrl: String,
    val money: Int,
    val prizeCoin: Int
)
