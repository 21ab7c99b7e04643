/*
 * Groups collected pictures and collected videos as two separate lists.
 */
package com.jalnotra.lib_service.model

data class StoryRecallEntity(
    val collectPics: List<CollectPic>,
    val collectVideos: List<CollectVideo>
)
