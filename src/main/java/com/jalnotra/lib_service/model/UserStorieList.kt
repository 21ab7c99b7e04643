/*
 * Holds one story's display text, counters, media and participant lists as a Java-serializable
 * value; only the isFocus field can be changed.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

/**
 * Serializing this object also writes both nested lists, so their element types must be
 * serializable too.
 */
data class UserStorieList(
    val bgImageUrl: String,
    val description: String,
    val id: Int,
    val state: Int,
    val name: String,
    val viewNum: Int,
    val chapterNum: Int,
    val updateChapterNum: Int,
    val watchedChapterNum: Int,
    val videoUrl: String,
    val type: String,
    val storyRewardUsers: List<StoryRewardUser>,
    val storyPerformers: List<StoryPerformer>,
    val supportNum: String,
    val totalHot: String,
    var isFocus: Int,
    val source: String

) : Serializable
