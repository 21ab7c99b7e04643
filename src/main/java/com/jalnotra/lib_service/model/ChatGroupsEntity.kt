/*
 * Wraps one page of ChatGroups items with page number, size and totals.
 */
package com.jalnotra.lib_service.model

data class ChatGroupsEntity(
    val list: List<ChatGroups>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
