/*
 * Binds sign-in prizes as a sequence of days, each showing a background, the prize image, its
 * name, a day number and a received marker when isSign is true.
 */
package com.jalnotra.loveplatform.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.SignPrizeList
import com.jalnotra.loveplatform.R

class SignAdapter:BaseQuickAdapter<SignPrizeList,BaseViewHolder>(R.layout.item_sign) {

    override fun convert(holder: BaseViewHolder, item: SignPrizeList) {
        // The fixed background is set on iv_content, and the Coil request below loads the prize
        // image into the same view's content.
        holder.setBackgroundResource(R.id.iv_content,R.mipmap.collection_bg_select)
        // The received marker is hidden for unsigned prizes and shown otherwise, on every bind.
        if (item.isSign){
            holder.setGone(R.id.iv_sign_receive,false)
        }else{
            holder.setGone(R.id.iv_sign_receive,true)
        }
            // The day number is the position plus one inserted into the day_num pattern, so the
            // third item shows day 3.
            holder.setText(R.id.tv_day_num,String.format(context.getString(R.string.day_num),holder.bindingAdapterPosition+1))
        val ivContent = holder.getView<ImageView>(R.id.iv_content)
        Coil.imageLoader(ivContent.context).enqueue(
            ImageRequest.Builder(ivContent.context).data(item.imgUrl.safe()).target(ivContent).build()
        )
        holder.setText(R.id.tv_day,item.name.safe())
    }

}
