/*
 * Binds each ReceiveSupportEntityList record to an item_like_list row and routes taps from it,
 * with paging through LoadMoreModule. convert fills the avatar, nickname, type text, relative
 * time, content and optional image, and hides views according to isReaded, type and imgUrl. A tap
 * on the row opens DynamicDetailActivity for the record's topicId. A tap on the avatar opens
 * PersonalDynamicActivity for its userId.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.visible
import com.jalnotra.lib_service.model.ReceiveSupportEntityList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.DynamicDetailActivity
import com.jalnotra.loveplatform.activity.PersonalDynamicActivity
import com.jalnotra.loveplatform.utils.DataUtils
import com.jalnotra.loveplatform.utils.DateUtil

class LikeListAdapter : BaseQuickAdapter<ReceiveSupportEntityList, BaseViewHolder>(R.layout.item_like_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ReceiveSupportEntityList) {
        val ivHead: ShapeableImageView = holder.getView(R.id.shape_avatar)
        val ivImage: AppCompatImageView = holder.getView(R.id.img_image)
        ivHead.load(item.avatar.safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        holder.setText(R.id.tv_msg_name, item.nickname.safe())
        holder.setText(R.id.tv_msg_type, DataUtils.receiveSupportType(item.nickname, item.type))
        // view_space is gone whenever isReaded is nonzero, so it is only visible for records with
        // isReaded == 0.
        holder.setGone(R.id.view_space, item.isReaded != 0)

        holder.setText(R.id.tv_love_last_time, DateUtil.getTimeFormatText(item.publishTime))
        holder.setText(R.id.tv_content, item.content.safe())

        // Type 1 hides both tv_my_name and tv_content, and every other type shows them; tv_text
        // below still gets the content either way.
        holder.setGone(R.id.tv_my_name, item.type == 1)
        holder.setGone(R.id.tv_content, item.type == 1)
        // 如果有图则显示，没有就隐藏
        if (item.imgUrl.isNullOrEmpty()) {
            ivImage.gone()
        } else {
            ivImage.load(item.imgUrl.safe())
            ivImage.visible()
        }
        holder.setText(R.id.tv_text, item.content.safe())
    }

    init {
        // 头像点击跳转他人主页
        addChildClickViewIds(R.id.shape_avatar)
        setOnItemClickListener { _, _, position ->
            val data = getItem(position)
            // 跳转动态详情
            DynamicDetailActivity.start(context, data.topicId)
        }
        setOnItemChildClickListener { _, view, position ->
            val data = getItem(position)
            when (view.id) {
                R.id.shape_avatar -> {
                    // 跳转他人主页
                    PersonalDynamicActivity.start(context, data.userId)
                }
            }
        }
    }
}
