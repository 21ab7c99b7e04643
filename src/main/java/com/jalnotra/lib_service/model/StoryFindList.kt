/*
 * Plain data for one listed story, holding text fields, integer counts and codes, and lists of
 * performers and reward users.
 */
package com.jalnotra.lib_service.model

/**
 * Only isFocus is a var, and changing it also changes equals and hashCode.
 */
data class StoryFindList(
    val bgImageUrl: String,
    val description: String,
    val id: Int,
    var isFocus: Int,
    val name: String,
    val storyPerformers: List<StoryPerformer>,
    val storyRewardUsers: List<StoryRewardUser>,
    val supportNum: Int,
    val totalHot: Int,
    val type: Int,
    val userId: Int,
    val version: Int,
    val state: Int,
    val videoUrl: String,
    val viewNum: Int
)
