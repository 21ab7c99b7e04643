package com.jalnotra.lib_service.model

import java.io.Serializable

/**
 * One watch record for a long story; must stay Serializable, or serializing the page that holds it
 * fails.
 */
data class UserGetStorySpeedList(
    val chapterSeq: String,//剧集名称
    val createTime: Int,//最后观看时间
    val endChapterNodeId: Int,//长剧结束章节
    val id: Int, //播放记录ID
    val lastChapterNodeId: Int, //上次播放的章节节点ID
    val lastChapterSeqId: Int, //上次播放的章节ID
    val lastPlayTime: Int, //播放进度
    val name: String,//长剧名称
    val startChapterNodeId: Int,//长剧起始章节
    val storyId: Int,//长剧ID
    val userId: Int, //用户ID
    val watchedChapterNum: Int,//观看集数
    val storyName: String,
    val storyChapterId: Int,
) : Serializable
