/*
 * Holds one page of UserStorieList items with the same paging fields as
 * UserPersonalDetailsPageEntity.
 */
package com.jalnotra.lib_service.model

data class UserStorieEntity(
    val list: MutableList<UserStorieList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
