/*
 * One prize entry keyed by day with an isSign flag; Serializable, so every field must also be
 * serializable.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class SignPrizeList(
    val imgUrl: String,
    val isSign: Boolean,
    val day: Int,
    val name: String
):Serializable
