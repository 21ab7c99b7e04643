package com.jalnotra.lib_service.model

import java.io.Serializable

/**
 * 剧集（章节）模型
 * @param bannerPic  解锁界面底图
 * @param curCost  当前价格
 * @param remark  价格描述
 * @param freeVideo  解锁前播放视频
 * @param fullVideo  解锁后播放视频
 * @param id  视频ID
 * @param initCost  初始价格
 * @param sale 价格打折数
 * @param storyId  所属小说ID
 * @param isPay  是否已付费标志
 * @param unlockChapterId  解锁剧集的ID
 * */
data class SpecialChapter(
    val bannerPic: String,
    val costType: Boolean,
    val curCost: Int,
    val remark: String,
    val freeVideo: String,
    val fullVideo: String,
    val id: Int,
    val initCost: Int,
    val payVideo: String,
    val pic: String,
    val sale: Int,
    val storyId: Int,
    val isPay: Boolean,
    val unlockChapterId: Int
):Serializable
