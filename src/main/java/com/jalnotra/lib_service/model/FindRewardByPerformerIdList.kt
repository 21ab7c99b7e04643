/*
 * One row of the paged reward list, with every field non-null.
 */
package com.jalnotra.lib_service.model

data class FindRewardByPerformerIdList(
    val avatar: String,
    val createTime: Int,
    val id: Int,
    val nickname: String,
    val reward: Int
)
