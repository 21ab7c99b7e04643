/*
 * Holds one comment on a story or social-circle topic, with its author, like state and replies.
 * Serializable lets the whole object, reply lists included, pass through Java serialization.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

/**
 * state and supportNum are the only var fields, so a like toggle can change them in place.
 */
data class FindAllStoryInfoCommentList(
    val avatar: String,         //用户头像
    val content: String,        //评论内容
    val createTime: Int,        //评论创建时间
    val id: Int,                //评论id
    val userId: Int,            //评论发布人id
    var state:Int,   //是否点赞
    val nickname: String,       //评论发布人呢称
    val storyId: Int,           //评论所属故事id
    val storyInfoCommentReplies: List<StoryInfoCommentReply>,                       //故事类评论详情
    val socialCircleTopicCommentReplyList: List<SocialCircleTopicCommentReply>,     //社交圈评论详情
    var supportNum: Int,        //评论点赞总数
) : Serializable
