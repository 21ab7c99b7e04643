/*
 * One page of chapter reviews, together with its paging numbers.
 */
package com.jalnotra.lib_service.model

data class ChapterReviewEntity(
    val list: List<ChapterReviewList>?,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
