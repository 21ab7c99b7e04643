/*
 * One gift pack with price, props and text; button and state are mutable, the rest fixed.
 */
package com.jalnotra.lib_service.model

data class GiftPackList(
    var button: String,
    val giftPackId: Int,
    val goodsId: Int,
    val goodsType: Int,
    val isShow: String,
    val money: Int,
    val propList: List<EventProp>?,
    val remark: String,
    var state: Int,
    val title: String)
