/*
 * One page of StoryFindList items plus its paging counts.
 */
package com.jalnotra.lib_service.model

data class StoryFindListEntity(
    val list: List<StoryFindList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
