/*
 * Holds one page of circles with page number, size and totals.
 */
package com.jalnotra.lib_service.model

data class FindAllCircleEntity(
    val list: List<FindAllCircleList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
