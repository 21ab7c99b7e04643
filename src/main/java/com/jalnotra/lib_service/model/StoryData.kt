/*
 * Plain data record, not Serializable; like and watch are Doubles.
 */
package com.jalnotra.lib_service.model

data class StoryData(
    val id: Int,
    val content: String,
    val img:String,
    val like:Double,
    val name:String,
    val progress:String,
    val watch:Double
)
