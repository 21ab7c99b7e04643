/*
 * One banner record with two image fields, a type code, a linked story or book id, and start and
 * end times.
 */
package com.jalnotra.lib_service.model

data class FindBannersListBean(
    val description: String,
    val endTime: Int,
    val id: Int,
    val image: String,
    val imgUrl: String,         //图片地址
    val startTime: Int,
    val storyId: Int,           //故事或书籍id
    val type: Int
)
