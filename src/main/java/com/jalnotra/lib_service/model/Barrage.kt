/*
 * Models one barrage entry tied to a story, chapter and chapter node; it implements Serializable.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class Barrage(
    val chapterId: Int,
    val chapterNodeId: Int,
    val content: String,
    val createTime: Int,
    val id: Int,
    val isDelete: Boolean,
    val isFree: Boolean,
    val storyId: Int,
    val type: Int,
    val userId: Int
):Serializable
