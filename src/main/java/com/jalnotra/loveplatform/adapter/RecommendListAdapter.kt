/*
 * Renders each recommended story type as a card with a cover, corner badge, chapter progress,
 * title and remark. Each card also holds two nested horizontal lists: performers through
 * RecommendActorAdapter and further stories through RecommendMoreAdapter. A tap on the cl_content
 * child that DoubleClickUtil does not reject runs enterStory. enterStory shows the fragment's
 * loading dialog and asks AppRepository.userGetStorySpeed about the story. It hides the dialog on
 * either outcome, then opens StoryActivity at the returned position or toasts the failure message.
 */
package com.jalnotra.loveplatform.adapter

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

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
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.jalnotra.lib_service.model.RecommendStoryTypeList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.StoryActivity
import com.jalnotra.loveplatform.utils.DataUtils

/**
 * The fragment supplies the lifecycleScope for the request and the loading dialog shown around it,
 * and is handed to every nested RecommendMoreAdapter.
 */
class RecommendListAdapter(private val fragment: BaseFragment<*, *>) :
    BaseQuickAdapter<RecommendStoryTypeList, BaseViewHolder>(
        R.layout.item_recommend_list
    ) {

    init {
        // Child clicks are reported only for ids registered here, so the listener below reacts to
        // cl_content and to no other view in the item.
        addChildClickViewIds(R.id.cl_content)
        setOnItemChildClickListener { _, _, position ->
            if (DoubleClickUtil.getInstance().isInvalidClick()) return@setOnItemChildClickListener
            enterStory(getItem(position).storyId)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecommendStoryTypeList) {
        val ivCover = holder.getView<ShapeableImageView>(R.id.iv_cover)
        val rvActor = holder.getView<RecyclerView>(R.id.rv_actor)
        val rvMoreRecommend = holder.getView<RecyclerView>(R.id.rv_more_recommend)
        holder.setText(R.id.tv_type_name, item.typeName.safe())
        Coil.imageLoader(ivCover.context).enqueue(
            ImageRequest.Builder(ivCover.context).data(item.imgUrl.safe()).target(ivCover).build()
        )
        holder.setText(R.id.tv_corner, item.corner.safe())
        holder.setBackgroundColor(R.id.tv_corner, DataUtils.setBg(item.cornerRgb))
        holder.setText(R.id.tv_chapter, DataUtils.setChapter(item.currentChapter, item.totalChapter))
        holder.setText(R.id.tv_title, item.storyName.safe())
        holder.setText(R.id.tv_remark, item.remark.safe())

        // convert runs on every bind, so this layout manager and both nested adapters are created
        // anew each time a row is bound or rebound, not reused.
        rvActor.layoutManager =
            CyroVoLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val recommendActorAdapter = RecommendActorAdapter()
        recommendActorAdapter.setList(item.storyPerformers)
        rvActor.adapter = recommendActorAdapter

        rvMoreRecommend.layoutManager =
            CyroVoLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val recommendMoreAdapter = RecommendMoreAdapter(fragment)
        recommendMoreAdapter.setList(item.moreRecommend)
        rvMoreRecommend.adapter = recommendMoreAdapter
    }

    //获取故事速度
    private fun enterStory(storyId: Int) {
        // netLaunch receives four callbacks: before, async, success and fail. Both success and
        // fail hide the dialog that before shows, so it does not stay open after a reply.
        fragment.lifecycleScope.netLaunch(
            before = {
                fragment.showLoadingDialog()
            }, async = {
                AppRepository.userGetStorySpeed(storyId)
            }, success = { bean, _ ->
                fragment.hideLoadingDialog()
                if (bean?.list.isNullOrEmpty().not()) {
                    // Only the first entry of list is used. A null or empty list leaves the dialog
                    // hidden, opens nothing and shows no message.
                    bean?.list?.get(0)?.let {
                        // The arguments are passed in this order: last chapter sequence id, last
                        // chapter node id, story id, name, chapter sequence. Each one goes through
                        // safe() first.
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
