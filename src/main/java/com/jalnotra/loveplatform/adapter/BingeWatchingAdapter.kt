/*
 * Binds UserStorieList items into cards showing a cover, title, chapter status and watch progress,
 * with paging from LoadMoreModule. A tap asks AppRepository for the user's progress in that story
 * and opens PlayletActivity at the position in the first returned record. The fragment passed in
 * supplies the coroutine scope and the loading dialog, so requests are tied to its lifecycle.
 */
package com.jalnotra.loveplatform.adapter

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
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
import com.jalnotra.loveplatform.utils.DataUtils

class BingeWatchingAdapter(private val fragment: BaseFragment<*, *>) :
    BaseQuickAdapter<UserStorieList, BaseViewHolder>(R.layout.item_binge_watching_list),
    LoadMoreModule {
    init {
        // Clicks that DoubleClickUtil marks as invalid return early, so rapid taps cannot start
        // several requests or screens.
        setOnItemClickListener { _, _, position ->
            if (DoubleClickUtil.getInstance().isInvalidClick) return@setOnItemClickListener
            val item = getItem(position)
            // The item's own chapterNum is carried along and passed unchanged to
            // PlayletActivity.start, unlike the other arguments, which come from the progress
            // response.
            enterStory(item.id,item.chapterNum)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserStorieList) {
        val ivMain = holder.getView<ImageView>(R.id.iv_main)

        Coil.imageLoader(ivMain.context).enqueue(
            ImageRequest.Builder(ivMain.context).data(item.bgImageUrl.safe()).target(ivMain).build()
        )

        holder.setText(R.id.tv_title, item.name.safe())
        // DataUtils.chapterNum combines the story state with its chapter and updated chapter
        // counts into the label text.
        holder.setText(
            R.id.tv_chapter_num,
            DataUtils.chapterNum(
                item.state,
                item.chapterNum,
                item.updateChapterNum
            )
        )
        // The string resource is used as a format pattern and filled with watchedChapterNum.
        holder.setText(R.id.tv_watch_progress, context.getString(R.string.watched_chapter_num).format(item.watchedChapterNum))
    }

    /**
     * 进入故事
     * */
    private fun enterStory(storyId: Int,chapterNum: Int) {
        // The dialog opens before the call and closes in both the success and fail callbacks. Only
        // the first progress record is used; a null or empty list closes the dialog with no
        // navigation and no message.
        fragment.lifecycleScope.netLaunch(before = {
            fragment.showLoadingDialog()
        }, async = {
            AppRepository.userGetStorySpeed(storyId)
        }, success = { entity, _ ->
            fragment.hideLoadingDialog()
            entity?.list?.let { list ->
                if (list.isNullOrEmpty()) return@let
                val userGetStorySpeed = list[0]

                PlayletActivity.start(
                    context,
                    userGetStorySpeed.lastChapterSeqId.safe(0),
                    userGetStorySpeed.lastChapterNodeId.safe(0),
                    userGetStorySpeed.storyId.safe(0),
                    userGetStorySpeed.storyName.safe(),
                    userGetStorySpeed.chapterSeq.safe(),
                    chapterNum.safe(0),
                    userGetStorySpeed.storyChapterId.safe(0)
                )
            }
        }, fail = { _, msg ->
            fragment.hideLoadingDialog()
            showToast(msg)
        })
    }
}
