/*
 * This file shows each answer option's content text in one row.
 */
package com.jalnotra.loveplatform.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.Option
import com.jalnotra.loveplatform.R

/**
 * The story's answer options; StoryTextDialog handles the clicks.
 */
class StoryTextAdapter : BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_story_text) {

    /**
     * Sets tv_story_text to the option's content.
     */
    override fun convert(holder: BaseViewHolder, item: Option) {
        holder.setText(R.id.tv_story_text, item.content.safe())
    }
}
