/*
 * One reply with its author's id, nickname and avatar, its text, creation time and support count;
 * Serializable.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class SocialCircleTopicCommentReply(
    val avatar: String,
    val content: String,
    val createTime: Int,
    val id: Int,
    val userId: Int,
    val nickname: String,
    val supportNum: Int
):Serializable
