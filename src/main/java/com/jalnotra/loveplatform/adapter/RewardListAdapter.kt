/*
 * Lists reward records, showing only each giver's avatar, which is loaded with Coil. Tapping any
 * row opens the cheer bottom sheet for the performer passed to the constructor.
 */
package com.jalnotra.loveplatform.adapter

import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.RewardRecordParam
import com.jalnotra.lib_service.util.KyUtils
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.CheerActorBottomSheet

/**
 * 礼物列表
 */
class RewardListAdapter(private val performerId: Int) :
    BaseQuickAdapter<RewardRecordParam, BaseViewHolder>(R.layout.item_reward_list) {

    init {
        // The tapped item and its position are ignored, so every row opens the same sheet with
        // performerId and 1.
        setOnItemClickListener { _, view, _ ->
            CheerActorBottomSheet(performerId, 1).apply {
                // The host activity is resolved from the clicked view to reach its
                // supportFragmentManager. The sheet's class simple name is used as the fragment
                // tag.
                val activity = KyUtils.getActivityFromView(view)
                show(activity.supportFragmentManager, CheerActorBottomSheet::class.simpleName)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: RewardRecordParam) {
        holder.run {

            val headImg = getView<ShapeableImageView>(R.id.shape_avatar)

            val avatar = item.avatar.safe()
            headImg.context.imageLoader.enqueue(
                ImageRequest.Builder(headImg.context).data(avatar).target(headImg).apply {
                    // The default avatar is used both while the image loads and when it fails to
                    // load.
                    placeholder(R.mipmap.ic_default_avatar)
                    error(R.mipmap.ic_default_avatar)
                }.build()
            )
        }
    }
}
