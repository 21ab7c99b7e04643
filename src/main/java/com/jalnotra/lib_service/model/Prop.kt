/*
 * Holds a prop's image URL, name and count num, plus the integer ids propConfigId and storyId.
 */
package com.jalnotra.lib_service.model

data class Prop(
    val imgUrl: String,
    val name: String,
    val num: Int,
    val propConfigId: Int,
    val storyId: Int
)
