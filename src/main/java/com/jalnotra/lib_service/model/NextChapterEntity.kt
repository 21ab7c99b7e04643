/*
 * Carries chapter, node and story ids and two chapter names, each nullable.
 */
package com.jalnotra.lib_service.model

data class NextChapterEntity(
    val mChapterId: Int?,
    val chapterNodeId: Int?,
    val mStoryId: Int?,
    val chapterName: String?,
    val chapterIdName: String?
)
