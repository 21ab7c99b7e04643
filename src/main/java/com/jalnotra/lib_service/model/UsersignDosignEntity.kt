/*
 * Plain value holding one sign-in result: days, image and reward.
 */
package com.jalnotra.lib_service.model

data class UsersignDosignEntity(
    val days: Int,
    val id: Int,
    val imgUrl: String,
    val result: String,
    val reward: String
)
