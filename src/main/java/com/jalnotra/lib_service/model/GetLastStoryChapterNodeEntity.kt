/*
 * Holds one story chapter node as plain data: text, media references, cost and currency counters,
 * optional choices and an optional next-node id. Nullable fields may be absent, and coin is the
 * only field that can change after construction.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

/**
 * Java serialization of an instance only succeeds if every Barrage, Option and list object it
 * holds is serializable as well.
 */
data class GetLastStoryChapterNodeEntity(
    val barrages: List<Barrage>,
    val bgPic: String?,
    val bgm: String,
    val chapterId: Int,
    val canReturn:Int,
    val chapterName: String,
    val chapterIdName: String,
    val chapterNodeId: Int,
    val chooseStoryId: Int,
    var coin:Int,
    val coinCost: Int,
    val content: String,
    val id: Int,
    val loveAdd: Int,
    val nameBg: Int,
    val namePos: Int,
    val nextNodeId: String?,
    val options: List<Option>?,
    val pic: String,
    val rolePic: String?,
    val storyName: String,
    val storyId: Int,
    val userStoryCouponImgUrl: String,
    val userStoryCoupon: Int,
    val userKeyImgUrl: String,
    val userKey: Int,
    val pay: Int,
    val isPayed: Int,
    val video: String?
) : Serializable
