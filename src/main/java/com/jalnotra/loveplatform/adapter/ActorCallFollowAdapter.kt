/*
 * Binds each performer reward-gift entry into one row. It loads the entry's image into iv_diamond
 * with Coil, fills the name, count and acquisition texts, and shows or hides the shopping button.
 * Taps on view_bg and tv_shopping reach the host through the base adapter's child-click listener.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.ListOfPerformerRewardGiftList
import com.jalnotra.loveplatform.R

/**
 * 演员打call资产列表
 */
class ActorCallFollowAdapter :
	BaseQuickAdapter<ListOfPerformerRewardGiftList, BaseViewHolder>(R.layout.item_actor_call_follow) {

	init {
		// Only ids registered here are reported to the child-click listener, so a new clickable
		// view in the row must be added to this list.
		addChildClickViewIds(R.id.view_bg, R.id.tv_shopping)
	}

	override fun convert(
		holder: BaseViewHolder,
		item: ListOfPerformerRewardGiftList,
	) {
		val ivIcon = holder.getView<AppCompatImageView>(R.id.iv_diamond)

		Coil.imageLoader(ivIcon.context).enqueue(
			ImageRequest.Builder(ivIcon.context)
				.data(item.imgUrl.safe())
				.target(ivIcon)
				.build()
		)
		// When type is true, the row shows the held count (userPropNum 3 gives "x3") with a fixed
		// label. Otherwise the count is cleared and the label shows num followed by a fixed
		// suffix. Clearing the text matters because view holders are recycled between rows.
		if (item.type) {
			holder.setText(R.id.tv_prop_num, "x${item.userPropNum}")
			holder.setText(R.id.tv_acquisition, "活动获取")
		} else {
			holder.setText(R.id.tv_prop_num, "")
			holder.setText(R.id.tv_acquisition, "${item.num}影券")
		}
		holder.setText(R.id.tv_name, item.name.safe())
		// setGone hides the view, so it takes no space, whenever liaoYiXia is false.
		holder.setGone(R.id.tv_shopping, !item.liaoYiXia)
	}
}
