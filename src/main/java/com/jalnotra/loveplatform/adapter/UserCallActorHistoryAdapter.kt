/*
 * Binds a performer's reward history entries into rows of item_user_call_actor_history. Each row
 * gets a Coil-loaded avatar, the nickname, a time formatted by DateUtil from createTime, and the
 * reward amount. Implementing LoadMoreModule lets the BaseQuickAdapter library attach load-more
 * paging to this list.
 */
package com.jalnotra.loveplatform.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.FindRewardByPerformerIdList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.utils.DateUtil

class UserCallActorHistoryAdapter :
    BaseQuickAdapter<FindRewardByPerformerIdList, BaseViewHolder>(R.layout.item_user_call_actor_history),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FindRewardByPerformerIdList) {
        val imageView = holder.getView<ImageView>(R.id.shape_avatar)
        // The default avatar mipmap fills the view while the image loads and stays in place if the
        // request fails.
        Coil.imageLoader(imageView.context)
            .enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(item.avatar.safe())
                    .target(imageView)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .build()
            )
        holder.setText(R.id.tv_nickname, item.nickname.safe())
        val str = DateUtil.getTimeFormatText(item.createTime)
        holder.setText(R.id.tv_time, str)
        // The reward number is appended directly after a fixed label, so a reward of 5 ends the
        // text with X5.
        holder.setText(R.id.tv_reward, "赠送 应援值X${item.reward}")
    }
}
