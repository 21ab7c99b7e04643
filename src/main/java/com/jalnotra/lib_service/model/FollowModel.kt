/*
 * Carries one read-only integer state and no other data.
 */
package com.jalnotra.lib_service.model

data class FollowModel(
    val state: Int
)
