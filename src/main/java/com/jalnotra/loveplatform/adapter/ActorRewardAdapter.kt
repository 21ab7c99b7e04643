/*
 * Renders the reward ranking as rows of rank, avatar, nickname, signature and support value.
 * LoadMoreModule lets the host append further pages. Each row's rank comes from its adapter
 * position rather than from the item.
 */
package com.jalnotra.loveplatform.adapter

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.PerformerRewardTopListByUserList
import com.jalnotra.loveplatform.R

/**
 * 演员打赏列表
 */
class ActorRewardAdapter :
	BaseQuickAdapter<PerformerRewardTopListByUserList, BaseViewHolder>(R.layout.item_actor_reward),
	LoadMoreModule {

	override fun convert(
		holder: BaseViewHolder,
		item: PerformerRewardTopListByUserList
	) {
		// The rank below is bindingAdapterPosition plus 4, so position 0 shows 4 and position 5
		// shows 9. Any header or reordering that shifts positions shifts the ranks with it.
		val avatar = holder.getView<ShapeableImageView>(R.id.iv_avatar)

		// 列表从第4名开始
		holder.setText(R.id.tv_rank, (holder.bindingAdapterPosition + 4).toString())

		val loader = Coil.imageLoader(avatar.context)
		// The default avatar is used both while the image loads and when the load fails, so the
		// view never stays empty for a missing or broken URL.
		val request = ImageRequest.Builder(avatar.context)
			.data(item.avatar.safe())
			.target(avatar)
			.placeholder(R.mipmap.ic_default_avatar)
			.error(R.mipmap.ic_default_avatar)
			.build()
		loader.enqueue(request)

		holder.setText(R.id.tv_name, item.nickname.safe())
		holder.setText(R.id.tv_desc, item.personalSign.safe())
		// reward is inserted unformatted after the fixed label.
		holder.setText(R.id.tv_hot, "应援值：${item.reward}")
	}
}
