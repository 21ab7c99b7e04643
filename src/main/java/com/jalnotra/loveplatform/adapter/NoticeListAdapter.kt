/*
 * Shows notice entries in item_notice_list rows, with paging through LoadMoreModule. convert
 * writes the formatted createTime, the title, the content rendered from HTML and the image. A row
 * tap passes the whole ListBean to NoticeDetailActivity.
 */
package com.jalnotra.loveplatform.adapter

import android.os.Build
import android.text.Html
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.NewsFildListEntity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.NoticeDetailActivity
import com.jalnotra.loveplatform.utils.DateUtil

class NoticeListAdapter : BaseQuickAdapter<NewsFildListEntity.ListBean, BaseViewHolder>(R.layout.item_notice_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NewsFildListEntity.ListBean) {
        val tvContent: AppCompatTextView = holder.getView<AppCompatTextView>(R.id.tv_msg_content)
        val ivHead: ShapeableImageView = holder.getView(R.id.shape_avatar)
        holder.setText(R.id.tv_love_last_time, DateUtil.getTime(item.createTime))
        holder.setText(R.id.tv_msg_title, item.title.safe())

        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
        // single-argument form. FROM_HTML_MODE_LEGACY keeps the older rendering on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.text = Html.fromHtml(item.content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvContent.text = Html.fromHtml(item.content)
        }

        // The default avatar is shown while the image loads and also when loading fails.
        ivHead.load(item.image.safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
    }

    init {
        setOnItemClickListener { _, _, position ->
            val data = getItem(position)
            // 跳转消息详情
            NoticeDetailActivity.start(context, data)
        }
    }
}
