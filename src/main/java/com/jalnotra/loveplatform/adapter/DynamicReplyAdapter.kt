/*
 * Binds each reply shown in a comment row's nested list as the nickname, a full-width colon, then
 * the reply text. safe() is applied to both the nickname and the content.
 */
package com.jalnotra.loveplatform.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.SocialCircleTopicCommentReply
import com.jalnotra.loveplatform.R

class DynamicReplyAdapter :
    BaseQuickAdapter<SocialCircleTopicCommentReply, BaseViewHolder>(R.layout.item_dynamic_reply) {

    override fun convert(holder: BaseViewHolder, item: SocialCircleTopicCommentReply) {
        holder.setText(R.id.tv_name, item.nickname.safe() + "：")
        holder.setText(R.id.tv_content, item.content.safe())
    }
}
