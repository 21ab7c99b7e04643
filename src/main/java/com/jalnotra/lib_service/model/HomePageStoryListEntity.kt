/*
 * One story entry with image and video URLs, corner label and colour, chapter counts, performers
 * and view count, all read-only.
 */
package com.jalnotra.lib_service.model

data class HomePageStoryListEntity(
    val imgUrl: String,
    val remark: String,
    val storyId: Int,
    val corner: String,//角标文案
    val cornerRgb: String,
    val currentChapter: Int,//当前更新到第几集
    val totalChapter: Int,//总集数(剧集)
    val videoUrl: String,
    val storyPerformers: List<StoryPerformer>,
    val viewNum: Int,
    val storyName: String
)
