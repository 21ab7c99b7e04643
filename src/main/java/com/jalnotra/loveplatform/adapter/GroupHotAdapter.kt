/*
 * Binds hot circle cards that show the first image from imgUrls and the circle name. Tapping a
 * card opens GroupDetailActivity with that item's id.
 */
package com.jalnotra.loveplatform.adapter

import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.FindAllCircleList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.GroupDetailActivity
import com.jalnotra.loveplatform.utils.DataUtils

/**
 * 圈子热门
 **/
class GroupHotAdapter : BaseQuickAdapter<FindAllCircleList, BaseViewHolder>(R.layout.item_group_hot) {


    init {

        // Set once at construction, this reads the item at the clicked position from the adapter's
        // current data, so it follows later data changes.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            GroupDetailActivity.start(context, item.id)
        }

    }

    override fun convert(holder: BaseViewHolder, item: FindAllCircleList) {

        val shapeImage = holder.getView<ShapeableImageView>(R.id.shape_image)

        val imageLoader = Coil.imageLoader(shapeImage.context)
        // Only the first URL from imgUrls is shown. The holder image covers loading and failure.
        val request = ImageRequest.Builder(shapeImage.context)
            .data(DataUtils.getFirstImageUrl(item.imgUrls).safe())
            .target(shapeImage)
            .placeholder(R.mipmap.ic_holder)
            .error(R.mipmap.ic_holder)
            .build()
        imageLoader.enqueue(request)

        // The name is written on every bind, so a reused holder never keeps a previous circle's
        // name.
        holder.setText(
            R.id.tv_name, item.name.safe()
        )

    }
}
