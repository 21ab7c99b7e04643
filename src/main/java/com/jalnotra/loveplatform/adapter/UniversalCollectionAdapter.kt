/*
 * Binds each ExchangeEntityList entry into a row of item_universal_collection. Coil loads the
 * entry's image into iv_content asynchronously, and the entry's name and count fill the two text
 * views.
 */
package com.jalnotra.loveplatform.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.ExchangeEntityList
import com.jalnotra.loveplatform.R

class UniversalCollectionAdapter : BaseQuickAdapter<ExchangeEntityList, BaseViewHolder>(R.layout.item_universal_collection) {

    override fun convert(holder: BaseViewHolder, item: ExchangeEntityList) {
        val imageView = holder.getView<ImageView>(R.id.iv_content)
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(item.imgUrl.safe())
                .target(imageView)
                .build()
        )
        holder.setText(R.id.tv_day, item.name.safe())
        // The count is shown after an x prefix, so a num of 3 displays as x3.
        holder.setText(R.id.tv_num, "x${item.num}")
    }
}
