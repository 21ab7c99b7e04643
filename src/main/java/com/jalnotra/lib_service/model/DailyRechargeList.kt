/*
 * Only state can be reassigned after construction; propList is a nullable mutable list of
 * EventProp.
 */
package com.jalnotra.lib_service.model

data class DailyRechargeList(
    val bannerUrl: String,
    val dailyRechargeId: Int,
    val isShow: String,
    val name: String,
    val propList: MutableList<EventProp>?,
    var state: Int
)
