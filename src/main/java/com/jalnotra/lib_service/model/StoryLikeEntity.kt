/*
 * Holds one page of HomePageStoryListEntity items with paging counters.
 */
package com.jalnotra.lib_service.model

data class StoryLikeEntity(
    val list: List<HomePageStoryListEntity>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
