/*
 * Carries one read-only integer freeTimes value and no other data.
 */
package com.jalnotra.lib_service.model

data class FreeTimeModel(
    val freeTimes: Int
)
