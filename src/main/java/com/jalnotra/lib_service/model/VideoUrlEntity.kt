/*
 * Carries the address of the login video, which may be null.
 */
package com.jalnotra.lib_service.model

data class VideoUrlEntity(
    val loginVideoUrl: String?
)
