package com.jalnotra.lib_service.model

/** What a story share shows: title, text, link and picture. */
data class HomeShareEntity(
    val title: String?,
    val content: String?,
    val url: String?,
    val image: String?
)
