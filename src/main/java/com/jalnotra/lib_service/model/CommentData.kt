/*
 * Immutable value record of an id, a number and text content, compared field by field.
 */
package com.jalnotra.lib_service.model

data class CommentData(
    val id: Int,
    val num: Int,
    val content: String
)
