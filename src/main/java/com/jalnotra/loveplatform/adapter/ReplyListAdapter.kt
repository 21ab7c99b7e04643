/*
 * Shows a paged list of received replies, with load-more support from LoadMoreModule. Tapping a
 * row opens the topic's detail page, and tapping the avatar opens the replier's personal page
 * instead. Each row loads the avatar and an optional attached image with Coil, then shows or hides
 * views according to the read flag and the reply type.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.visible
import com.jalnotra.lib_service.model.ReceiveReplyEntityList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.DynamicDetailActivity
import com.jalnotra.loveplatform.activity.PersonalDynamicActivity
import com.jalnotra.loveplatform.utils.DateUtil

/**
 * 回复消息列表
 */
class ReplyListAdapter :
    BaseQuickAdapter<ReceiveReplyEntityList, BaseViewHolder>(R.layout.item_reply_list),
    LoadMoreModule {

    init {
        // The avatar must be registered as a child click view, otherwise the child click listener
        // below never receives its taps.
        addChildClickViewIds(R.id.shape_avatar)

        // The item is looked up by its position at tap time and passes its topicId to the detail
        // screen.
        setOnItemClickListener { _, _, position ->
            DynamicDetailActivity.start(context, getItem(position).topicId)
        }

        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            // Only the avatar is registered, so this is the only branch that can fire.
            when (view.id) {
                R.id.shape_avatar -> PersonalDynamicActivity.start(context, item.userId)
            }
        }
    }
    override fun convert(holder: BaseViewHolder, item: ReceiveReplyEntityList) {
        holder.run {

            val headImg = getView<ShapeableImageView>(R.id.shape_avatar)
            val messageImg = getView<AppCompatImageView>(R.id.img_image)

            val avatar = item.avatar.safe()
            headImg.context.imageLoader.enqueue(
                ImageRequest.Builder(headImg.context).data(avatar).target(headImg).apply {
                    // The default avatar is shown while the image loads and also when loading
                    // fails.
                    placeholder(R.mipmap.ic_default_avatar)
                    error(R.mipmap.ic_default_avatar)
                }.build()
            )

            setText(R.id.tv_msg_name, item.nickname.safe())
            // The spacer stays visible only for unread replies, so isReaded 0 shows it and 1 hides
            // it.
            setGone(R.id.view_space, item.isReaded != 0)
            setText(R.id.tv_love_last_time, DateUtil.getTimeFormatText(item.publishTime))
            setText(R.id.tv_content, item.userContent.safe())
            // For type 1 both the my-name label and the content text are hidden, and any other
            // type shows both.
            setGone(R.id.tv_my_name, item.type == 1)
            setGone(R.id.tv_content, item.type == 1)

            // Both branches set visibility explicitly, so a recycled row never keeps the previous
            // row's image state. A null or empty URL hides the view.
            if (item.imgUrl.isNullOrEmpty()) {
                messageImg.gone()
            } else {
                val url = item.imgUrl.safe()
                messageImg.context.imageLoader.enqueue(
                    ImageRequest.Builder(messageImg.context).data(url).target(messageImg).build()
                )
                messageImg.visible()
            }

            setText(R.id.tv_text, item.myContent.safe())
        }
    }
}
