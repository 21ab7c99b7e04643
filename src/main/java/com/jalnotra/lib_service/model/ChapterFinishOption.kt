/*
 * Immutable, Serializable record of one option: its branch text plus the chapter, node, story and
 * user ids it belongs to.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class ChapterFinishOption(
    val branchContent: String,
    val chapterId: Int,
    val chapterNodeId: Int,
    val createTime: Int,
    val id: Int,
    val isPayBranch: Boolean,
    val storyId: Int,
    val userId: Int
) : Serializable
