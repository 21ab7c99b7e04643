/*
 * Binds each HomePageStoryListEntity in the nested "more recommend" row to a cell with an image,
 * corner badge, chapter progress, story name and remark, using the same DataUtils helpers as
 * RecommendListAdapter. A tap on the item goes through the same double-click check and enterStory
 * flow: loading dialog, then AppRepository.userGetStorySpeed, then StoryActivity for the first
 * returned entry, or a toast on failure.
 */
package com.jalnotra.loveplatform.adapter

import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.fragment.BaseFragment
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.model.HomePageStoryListEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.StoryActivity
import com.jalnotra.loveplatform.utils.DataUtils

class RecommendMoreAdapter(private val fragment: BaseFragment<*, *>) :
    BaseQuickAdapter<HomePageStoryListEntity, BaseViewHolder>(
        R.layout.item_recommend_more
    ) {
    init {
        // This listens on the whole item view, so unlike RecommendListAdapter no child ids are
        // registered.
        setOnItemClickListener { _, _, position ->
            if (DoubleClickUtil.getInstance().isInvalidClick()) return@setOnItemClickListener
            enterStory(getItem(position).storyId)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomePageStoryListEntity) {
        val ivMain = holder.getView<ShapeableImageView>(R.id.iv_main)
        Coil.imageLoader(ivMain.context).enqueue(
            ImageRequest.Builder(ivMain.context).data(item.imgUrl.safe()).target(ivMain).build()
        )
        holder.setText(R.id.tv_corner, item.corner.safe())
        // The result of DataUtils.setBg(cornerRgb) is used as the badge's background colour.
        // setChapter builds the label text from currentChapter and totalChapter.
        holder.setBackgroundColor(R.id.tv_corner, DataUtils.setBg(item.cornerRgb))
        holder.setText(R.id.tv_chapter, DataUtils.setChapter(item.currentChapter, item.totalChapter))
        holder.setText(R.id.tv_story_name, item.storyName.safe())
        holder.setText(R.id.tv_remark, item.remark.safe())
    }

    //获取故事速度
    private fun enterStory(storyId: Int) {
        // The fragment is the one passed down from the parent list, so the dialog and request are
        // tied to that fragment.
        fragment.lifecycleScope.netLaunch(
            before = {
                fragment.showLoadingDialog()
            }, async = {
                AppRepository.userGetStorySpeed(storyId)
            }, success = { bean, _ ->
                fragment.hideLoadingDialog()
                if (bean?.list.isNullOrEmpty().not()) {
                    // Only the first entry is used; a null or empty list ends with the dialog
                    // hidden and nothing opened.
                    bean?.list?.get(0)?.let {
                        StoryActivity.start(
                            context,
                            it.lastChapterSeqId.safe(),
                            it.lastChapterNodeId.safe(),
                            it.storyId.safe(),
                            it.name.safe(),
                            it.chapterSeq.safe()
                        )
                    }
                }
            }, fail = { _, message ->
                fragment.hideLoadingDialog()
                message.showToast()
            })
    }
}
