/*
 * Pairs a result object with its response code, message and request id.
 */
package com.jalnotra.lib_service.model

data class GetMobileByTokenEntity(
    val code: String,
    val getMobileResultDTO: GetMobileResultDTO,
    val message: String,
    val requestId: String
)
