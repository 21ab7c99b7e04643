/*
 * Holds a performer's name, avatar, user id and performer id, and is Java-serializable.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class StoryPerformer(
    val avatar: String,
    val performer: String,
    val userId: Int,
    val performerId: Int,
): Serializable
