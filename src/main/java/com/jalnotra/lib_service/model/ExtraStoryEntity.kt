/*
 * Holds the special chapters of a story. The list may be null.
 */
package com.jalnotra.lib_service.model

data class ExtraStoryEntity(
    val specialChapters: List<SpecialChapter>?
)
