/*
 * All fields are val, though propList is a MutableList whose contents can still change.
 */
package com.jalnotra.lib_service.model

data class DailyTaskActiveList(
    val dailyTaskRewardLevelId: Int,
    val level: Int,
    val propList: MutableList<ExchangeEntityList>,
    val state: Int,
    val targetIntegral: Int
)
