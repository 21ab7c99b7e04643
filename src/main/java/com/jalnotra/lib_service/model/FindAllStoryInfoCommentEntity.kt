/*
 * Holds one page of story comments with the usual paging counters.
 */
package com.jalnotra.lib_service.model

data class FindAllStoryInfoCommentEntity(
    val list: List<FindAllStoryInfoCommentList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
