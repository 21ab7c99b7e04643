/*
 * Holds one comment reply's author, text, creation time, ids and support count, and is
 * Java-serializable.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class StoryInfoCommentReply(
    val avatar: String, val content: String, val createTime: Int, val id: Int,
    val userId: Int, val nickname: String, val supportNum: Int,
):Serializable
