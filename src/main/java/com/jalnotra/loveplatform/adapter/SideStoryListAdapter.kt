/*
 * Shows special chapters as banner rows, with a label image that appears only for items flagged
 * isPay. Tapping a row hands the whole SpecialChapter to SideStoryVideoActivity, not just its id.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.visible
import com.jalnotra.lib_service.model.SpecialChapter
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.SideStoryVideoActivity

class SideStoryListAdapter:BaseQuickAdapter<SpecialChapter,BaseViewHolder>(R.layout.item_side_story_list) {

    override fun convert(holder: BaseViewHolder, item: SpecialChapter) {
        val ivItemBg = holder.getView<AppCompatImageView>(R.id.iv_item_bg)
        val imgLabel = holder.getView<AppCompatImageView>(R.id.img_label)

        Coil.imageLoader(ivItemBg.context).enqueue(
            ImageRequest.Builder(ivItemBg.context).data(item.bannerPic.safe()).target(ivItemBg).build()
        )
        // The label is set to visible or gone on every bind because recycled rows would otherwise
        // keep the previous item's state.
        if (item.isPay){
            imgLabel.visible()
        }else{
            imgLabel.gone()
        }
    }

    init {

        setOnItemClickListener{_,_,position->
            val item = getItem(position)
            SideStoryVideoActivity.start(context,item)
        }
    }
}
