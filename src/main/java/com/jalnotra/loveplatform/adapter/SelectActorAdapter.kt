/*
 * This file binds one performer row per item. It loads the performer's avatar and the top fan's
 * avatar, with a default avatar as the placeholder and as the error image, and sets the names as
 * text. A horizontal nested list shows the reward records through RewardListAdapter. A click on
 * tv_call, after a double-click check, opens CheerActorBottomSheet for that row's performer. The
 * sheet is attached to the activity found from the clicked view.
 */
package com.jalnotra.loveplatform.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.model.StoryPerformerList
import com.jalnotra.lib_service.util.KyUtils
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.CheerActorBottomSheet

/**
 * Performers of a story: avatar, name, top fan, the rewarders' avatars, and a button that opens
 * the cheer sheet on its first tab.
 */
class SelectActorAdapter : BaseQuickAdapter<StoryPerformerList, BaseViewHolder>(R.layout.item_select_actor) {

    /**
     * Click ids must be registered before the item-child listener receives clicks from them.
     */
    init {
        addChildClickViewIds(R.id.tv_call)
        setOnItemChildClickListener { _, view, position ->
            if (DoubleClickUtil.getInstance().isInvalidClick()) return@setOnItemChildClickListener
            // getItem(position) is the row's performer. The 0 is passed on to the sheet unchanged.
            CheerActorBottomSheet(getItem(position).performerId, 0).show(
                KyUtils.getActivityFromView(view).supportFragmentManager,
                CheerActorBottomSheet::class.simpleName
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: StoryPerformerList) {
        // The avatar image is loaded with Coil, showing the default avatar while loading and after
        // a failure.
        holder.getView<ShapeableImageView>(R.id.iv_actor).load(item.performerAvatar.safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        holder.getView<ShapeableImageView>(R.id.iv_user_one).load(item.topUserAvatar.safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        holder.setText(R.id.tv_actor, item.name.safe())
        holder.setText(R.id.tv_user_one, item.topUserName.safe())
        // Each bind gives the nested list a new layout manager and a new adapter, filled with this
        // row's rewardRecordParams.
        holder.getView<RecyclerView>(R.id.rv_reward_list).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = RewardListAdapter(item.performerId).apply { setList(item.rewardRecordParams) }
        }
    }
}
