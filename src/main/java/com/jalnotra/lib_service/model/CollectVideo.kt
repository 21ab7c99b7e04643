/*
 * Immutable value type pairing Int fields cost, id, isPay and type with five String fields.
 */
package com.jalnotra.lib_service.model

data class CollectVideo(
    val cost: Int,
    val freeVideo: String,
    val fullVideo: String,
    val id: Int,
    val isPay: Int,
    val payVideo: String,
    val pic: String,
    val type: Int,
    val videoName: String
)
