/*
 * Immutable record of one reply entry, where imgUrl is the only nullable field and every other
 * string or number is required.
 */
package com.jalnotra.lib_service.model

data class ReceiveReplyEntityList(
    val avatar: String,
    val imgUrl: String?,
    val isReaded: Int,
    val myContent: String,
    val myUserId: Int,
    val nickname: String,
    val publishTime: Int,
    val topicOrCommentId: Int,
    val topicId: Int,
    val pid: Int,
    val type: Int,
    val userContent: String,
    val userId: Int
)
