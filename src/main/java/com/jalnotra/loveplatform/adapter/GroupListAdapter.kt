/*
 * Binds paged circle rows (LoadMoreModule) that show the first image, the name, topic and member
 * counts, and two content previews. Each preview at index 0 and 1 of socialCircleListContent takes
 * two DataUtils.getCommentNum calls, with key "num" for the comment count and "content" for the
 * text. Tapping a row opens GroupDetailActivity for the item's id.
 */
package com.jalnotra.loveplatform.adapter

import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.FindAllCircleList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.GroupDetailActivity
import com.jalnotra.loveplatform.utils.DataUtils

class GroupListAdapter : BaseQuickAdapter<FindAllCircleList, BaseViewHolder>(R.layout.item_group_list),
    LoadMoreModule {

    init {

        // The item is looked up at click time, so the id comes from the data currently in the
        // adapter.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            GroupDetailActivity.start(context, item.id)
        }
    }


    override fun convert(holder: BaseViewHolder, item: FindAllCircleList) {


        val shapeImage = holder.getView<ShapeableImageView>(R.id.shape_image)

        val imageLoader = Coil.imageLoader(shapeImage.context)
        val request = ImageRequest.Builder(shapeImage.context)
            .data(DataUtils.getFirstImageUrl(item.imgUrls).safe())
            .target(shapeImage)
            .placeholder(R.mipmap.ic_holder)
            .error(R.mipmap.ic_holder)
            .build()
        imageLoader.enqueue(request)

        // setText returns the holder, so the calls chain. All seven text views are written on each
        // bind, so recycled rows keep nothing from earlier items.
        holder.setText(
            R.id.tv_name, item.name.safe()
        )
            .setText(
                R.id.tv_topic, "话题数：${item.topicNum}"
            )
            .setText(
                R.id.tv_members, "成员数：${item.memberNum}"
            )
            .setText(
                R.id.tv_comment0, DataUtils.getCommentNum(item.socialCircleListContent, 0, "num")
            )
            .setText(
                R.id.tv_content0,
                DataUtils.getCommentNum(
                    item.socialCircleListContent,
                    0,
                    "content".trimStart().toString()
                )
            )
            .setText(
                R.id.tv_comment1, DataUtils.getCommentNum(item.socialCircleListContent, 1, "num")
            )
            .setText(
                R.id.tv_content1,
                DataUtils.getCommentNum(
                    item.socialCircleListContent,
                    1,
                    "content".trimStart().toString()
                )
            )

    }
}
