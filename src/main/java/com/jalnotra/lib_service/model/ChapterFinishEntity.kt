/*
 * Bundles ChapterFinishOption entries with a current and a next StoryChapter, either of which may
 * be null, plus integer fields; only isPayed can change after construction.
 */
package com.jalnotra.lib_service.model

import java.io.Serializable

data class ChapterFinishEntity(
    val options: List<ChapterFinishOption>,
    val perfit: Int,
    val storyChapter: StoryChapter?,
    val nextChapter:StoryChapter?,
    val total: Int,
    var isPayed:Int,
    val chapterAutoUnlock:Int,
    val coin:Int
) : Serializable
