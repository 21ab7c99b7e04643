/*
 * Per-user reward row; it implements Serializable, which its page wrapper
 * PerformerRewardTopListByUserEntity does not.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class PerformerRewardTopListByUserList(
    val avatar: String,
    val nickname: String,
    val personalSign: String,
    val reward: Int,
    val userId: Int
):Serializable
