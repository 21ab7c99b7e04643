/*
 * Holds one user's avatar, nickname, signature, integer id and integer follow state, all non-null.
 */
package com.jalnotra.lib_service.model

data class NewfansEntityList(
    val avatar: String,
    val followState:Int,
    val nickname: String,
    val personalSign: String,
    val userId:Int
)
