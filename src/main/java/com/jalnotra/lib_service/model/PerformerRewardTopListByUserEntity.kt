/*
 * Holds one page of PerformerRewardTopListByUserList rows with the same four paging counters.
 */
package com.jalnotra.lib_service.model

data class PerformerRewardTopListByUserEntity(
    val list: List<PerformerRewardTopListByUserList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
