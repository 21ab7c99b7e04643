/*
 * Binds follower rows for a list that pages through LoadMoreModule. Each row loads its avatar with
 * Coil, shows the nickname and styles the follow button from followState. Tapping a row opens
 * PersonalDynamicActivity for that item's userId.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.NewfansEntityList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.PersonalDynamicActivity

class FansListAdapter : BaseQuickAdapter<NewfansEntityList, BaseViewHolder>(R.layout.item_fans_list),
    LoadMoreModule {


    init {

        // The listener is set once at construction, and getItem(position) reads the adapter's
        // current data when the tap happens.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            PersonalDynamicActivity.start(context, item.userId)
        }

    }


    override fun convert(holder: BaseViewHolder, item: NewfansEntityList) {

        val shapeAvatar = holder.getView<ShapeableImageView>(R.id.shape_avatar)
        val tvJoin = holder.getView<AppCompatTextView>(R.id.tv_join)

        // The default avatar covers both loading and failure, so a reused holder doesn't keep
        // showing the previous user's picture.
        val imageLoader = Coil.imageLoader(shapeAvatar.context)
        val request = ImageRequest.Builder(shapeAvatar.context)
            .data(item.avatar.safe())
            .target(shapeAvatar)
            .placeholder(R.mipmap.ic_default_avatar)
            .error(R.mipmap.ic_default_avatar)
            .build()
        imageLoader.enqueue(request)

        holder.setText(R.id.tv_msg_title, item.nickname.safe())



        // A followState of 1 gets the gray mutual_concern style. Any other value, including 0 or
        // unexpected numbers, gets the pink back_fans style. Both branches set background, text
        // and color, so reused holders carry no stale style.
        if (item.followState == 1) {

            tvJoin.setBackgroundResource(R.drawable.bg_round_gray_fans)
            tvJoin.text = context.getString(R.string.mutual_concern)
            tvJoin.setTextColor(ContextCompat.getColor(context, R.color.gray_DEDEDE))

        } else {

            tvJoin.setBackgroundResource(R.drawable.bg_round_pink)

            tvJoin.text = context.getString(R.string.back_fans)
            tvJoin.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red_point_FE5A6A
                )
            )
        }

    }

}
