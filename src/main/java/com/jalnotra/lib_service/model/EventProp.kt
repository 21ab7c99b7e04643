/*
 * Immutable record of one prop's image, name, quantity, id and type.
 */
package com.jalnotra.lib_service.model

data class EventProp(
    val imgUrl: String,
    val name: String,
    val num: Int,
    val propId: Int,
    val propType: Int
)
