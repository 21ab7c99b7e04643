/*
 * Pairs an integer code and message text with a non-null MomentData payload.
 */
package com.jalnotra.lib_service.model

data class MomentListEntity(
    val code: Int,
    val data: MomentData,
    val msg: String
)
