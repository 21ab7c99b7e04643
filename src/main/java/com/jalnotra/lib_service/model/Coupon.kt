/*
 * Immutable record holding two strings, imgUrl and name, plus three Int fields.
 */
package com.jalnotra.lib_service.model

data class Coupon(
    val imgUrl: String,
    val name: String,
    val num: Int,
    val propConfigId: Int,
    val storyId: Int
)
