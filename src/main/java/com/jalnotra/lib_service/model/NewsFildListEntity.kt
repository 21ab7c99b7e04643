/*
 * One page of news items, with page number, page size and totals.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class NewsFildListEntity(
    val list: List<ListBean>?,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
) {
    /**
     * Each item is Serializable. The page wrapper is not.
     */
    data class ListBean(
        val title: String?,
        val content: String?,
        val createTime: String?,
        val image: String?
    ) : Serializable
}
