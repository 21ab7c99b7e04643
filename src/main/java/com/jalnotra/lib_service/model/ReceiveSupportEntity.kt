/*
 * Immutable paged result wrapping ReceiveSupportEntityList items with page number, size and
 * totals.
 */
package com.jalnotra.lib_service.model

data class ReceiveSupportEntity(
    val list: List<ReceiveSupportEntityList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
