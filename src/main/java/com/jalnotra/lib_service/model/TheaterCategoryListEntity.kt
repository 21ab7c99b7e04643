package com.jalnotra.lib_service.model

/**
 * @Description 短剧分类列表
 */
data class TheaterCategoryListEntity(
    val id: Int,//分类ID
    val categoryName: String           // 分类名称
)
