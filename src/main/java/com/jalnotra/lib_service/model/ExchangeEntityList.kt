/*
 * One exchange item; its String and Int fields support Java serialization.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class ExchangeEntityList(
    val imgUrl: String,
    val name: String,
    val num: Int,
    val propId: Int,
    val propType: Int
):Serializable
