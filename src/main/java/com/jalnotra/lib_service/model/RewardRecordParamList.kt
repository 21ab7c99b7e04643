/*
 * Same five fields as RewardRecordParam but a distinct type, so converting needs explicit copying.
 */
package com.jalnotra.lib_service.model

data class RewardRecordParamList(
    val avatar: String,
    val createTime: Int,
    val id: Int,
    val nickname: String,
    val reward: Int
)
