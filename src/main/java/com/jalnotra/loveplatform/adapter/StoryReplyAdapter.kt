/*
 * Binds each story comment reply to a row of item_dynamic_reply, showing the replier's nickname
 * and then the reply text.
 */
package com.jalnotra.loveplatform.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.StoryInfoCommentReply
import com.jalnotra.loveplatform.R

class StoryReplyAdapter :
    BaseQuickAdapter<StoryInfoCommentReply, BaseViewHolder>(R.layout.item_dynamic_reply) {

    override fun convert(holder: BaseViewHolder, item: StoryInfoCommentReply) {
        // A full-width colon follows the name, so the two views read as one "name：content" line.
        holder.setText(R.id.tv_name, item.nickname.safe() + "：")
        holder.setText(R.id.tv_content, item.content.safe())
    }
}
