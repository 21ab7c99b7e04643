/*
 * Binds the comment rows under a story, with a nested reply list in each row, and handles taps on
 * a row, its avatar and its like label. Row taps are debounced and passed to the optional
 * itemClickCallback. Avatar taps open PersonalDynamicActivity for the commenter's userId. Like
 * taps go through updateLike to a network call run in the activity's lifecycleScope, with the
 * activity's loading dialog shown for the request. On success the item's supportNum and state are
 * changed in place and the row is redrawn through convert. On failure the data is left as it was
 * and the error is shown as a toast.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setDrawableLeft
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.jalnotra.lib_service.ext.timeFormat
import com.jalnotra.lib_service.model.FindAllStoryInfoCommentList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.PersonalDynamicActivity

class DynamicCommentAdapter(
    private val activity: BaseActivity<*, *>,
    var itemClickCallback: ((FindAllStoryInfoCommentList) -> Unit)? = null
) : BaseQuickAdapter<FindAllStoryInfoCommentList, BaseViewHolder>(
    R.layout.item_dynamic_comment
), LoadMoreModule {

    init {
        // These views must be registered as child-click views, or taps on them never reach the
        // child-click listener set below.
        addChildClickViewIds(R.id.tv_like, R.id.shape_avatar)
        setOnItemClickListener { _, _, position ->
            if (DoubleClickUtil.getInstance().isInvalidClick()) return@setOnItemClickListener
            val data = getItem(position)
            itemClickCallback?.invoke(data)
        }
        setOnItemChildClickListener { _, view, position ->
            val data = getItem(position)
            when (view.id) {
                R.id.shape_avatar -> {
                    PersonalDynamicActivity.start(context, data.userId)
                }
                R.id.tv_like -> {
                    updateLike(data, position)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: FindAllStoryInfoCommentList) {
        val imgAvatar: ShapeableImageView = holder.getView(R.id.shape_avatar)
        val tvLike: AppCompatTextView = holder.getView(R.id.tv_like)
        val rvReply: RecyclerView = holder.getView(R.id.rv_reply)
        // Holders are recycled, so the else branch must hide rl_reply again, or a row without
        // replies would keep showing an earlier row's replies. A new DynamicReplyAdapter and
        // layout manager are made on each bind.
        if (!item.socialCircleTopicCommentReplyList.isNullOrEmpty()) {
            //回复适配器
            val adapter = DynamicReplyAdapter()
            rvReply.layoutManager = CyroVoLinearLayoutManager(context)
            rvReply.adapter = adapter
            adapter.setList(item.socialCircleTopicCommentReplyList)
            holder.setGone(R.id.rl_reply, false)
        } else {
            holder.setGone(R.id.rl_reply, true)
        }
        imgAvatar.load(item.avatar.safe()) {
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        holder.setText(R.id.tv_nickname, item.nickname.safe())
        holder.setText(R.id.tv_time, timeFormat(item.createTime, true))
        holder.setText(R.id.tv_content, item.content.safe())
        // The like label shows the count only when it is above zero. For example, supportNum 3
        // with state 1 shows "3" with the ydz icon. With a count of 0 or less the fixed text is
        // shown with the wdz icon, whatever the state.
        if (item.supportNum > 0) {
            tvLike.text = item.supportNum.toString()
            if (item.state == 1) {
                //点赞
                tvLike.setDrawableLeft(R.mipmap.ydz)
            } else {
                tvLike.setDrawableLeft(R.mipmap.wdz)
            }
        } else {
            tvLike.text = "点赞"
            tvLike.setDrawableLeft(R.mipmap.wdz)
        }

    }

    /**
     * A state of 1 counts as already liked, so the tap cancels the like; any other state sends a
     * like.
     */
    private fun updateLike(data: FindAllStoryInfoCommentList, position: Int) {
        if (data.state == 1) {
            cancelLike(data, position)
        } else {
            like(data, position)
        }
    }

    /**
     * On success the count goes down by one and state becomes 0. notifyItemChanged then rebinds
     * the row, and convert redraws the label from these values. The position is the one captured
     * when the row was tapped.
     */
    private fun cancelLike(data: FindAllStoryInfoCommentList, position: Int) {
        activity.lifecycleScope.netLaunch(before = {
            activity.showLoadingDialog()
        }, async = {
            AppRepository.userCancelSupportComment(data.id)
        }, success = { _, _ ->
            activity.hideLoadingDialog()
            data.supportNum = data.supportNum.minus(1)
            data.state = 0
            notifyItemChanged(position)
        }, fail = { _, e ->
            activity.hideLoadingDialog()
            e.showToast()
        })
    }

    /**
     * This mirrors cancelLike: on success the count goes up by one and state becomes 1, then the
     * row is redrawn.
     */
    private fun like(data: FindAllStoryInfoCommentList, position: Int) {
        activity.lifecycleScope.netLaunch(before = {
            activity.showLoadingDialog()
        }, async = {
            AppRepository.userSupportComment(data.id)
        }, success = { _, _ ->
            activity.hideLoadingDialog()
            data.supportNum = data.supportNum.plus(1)
            data.state = 1
            notifyItemChanged(position)
        }, fail = { _, e ->
            activity.hideLoadingDialog()
            e.showToast()
        })
    }
}
