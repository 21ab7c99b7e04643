/*
 * Holds one topic entry: images, video, text, date, open state and topic id.
 */
package com.jalnotra.lib_service.model

data class GetPaintedEggTopicsList(
    val backgroundImgUrl: String,
    val bigImgUrl: String,
    val circleImgUrl: String,
    val content: String,
    val dateTime: String,
    val openState: Int,
    val title: String,
    val topicId: Int,
    val videoUrl: String
)
