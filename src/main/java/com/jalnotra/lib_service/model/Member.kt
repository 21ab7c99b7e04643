/*
 * Read-only record of a user's id, nickname, avatar and hot count.
 */
package com.jalnotra.lib_service.model

data class Member(
    val avatar: String,
    val hot: Int,
    val nickName: String,
    val userId: Int
)
