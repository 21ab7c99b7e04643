/*
 * Holds one page of FindList items with page number, size and totals.
 */
package com.jalnotra.lib_service.model

data class BarrageFindListEntity(
    val list: List<FindList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
