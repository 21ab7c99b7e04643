/*
 * Describes one recommended video chapter, linking story, chapter and sequence identifiers to its
 * video and image URLs.
 */
package com.jalnotra.lib_service.model

data class RecommendVideoListEntity(
    val storyId: Int,
    val name: String,
    val videoUrl: String,
    val chapterNum: Int,
    val storyChapterId: Int,
    val chapterSeqId: Int,
    val imgUrl: String,
    val chapterName: String,
)
