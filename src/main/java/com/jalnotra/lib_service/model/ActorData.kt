/*
 * Describes one actor with profile text, works and an image reference.
 */
package com.jalnotra.lib_service.model

data class ActorData(
    val id: Int,
    val name: String,
    val profession: String,
    val birthday: String,
    val info: String,
    val works: String,
    val img: String
)
