/*
 * One hottest-topic entry with its name, title, text, image and like count.
 */
package com.jalnotra.lib_service.model

/**
 * nickname is typed Any, so callers must check its runtime type before use.
 */
data class FindCircleHottestTopicList(
    val content: String,        //话题内容
    val createTime: Int,        //创建时间
    val imgUrl: String,         //配图
    val name: String,           //话题名称
    val nickname: Any,
    val supportNum: Int,        //被点赞次数
    val title: String           //话题标题
)
