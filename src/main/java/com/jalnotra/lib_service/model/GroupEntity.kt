/*
 * Holds an integer code, a message string and a list of GroupData, all read-only.
 */
package com.jalnotra.lib_service.model

data class GroupEntity(
    val code: Int,
    val data: List<GroupData>,
    val msg: String
)
