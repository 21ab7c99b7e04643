/*
 * Holds one page of UserPersonalDetailsPageList entries with the page number, page size, total
 * count and total pages.
 */
package com.jalnotra.lib_service.model

data class UserPersonalDetailsPageEntity(
    val list: MutableList<UserPersonalDetailsPageList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
