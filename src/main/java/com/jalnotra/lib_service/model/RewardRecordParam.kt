/*
 * Immutable reward entry pairing an avatar and nickname with an integer reward.
 */
package com.jalnotra.lib_service.model

data class RewardRecordParam(
    val avatar: String,
    val createTime: Int,
    val id: Int,
    val nickname: String,
    val reward: Int
)
