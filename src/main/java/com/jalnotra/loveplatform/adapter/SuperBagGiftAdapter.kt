/*
 * Binds one prop of a gift pack in the nested horizontal list. Coil loads the image from imgUrl,
 * and the label reads name×num, so a num of 3 shows "Name×3".
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.EventProp
import com.jalnotra.loveplatform.R

class SuperBagGiftAdapter :
    BaseQuickAdapter<EventProp, BaseViewHolder>(R.layout.item_super_bag_list_gift) {

    override fun convert(holder: BaseViewHolder, item: EventProp) {
        val iv = holder.getView<AppCompatImageView>(R.id.img_icon)
        iv.load(item.imgUrl.safe())
        holder.setText(R.id.tv_name, item.name.safe() + "×" + item.num)
    }
}
