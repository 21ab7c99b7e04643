/*
 * Shows the user's props in the asset module, each row with image, name and count. LoadMoreModule
 * supports paging. A tap that passes the DoubleClickUtil check opens CouponInfoDialog as a popup
 * with the prop's name, its count prefixed with "x", and its image URL.
 */
package com.jalnotra.loveplatform.adapter

import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.model.Prop
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.CouponInfoDialog

/**
 * 资产模块-道具列表
 */
class AssetPropsListAdapter :
	BaseQuickAdapter<Prop, BaseViewHolder>(R.layout.item_asset_props_list),
	LoadMoreModule {

	init {

		// When DoubleClickUtil reports the click as invalid, the lambda returns early and no
		// dialog is built.
		setOnItemClickListener { adapter, view, position ->
			if (DoubleClickUtil.getInstance().isInvalidClick) {
				return@setOnItemClickListener
			}
			//优惠券详情弹窗
			val bean = getItem(position)
			// For num 1 the dialog receives "x1". The popup is the same one used for coupons and
			// gifts.
			CouponInfoDialog(
				context,
				bean.name,
				"x${bean.num}",
				bean.imgUrl
			).showPopupWindow()
		}
	}

	override fun convert(
		holder: BaseViewHolder,
		item: Prop
	) {
		val imgIcon = holder.getView<ImageView>(R.id.img_icon)

		Coil.imageLoader(imgIcon.context).enqueue(
			ImageRequest.Builder(imgIcon.context)
				.data(item.imgUrl.safe())
				.target(imgIcon)
				.build()
		)

		// Here name is set directly without safe(), unlike the gift list. tv_money_num holds the
		// name and tv_money the count.
		holder.setText(R.id.tv_money_num, item.name)
		holder.setText(R.id.tv_money, item.num.toString())
	}
}
