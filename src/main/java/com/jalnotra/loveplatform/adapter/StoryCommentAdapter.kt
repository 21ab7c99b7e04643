/*
 * Shows a paging list of story comments, each with its replies, avatar, name, time, content and a
 * like control. A row tap that passes the double-click guard goes to the optional
 * itemClickCallback. A tap on the avatar opens the commenter's PersonalDynamicActivity. A tap on
 * the like control goes to updateLike, which picks like or cancelLike from the comment's state.
 * Both calls show the activity's loading dialog and call AppRepository. On success they change
 * supportNum and state on the item itself and redraw that one row. On failure they hide the dialog
 * and toast the message.
 */
package com.jalnotra.loveplatform.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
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

/**
 * 评论列表
 */
class StoryCommentAdapter(
    private val activity: BaseActivity<*, *>,
    var itemClickCallback: ((data: FindAllStoryInfoCommentList) -> Unit)? = null
) :
    BaseQuickAdapter<FindAllStoryInfoCommentList, BaseViewHolder>(R.layout.item_dynamic_comment),
    LoadMoreModule {

    init {

        // The child click listener below fires only for view ids registered here.
        addChildClickViewIds(
            R.id.tv_like,
            R.id.shape_avatar
        )
        setOnItemClickListener { _, _, position ->
            if (DoubleClickUtil.instance.isInvalidClick()) return@setOnItemClickListener
            val data = getItem(position)
            itemClickCallback?.invoke(data)
        }

        setOnItemChildClickListener { _, view, position ->
            val data = getItem(position)
            when (view.id) {
                R.id.tv_like -> {
                    updateLike(data, position)
                }

                R.id.shape_avatar -> {
                    PersonalDynamicActivity.start(context, data.userId)
                }
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: FindAllStoryInfoCommentList) {
        val avatar = holder.getView<ShapeableImageView>(R.id.shape_avatar)
        val tvLike = holder.getView<AppCompatTextView>(R.id.tv_like)
        val rvComment = holder.getView<RecyclerView>(R.id.rv_reply)
        // A new StoryReplyAdapter and layout manager are created on every bind that has replies.
        // The else branch hides the reply block so a recycled row does not keep another comment's
        // replies.
        if (!item.storyInfoCommentReplies.isNullOrEmpty()) {
            val adapter = StoryReplyAdapter()
            rvComment.layoutManager = CyroVoLinearLayoutManager(context)
            rvComment.adapter = adapter
            adapter.setList(item.storyInfoCommentReplies)
            holder.setGone(R.id.rl_reply, false)
        } else {
            holder.setGone(R.id.rl_reply, true)
        }

        //头像
        Coil.imageLoader(avatar.context)
            .enqueue(
                ImageRequest.Builder(avatar.context)
                    .data(item.avatar.safe())
                    .target(avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .build()
            )

        //用户名
        holder.setText(R.id.tv_nickname, item.nickname.safe())

        //评论时间
        holder.setText(R.id.tv_time, item.createTime.timeFormat(true))

        //评论内容
        holder.setText(R.id.tv_content, item.content.safe())

        // With zero likes the count is replaced by the label and the unliked icon is shown.
        if (item.supportNum > 0) {
            tvLike.text = item.supportNum.toString()
            // State 1 counts as liked, both for the icon here and for the toggle in updateLike.
            if (item.state == 1) {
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
     * 更新 点赞
     */
    private fun updateLike(data: FindAllStoryInfoCommentList, position: Int) {
        // Example: with state 1 and supportNum 3, cancelLike runs, and success leaves 2 likes,
        // state 0 and the unliked icon. With supportNum 1 the count drops to 0 and the label text
        // returns.
        if (data.state == 1) {
            cancelLike(data, position)
        } else {
            like(data, position)
        }
    }

    /**
     * 取消点赞
     */
    private fun cancelLike(data: FindAllStoryInfoCommentList, position: Int) {
        // Count and state change only after the server reports success, and position is the one
        // captured at tap time.
        activity.lifecycleScope.netLaunch(
            before = {
                activity.showLoadingDialog()
            },
            async = {
                AppRepository.userCancelSupportStoryComment(data.id)
            },
            success = { _, _ ->
                activity.hideLoadingDialog()
                data.supportNum--
                data.state = 0
                notifyItemChanged(position)
            },
            fail = { _, msg ->
                activity.hideLoadingDialog()
                showToast(msg)
            }
        )
    }


    /**
     * 点赞
     */
    private fun like(data: FindAllStoryInfoCommentList, position: Int) {
        // Example: with state 0 and supportNum 0, success sets the count to 1 and state to 1, and
        // the redrawn row shows "1" with the liked icon.
        activity.lifecycleScope.netLaunch(
            before = {
                activity.showLoadingDialog()
            },
            async = {
                AppRepository.userSupportStoryComment(data.id)
            },
            success = { _, _ ->
                activity.hideLoadingDialog()
                data.supportNum++
                data.state = 1
                notifyItemChanged(position)
            },
            fail = { _, msg ->
                activity.hideLoadingDialog()
                showToast(msg)
            }
        )
    }
}
