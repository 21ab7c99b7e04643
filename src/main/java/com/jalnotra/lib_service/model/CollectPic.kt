/*
 * Holds one picture's names, cost and pay fields, and its rank, story and chapter ids.
 */
package com.jalnotra.lib_service.model

data class CollectPic(
    val cost: Int,
    val costType: Boolean,
    val id: Int,
    val isPay: Int,
    val picName: String,
    val picS: String,
    val picS2: String,
    val rankId: Int,
    val storyId: Int,
    val unlockChapterId: Int
)
