/*
 * Holds one page of PerformerHotList entries with the paging counters pageNum, pageSize, total and
 * totalPage.
 */
package com.jalnotra.lib_service.model

data class PerformerHotListEntity(
    val list: List<PerformerHotList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
