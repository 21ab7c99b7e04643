/*
 * Wraps one page of CircleHotList items with page number, size and totals.
 */
package com.jalnotra.lib_service.model

data class CircleHotListEntity(
    val list: List<CircleHotList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
