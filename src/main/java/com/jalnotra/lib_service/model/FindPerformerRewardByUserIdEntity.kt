/*
 * Wraps one page of reward entries with page number, page size and total counters.
 */
package com.jalnotra.lib_service.model

data class FindPerformerRewardByUserIdEntity(
    val list: List<FindPerformerRewardByUserIdList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
