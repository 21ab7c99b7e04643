/*
 * Pairs a non-null nickname with an integer create_time and nothing more.
 */
package com.jalnotra.lib_service.model

data class FindRewardByUserIdEntity(
    val create_time: Int,
    val nickname: String
)
