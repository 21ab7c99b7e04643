/*
 * One gift row whose liaoYiXia flag is its only var, so it alone can change after construction.
 */
package com.jalnotra.lib_service.model

data class ListOfPerformerRewardGiftList(
    val imgUrl: String,
    val name: String,
    val num: Int,
    val propConfigId: Int,
    val type: Boolean,
    var liaoYiXia: Boolean,
    val userCoin: Int,//用户余额
    val userPropNum: Int,//已送出数量
    val rewardId: Int,
)
