package com.jalnotra.lib_service.model

/**
 * lastVersion is the newest version name; update lists the version names for which the update is
 * optional; download is the APK address.
 */
data class UpdateModel(
    val lastVersion: String?,
    val update: List<String>?,
    val download: String?,
    val title: String?,
    val content: String?
)
