/*
 * Paged result: a nullable mutable list of DailyRechargeList plus four paging counters.
 */
package com.jalnotra.lib_service.model

data class DailyRechargeEntity(
    val list: MutableList<DailyRechargeList>?,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
