/*
 * One reward item: image URL, name, count, type and ids.
 */
package com.jalnotra.lib_service.model

data class ChatGroupRewardList(
    val imgUrl: String,
    val name: String,
    val num: Int,
    val propConfigId: Int,
    val rewardId: Int,
    val type: Int
)
