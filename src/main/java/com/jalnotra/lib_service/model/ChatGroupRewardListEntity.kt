/*
 * Wraps one page of reward items with page number, size and totals.
 */
package com.jalnotra.lib_service.model

data class ChatGroupRewardListEntity(
    val list: List<ChatGroupRewardList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
