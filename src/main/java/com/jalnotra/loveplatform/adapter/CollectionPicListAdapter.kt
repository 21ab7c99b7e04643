/*
 * Shows collected pictures, choosing between a locked and an unlocked look from each item's isPay
 * flag.
 */
package com.jalnotra.loveplatform.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.CollectPic
import com.jalnotra.loveplatform.R

class CollectionPicListAdapter :
    BaseQuickAdapter<CollectPic, BaseViewHolder>(R.layout.item_collection_pic_list) {
    override fun convert(holder: BaseViewHolder, item: CollectPic) {
        val imageView = holder.getView<ImageView>(R.id.iv_love_list)
        holder.setText(R.id.tv_cost, item.cost.toString())
        // Only isPay == 1 counts as paid: the lock and cost are hidden and picS2 is loaded. Any
        // other value, such as 0, shows both views and loads picS. Both branches set visibility
        // explicitly, so a recycled holder does not keep the previous item's state.
        if (item.isPay == 1) {
            holder.setGone(R.id.iv_lock, true)
            holder.setGone(R.id.tv_cost, true)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(item.picS2.safe()).target(imageView).build()
            )
        } else {
            holder.setGone(R.id.iv_lock, false)
            holder.setGone(R.id.tv_cost, false)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(item.picS.safe()).target(imageView).build()
            )
        }
    }
}
