/*
 * Immutable record holding integer ids, a type code, an integer creation time and text content.
 */
package com.jalnotra.lib_service.model

data class FindList(
    val chapterId: Int,
    val chapterNodeId: Int,
    val content: String,
    val createTime: Int,
    val id: Int,
    val storyId: Int,
    val type: Int,
    val userId: Int
)
