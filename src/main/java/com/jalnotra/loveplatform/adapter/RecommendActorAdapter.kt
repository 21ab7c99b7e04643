/*
 * Shows each StoryPerformer's avatar and name in an item_recommend_actor row, and a row tap opens
 * PersonalDynamicActivity with that performer's userId.
 */
package com.jalnotra.loveplatform.adapter

import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.StoryPerformer
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.PersonalDynamicActivity

class RecommendActorAdapter : BaseQuickAdapter<StoryPerformer, BaseViewHolder>(R.layout.item_recommend_actor) {
    override fun convert(holder: BaseViewHolder, item: StoryPerformer) {
        val ivHead: ShapeableImageView = holder.getView(R.id.shape_avatar)
        // The default avatar serves as both the loading placeholder and the error image, so failed
        // loads never leave the view blank.
        ivHead.load(item.avatar.safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        holder.setText(R.id.tv_performer, item.performer.safe())

    }


    init {
        setOnItemClickListener { _, _, position ->
            val data = getItem(position)
            // 跳转他人个人主页
            PersonalDynamicActivity.start(context, data.userId)
        }

    }


}
