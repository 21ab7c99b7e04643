/*
 * Immutable record of one daily task entry: integer ids and counts, plus image URL, name and
 * description text.
 */
package com.jalnotra.lib_service.model

data class FindDailyTasksList(
    val dailyTaskId: Int,
    val imgUrl: String,
    val integral: Int,
    val num: Int,
    val state: Int,
    val taskName: String,
    val type: Int,
    val desc:String,
    val userFinishTaskNum: Int,
    val taskNum: Int,
    val userNum: Int
)
