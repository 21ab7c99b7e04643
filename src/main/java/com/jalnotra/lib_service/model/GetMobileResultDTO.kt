/*
 * A server reply that carries a mobile number, which may be null.
 */
package com.jalnotra.lib_service.model

data class GetMobileResultDTO(
    val mobile: String?
)
