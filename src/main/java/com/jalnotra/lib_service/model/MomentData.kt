/*
 * Read-only record of an id, avatar, name, integer time, content text and image.
 */
package com.jalnotra.lib_service.model

data class MomentData(
    val id: Int,
    val avatar: String,
    val name: String,
    val time: Int,
    val content: String,
    val img: String
)
