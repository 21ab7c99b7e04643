/*
 * Immutable paged result holding ReceiveReplyEntityList items plus the paging counts.
 */
package com.jalnotra.lib_service.model

data class ReceiveReplyEntity(
    val list: List<ReceiveReplyEntityList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
