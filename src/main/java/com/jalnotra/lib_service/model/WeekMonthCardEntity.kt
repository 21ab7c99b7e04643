/*
 * One page of card entries, where only the list may be null.
 */
package com.jalnotra.lib_service.model

data class WeekMonthCardEntity(
    val list: List<WeekMonthCardList>?,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
