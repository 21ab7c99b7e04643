/*
 * Pairs a mutable list of daily task entries with two integer task counts.
 */
package com.jalnotra.lib_service.model

data class FindDailyTasksEntity(
    val list: MutableList<FindDailyTasksList>,
    val taskFinishNum: Int,
    val taskNum: Int
)
