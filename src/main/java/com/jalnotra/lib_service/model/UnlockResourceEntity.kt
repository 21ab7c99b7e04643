package com.jalnotra.lib_service.model

/**
 * @Description 解锁短剧金币折扣、高送长剧券解锁
 */
data class UnlockResourceEntity(
    val userStoryCouponImgUrl: String, //礼券兑换图片
    val userStoryCoupon: Int,//高送券数量
    val coin: Int,//剩余金币
)
