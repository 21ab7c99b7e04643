/*
 * Serializable chapter record tying a storyId to its startChapterNodeId and endChapterNodeId, plus
 * sequence, name and pay fields.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class StoryChapter(
    val chapterSeq: String,
    val chapterSeqId: Int,
    val createTime: Int,
    val endChapterNodeId: Int,
    val id: Int,
    val name: String,
    val pay: Int,
    val startChapterNodeId: Int,
    val storyId: Int
):Serializable
