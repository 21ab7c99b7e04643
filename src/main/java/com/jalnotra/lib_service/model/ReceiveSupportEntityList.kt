/*
 * Immutable record of one support entry, where only imgUrl may be null and data class equality
 * compares all twelve fields.
 */
package com.jalnotra.lib_service.model

data class ReceiveSupportEntityList(
    val avatar: String,
    val content: String,
    val imgUrl: String?,
    val isReaded: Int,
    val myUserId: Int,
    val nickname: String,
    val publishTime: Int,
    val topicOrCommentId: Int,
    val topicId: Int,
    val pid: Int,
    val type: Int,
    val userId: Int
)
