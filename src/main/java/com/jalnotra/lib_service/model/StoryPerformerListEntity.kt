/*
 * Holds one page of StoryPerformerList items with paging counters.
 */
package com.jalnotra.lib_service.model

data class StoryPerformerListEntity(
    val list: List<StoryPerformerList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
