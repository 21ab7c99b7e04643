/*
 * Immutable record of a group with its member list and play and push URLs; unlike the models
 * above, it is not Serializable.
 */
package com.jalnotra.lib_service.model

data class ChatGroupDetailEntity(
    val avatar: String,
    val groupId: String,
    val groupName: String,
    val hot: Int,
    val liveUserId: Int,
    val memberList: List<Member>,
    val nickName: String,
    val playUrl: String,
    val pushUrl: String
)
