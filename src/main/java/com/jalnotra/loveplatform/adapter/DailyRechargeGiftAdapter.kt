/*
 * Binds one reward prop in the daily-recharge strip. Coil loads the prop's image into img_icon,
 * and the label joins the prop's name and count.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.EventProp
import com.jalnotra.loveplatform.R

/**
 * description 道具适配器
 */
class DailyRechargeGiftAdapter :
    BaseQuickAdapter<EventProp, BaseViewHolder>(R.layout.item_daily_recharge_gift) {

    override fun convert(holder: BaseViewHolder, item: EventProp) {
        val itemImg = holder.getView<AppCompatImageView>(R.id.img_icon)
        // 创建Coil请求对象
        val request = ImageRequest.Builder(itemImg.context)
            .data(item.imgUrl.safe()) // 图片url链接
            .target(itemImg)
            .build()

        // 使用ImageLoader加载图片
        Coil.imageLoader(itemImg.context).enqueue(request)

        // For a prop named Rose with num 3, the label reads Rose×3.
        holder.setText(R.id.tv_name, "${item.name.safe()}×${item.num}")
    }
}
