/*
 * Binds collected videos into the same item layout as the picture list, loading the pic thumbnail
 * and marking unpaid entries.
 */
package com.jalnotra.loveplatform.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.CollectVideo
import com.jalnotra.loveplatform.R

class CollectionVideoListAdapter :
    BaseQuickAdapter<CollectVideo, BaseViewHolder>(R.layout.item_collection_pic_list) {
    override fun convert(holder: BaseViewHolder, item: CollectVideo) {

        val imageView = holder.getView<ImageView>(R.id.iv_love_list)
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(item.pic.safe()).target(imageView).build()
        )

        holder.setText(R.id.tv_cost, item.cost.toString())

        // isPay == 1 hides the lock and cost, and any other value shows them. Setting both
        // branches stops recycled holders from keeping stale visibility. The same image loads in
        // either case.
        if (item.isPay == 1) {
            holder.setGone(R.id.iv_lock, true)
            holder.setGone(R.id.tv_cost, true)
        } else {
            holder.setGone(R.id.iv_lock, false)
            holder.setGone(R.id.tv_cost, false)
        }
    }
}
