/*
 * Holds a performer's identity, reward records, and the top user's id, name and avatar.
 */
package com.jalnotra.lib_service.model

data class StoryPerformerList(
    val name: String,
    val performerAvatar: String,
    val rewardRecordParams: List<RewardRecordParam>,
    val topUserAvatar: String,
    val performerId: Int,
    val userId: Int,
    val topUserId: Int,
    val topUserName: String,
)
