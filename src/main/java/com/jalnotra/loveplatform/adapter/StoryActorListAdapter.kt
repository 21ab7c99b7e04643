/*
 * Binds each story performer to a row that shows only the performer's avatar, loaded
 * asynchronously by Coil into a ShapeableImageView.
 */
package com.jalnotra.loveplatform.adapter

import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.StoryPerformerList
import com.jalnotra.loveplatform.R

class StoryActorListAdapter : BaseQuickAdapter<StoryPerformerList,BaseViewHolder>(R.layout.item_story_main_actor) {

    override fun convert(holder: BaseViewHolder, item: StoryPerformerList) {
        val imgIcon = holder.getView<ShapeableImageView>(R.id.shape_avatar)
        // Unlike the comment list's avatars, this request sets no placeholder or error image.
        Coil.imageLoader(imgIcon.context)
            .enqueue(
                ImageRequest.Builder(imgIcon.context)
                    .data(item.performerAvatar.safe())
                    .target(imgIcon)
                    .build())
    }
}
