/*
 * Lists UserStorieList entries in item_production_list rows, with paging through LoadMoreModule.
 * convert fills the cover, state label, title, chapter text, description, view count and hotness.
 * A row tap calls enterStory, which runs a request in the host fragment's lifecycleScope. That
 * request shows and hides the fragment's loading dialog and opens StoryActivity at the saved
 * progress of the first returned entry.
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
import com.jalnotra.lib_service.model.UserStorieList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.StoryActivity
import com.jalnotra.loveplatform.utils.DataUtils

class ProductionListAdapter(private val fragment: BaseFragment<*, *>) : BaseQuickAdapter<UserStorieList, BaseViewHolder>(R.layout.item_production_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserStorieList) {
        val ivHead: AppCompatImageView = holder.getView(R.id.iv_main)
        ivHead.load(item.bgImageUrl.safe())
        holder.setText(R.id.tv_label, DataUtils.isScriptState(item.state))
        holder.setText(R.id.tv_title, item.name.safe())
        holder.setText(R.id.tv_chaper_num, DataUtils.chapterNum(item.state, item.chapterNum, item.updateChapterNum))
        holder.setText(R.id.tv_content, item.description.safe())
        // viewNum is converted to text first, because BaseViewHolder.setText with an Int argument
        // reads it as a string resource id.
        holder.setText(R.id.tv_watch, item.viewNum.toString())
        holder.setText(R.id.tv_like, item.totalHot)

    }

    init {

        setOnItemClickListener { _, _, position ->
            val data = getItem(position)
            // 直接进入故事
            enterStory(data.id)
        }
    }

    /**
     * 直接进入故事
     * @param storyId
     */
    private fun enterStory(storyId: Int) {
        // 进入故事 -- 获取剧本列表数据
        fragment.lifecycleScope.netLaunch(
            before = {
                fragment.showLoadingDialog()
            },
            async = {
                AppRepository.userGetStorySpeed(storyId)
            },
            success = { userGetStorySpeedEntity, errorMsg ->
                fragment.hideLoadingDialog()
                if (userGetStorySpeedEntity != null && !userGetStorySpeedEntity.list.isNullOrEmpty()) {
                    // Only the first entry is used. A null entity or an empty list closes the
                    // dialog and opens nothing.
                    val list = userGetStorySpeedEntity.list[0]
                    StoryActivity.start(context, list.lastChapterSeqId.safe(), list.lastChapterNodeId.safe(), list.storyId.safe(), list.name.safe(), list.chapterSeq.safe())
                }
            },
            fail = { code, msg ->
                fragment.hideLoadingDialog()
                msg.showToast()
            },
        )
    }
}
