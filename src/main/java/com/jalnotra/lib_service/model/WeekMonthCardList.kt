/*
 * Plain data holder for a card offer; only state is mutable, so it can be updated in place.
 */
package com.jalnotra.lib_service.model

data class WeekMonthCardList(
    val cardId: Int,
    val goodsId: Int,
    val goodsType: Int,
    val isShow: String,
    val money: Int,
    val openState: Int,
    val remark: String,
    val imgUrl: String,
    var state: Int,
    val title: String
)
