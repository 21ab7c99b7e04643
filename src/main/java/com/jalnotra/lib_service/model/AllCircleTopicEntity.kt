/*
 * Holds one page of circle topics with its page number, page size and totals.
 */
package com.jalnotra.lib_service.model

data class AllCircleTopicEntity(
    val list: List<AllCircleTopicList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
