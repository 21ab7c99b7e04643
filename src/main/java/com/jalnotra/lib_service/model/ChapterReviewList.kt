package com.jalnotra.lib_service.model

/**
 * Unlike the chapter-finish models this is not Serializable, so it cannot be passed as a
 * Serializable extra as it stands.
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
)
