/*
 * Holds one page of recommended story types, with a list that cannot be null.
 */
package com.jalnotra.lib_service.model

data class RecommendStoryTypeEntity(
    val list: List<RecommendStoryTypeList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
