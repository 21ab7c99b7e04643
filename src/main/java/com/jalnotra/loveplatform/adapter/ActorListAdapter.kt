/*
 * Lists performers tied to the user, one row each with real name, description, total hot value and
 * avatar. LoadMoreModule lets the host append further pages. Tapping a row opens
 * UserCallActorHistoryActivity for that entry.
 */
package com.jalnotra.loveplatform.adapter

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.FindPerformerRewardByUserIdList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.UserCallActorHistoryActivity

class ActorListAdapter :
	BaseQuickAdapter<FindPerformerRewardByUserIdList, BaseViewHolder>(R.layout.item_actor_list),
	LoadMoreModule {

	init {
		// getItem reads the adapter's current data at the tapped position, and the whole item is
		// passed to start.
		setOnItemClickListener { adapter, view, position ->
			val data = getItem(position)
			UserCallActorHistoryActivity.start(context, data)
		}
	}

	override fun convert(holder: BaseViewHolder, item: FindPerformerRewardByUserIdList) {
		val avatar = holder.getView<ShapeableImageView>(R.id.iv_avatar)

		holder.setText(R.id.tv_real_name, item.realName.safe())
		holder.setText(R.id.tv_desc, item.desc.safe())
		// totalHot is shown through toString with no formatting, so 12000 appears as "12000".
		holder.setText(R.id.tv_hot, item.totalHot.toString())

		// Unlike ActorRewardAdapter, this request sets no placeholder or error image.
		Coil.imageLoader(avatar.context).enqueue(
			ImageRequest.Builder(avatar.context)
				.data(item.avatar.safe())
				.target(avatar)
				.build()
		)
	}
}
