/*
 * Holds a non-null mutable list of DailyTaskActiveList items alongside currency and two integral
 * values.
 */
package com.jalnotra.lib_service.model

data class DailyTaskActiveEntity(
    val currency: Int,
    val list: MutableList<DailyTaskActiveList>,
    val targetIntegral: Int,
    val todayIntegral: Int
)
