/*
 * Models one circle topic post with text, images, an optional video file and counters; Java
 * serialization is possible because it implements Serializable.
 */
package com.jalnotra.lib_service.model

import java.io.File
import java.io.Serializable

/**
 * supportNum, state, socialCircleId and videoFile are var, so equals and hashCode change when they
 * are edited.
 */
data class AllCircleTopicList(
    val content: String?,
    val avatar: String?,
    val createTime: Int,
    val id: Int,
    val imgUrl: String?,
    val imgUrls: List<String>?,
    val name: String?,
    val nickname: String?,
    var supportNum: Int,
    val commentNum: Int,
    val title: String?,
    var state: Int,
    var socialCircleId: Int,
    val userId: Int,
    var videoFile: File?
) : Serializable
