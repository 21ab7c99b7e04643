/*
 * Immutable record of one reward entry with text profile fields, integer ids and counts, and a
 * Boolean sex flag.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java object serialization; every field type
 * here is itself serializable.
 */
data class FindPerformerRewardByUserIdList(
    val address: String,
    val avatar: String,
    val birthday: String,
    val constellation: String,
    val desc: String,
    val id: Int,
    val job: String,
    val realName: String,
    val reward: Int,
    val totalHot: Int,
    val sex: Boolean,
    val userId: Int
) : Serializable
