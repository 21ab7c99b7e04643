/*
 * Holds one page of reward rows with its paging and total counts.
 */
package com.jalnotra.lib_service.model

data class FindRewardByPerformerIdEntity(
    val list: List<FindRewardByPerformerIdList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
