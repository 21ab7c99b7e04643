/*
 * Holds one page of UserGetStorySpeedList records and their paging counts, all Java-serializable.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class UserGetStorySpeedEntity(
    val list: MutableList<UserGetStorySpeedList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
) : Serializable
