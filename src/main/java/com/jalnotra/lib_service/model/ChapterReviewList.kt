package com.jalnotra.lib_service.model

import java.io.Serializable

/**
 * Serializable, so an episode page keeps its chapters in its arguments.
 */
data class ChapterReviewList(
    val chapterId: Int,
    val chapterName: String,
    val chapterIdName: String,
    val chapterImgUrl: String,
    val chapterNodeId: Int,
    val isPayed: Int,
    val chapterAutoPay: Int,
    val pay: Int,
    val chapterTitle: String,
    val storyId: Int,
    val userChapterFinishes: List<UserChapterFinishe>,
    val userId: Int,
    val storyChapterId: Int
) : Serializable
