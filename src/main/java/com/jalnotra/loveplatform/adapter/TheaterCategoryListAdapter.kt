/*
 * Shows a category's stories as a load-more list of cover images and titles. Tapping one looks up
 * the user's reading progress for that story and opens PlayletActivity there. The item click
 * passes the story id and its chapter count to enterStory, which runs the request in the
 * fragment's lifecycle scope behind the fragment's loading dialog.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.fragment.BaseFragment
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.model.UserStorieList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.PlayletActivity

/**
 * 分类列表
 */
class TheaterCategoryListAdapter(private val fragment: BaseFragment<*, *>) :
    BaseQuickAdapter<UserStorieList, BaseViewHolder>(R.layout.item_theater_category_list),
    LoadMoreModule {

    init {
        setOnItemClickListener { _, _, position ->
            if (DoubleClickUtil.getInstance().isInvalidClick()) {
                return@setOnItemClickListener
            }
            val entity = getItem(position)
            // chapterNum comes from the list item, not from the progress response, and is later
            // passed on as the total chapter count.
            enterStory(entity.id,entity.chapterNum)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserStorieList) {
        val iv = holder.getView<AppCompatImageView>(R.id.iv_image)
        iv.load(item.bgImageUrl.safe())
        holder.setText(R.id.tv_title, item.name.safe())
    }

    /**进入剧院*/
    private fun enterStory(storyId: Int,totalChapter:Int) {
        // The loading dialog is hidden in both outcomes. A null response, null list or empty list
        // leaves the user on this screen with no further feedback.
        fragment.lifecycleScope.netLaunch(
            before = { fragment.showLoadingDialog() },
            async = {
                AppRepository.userGetStorySpeed(storyId)
            },
            success = { t, _ ->
                fragment.hideLoadingDialog()
                t?.list?.let { list ->
                    if (list.isNotEmpty()) {
                        val data = list[0]
                        // Only the first progress entry is used. It supplies the chapter, node,
                        // story and chapter ids, the story name and the chapter sequence for the
                        // launch.
                        PlayletActivity.start(context, data.lastChapterSeqId.safe(), data.lastChapterNodeId.safe(),data.storyId.safe(), data.storyName.safe(), data.chapterSeq.safe(), totalChapter.safe(), data.storyChapterId.safe())
                    }
                }
            },
            fail = { _, msg ->
                fragment.hideLoadingDialog()
                msg.showToast()
            }
        )
    }
}
