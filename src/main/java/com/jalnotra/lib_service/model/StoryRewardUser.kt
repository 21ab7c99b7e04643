package com.jalnotra.lib_service.model

import java.io.Serializable

/**
 * @Description 高送长剧 — 排行榜用户数据
 */
data class StoryRewardUser(
    val avatar: String,
    val nickName: String,
    val userId: Int,
) : Serializable
