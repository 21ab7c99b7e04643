/*
 * Plain data for one story; unlike StoryFindList it lacks type and adds reward, source and
 * isSupport.
 */
package com.jalnotra.lib_service.model

/**
 * isFocus is typed Any here, and supportNum and isSupport are var.
 */
data class StoryGetByIdEntity(
    val bgImageUrl: String,
    val description: String,
    val id: Int,
    val isFocus: Any,
    val name: String,
    val reward: Int,
    val source: Int,
    val state: Int,
    val storyPerformers: List<StoryPerformer>,
    val storyRewardUsers: List<StoryRewardUser>,
    var supportNum: Int,
    val totalHot: Int,
    val userId: Int,
    val version: Int,
    val videoUrl: String,
    var isSupport: Int,
    val viewNum: Int
)
