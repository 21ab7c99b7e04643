/*
 * Holds one circle's images, member and topic counts, introduction and content entries; joinState
 * is the only var, so it alone can change after construction.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class FindAllCircleList(
    val id: Int,
    val imgUrls: List<String>,
    val memberNum: Int,
    var joinState: Int,
    val name: String,
    val introduction: String,
    val socialCircleListContent: List<SocialCircleContent>,
    val topicNum: Int
):Serializable
