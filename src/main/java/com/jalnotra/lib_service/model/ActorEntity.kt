/*
 * Response wrapper pairing a status code and message with one ActorData.
 */
package com.jalnotra.lib_service.model

data class ActorEntity(
    val code: Int,
    val data: ActorData,
    val msg: String
)
