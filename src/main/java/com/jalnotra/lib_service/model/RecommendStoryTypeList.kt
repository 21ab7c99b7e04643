/*
 * Describes one recommended story with its chapter progress, corner label, images, performers and
 * more stories to recommend. Every field is declared non-null.
 */
package com.jalnotra.lib_service.model

data class RecommendStoryTypeList(

    val corner : String,
    val cornerRgb : String,
    val currentChapter : Int,
    val totalChapter : Int,
    val bgImgUrl : String,
    val imgUrl : String,
    val moreRecommend : List<HomePageStoryListEntity>,
    val storyPerformers : List<StoryPerformer>,
    val remark : String,
    val sort : Int,
    val storyId : Int,
    val storyName : String,
    val type : Int,
    val typeName : String
)
