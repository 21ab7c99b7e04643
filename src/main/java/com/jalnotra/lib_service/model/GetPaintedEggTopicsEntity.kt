/*
 * Holds a list of entries together with page number, page size and total counters.
 */
package com.jalnotra.lib_service.model

data class GetPaintedEggTopicsEntity(
    val list: List<GetPaintedEggTopicsList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
