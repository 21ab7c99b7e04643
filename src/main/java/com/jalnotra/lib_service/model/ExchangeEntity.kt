/*
 * Holds one page of exchange items plus its paging counters.
 */
package com.jalnotra.lib_service.model

data class ExchangeEntity(
    val list: List<ExchangeEntityList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
