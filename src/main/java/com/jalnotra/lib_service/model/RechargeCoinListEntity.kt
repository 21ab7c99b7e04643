/*
 * Holds one page of recharge coin entries, whose list may be null.
 */
package com.jalnotra.lib_service.model

data class RechargeCoinListEntity(
    val list: List<RechargeCoinList>?,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
