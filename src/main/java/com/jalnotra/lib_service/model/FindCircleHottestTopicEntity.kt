/*
 * One page of hottest circle topics with page number, page size and totals.
 */
package com.jalnotra.lib_service.model

data class FindCircleHottestTopicEntity(
    val list: List<FindCircleHottestTopicList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
