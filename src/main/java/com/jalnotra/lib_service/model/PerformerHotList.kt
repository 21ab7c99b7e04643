/*
 * Plain data record for one performer entry: profile fields, reward figures and a nested list of
 * reward records.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

/**
 * totalHot is the only var, so it alone can change after construction; Java serialization also
 * fails unless the nested list elements are serializable.
 */
data class PerformerHotList(
    val address: String,
    val avatar: String,
    val birthday: String,
    val constellation: String,
    val desc: String,
    val id: Int,
    val job: String,
    val realName: String,
    val reward: Int,
    var totalHot: Int,
    val sex: Boolean,
    val rewardRecordParams: List<RewardRecordParamList>,
    val userId: Int,
    val works: List<String>
) : Serializable {
}
