/*
 * Binds one feed post to its row: avatar, nickname, time, a clickable "#circle#content" text, and
 * the like and comment counts. It also handles taps on the row, the avatar and the like button. A
 * like tap calls the repository through the host activity's lifecycleScope, then changes the
 * item's supportNum and state in place and redraws only that position. The two inner span classes
 * send taps inside the text either to the circle or to the post detail. Being abstract, the class
 * is used through subclasses.
 */
package com.jalnotra.loveplatform.provider

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setDrawableLeft
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.jalnotra.lib_service.ext.timeFormat
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.DynamicDetailActivity
import com.jalnotra.loveplatform.activity.GroupDetailActivity
import com.jalnotra.loveplatform.activity.PersonalDynamicActivity

/**
 * 备注：动态Item及其子点击对应的Provider（基类），其他类继承它，编写不同的点击逻辑
 */

abstract class BaseDynamicProvider(private val activity: BaseActivity<*, *>) :
    BaseItemProvider<AllCircleTopicList>() {

    init {
        // Registering these ids is what routes taps on the like button and the avatar to
        // onChildClick instead of onClick.
        addChildClickViewIds(R.id.tv_like, R.id.shape_avatar)
    }

    override fun convert(helper: BaseViewHolder, item: AllCircleTopicList) {
        val shapeAvatar = helper.getView<ShapeableImageView>(R.id.shape_avatar)
        val tvContent = helper.getView<AppCompatTextView>(R.id.tv_content)
        val tvLike = helper.getView<AppCompatTextView>(R.id.tv_like)
        val tvForward = helper.getView<AppCompatTextView>(R.id.tv_forward)
        val imageLoader = Coil.imageLoader(shapeAvatar.context)
        val imageRequest = ImageRequest.Builder(shapeAvatar.context)
            .data(item.avatar)
            .target(shapeAvatar)
        // The default avatar shows while the image loads and also when loading fails.
        imageRequest.placeholder(R.mipmap.ic_default_avatar)
        imageRequest.error(R.mipmap.ic_default_avatar)
        imageLoader.enqueue(imageRequest.build())
        helper.setText(R.id.tv_nickname, item.nickname.safe())
        helper.setText(R.id.tv_time, item.createTime.timeFormat(true))

        val name = item.name.safe() //圈子名称
        val content = item.content.safe().trim() //评论
        val socialCircleId: Int = item.socialCircleId //圈子id
        val topicId: Int = item.id // 动态id

        // msp and contentStr start as the plain content and are replaced only when a circle name
        // exists.
        var msp: SpannableStringBuilder = SpannableStringBuilder(content)
        var contentStr = content

        //当圈子id和评论都存在的时候
        if (name.isNotEmpty() && content.isNotEmpty()) {
            // With name "abc" and content "hi", the text becomes "#abc#hi". Characters 0 to 5 (the
            // name length plus the two hashes) open the circle, and characters 5 to 7 open the
            // post.
            contentStr = "#$name#$content"
            msp = SpannableStringBuilder(contentStr)
            msp.setSpan(CircleTextClick(socialCircleId), 0, name.length + 2, 33)
            msp.setSpan(CommentTextClick(topicId), name.length + 2, contentStr.length, 18)

        } else if (name.isNotEmpty() && content.isEmpty()) {
            contentStr = "#$name#"
            msp = SpannableStringBuilder("#$name#")
            msp.setSpan(CircleTextClick(socialCircleId), 0, name.length + 2, 33)

        } else if (name.isEmpty() && contentStr.isNotEmpty()) {
            // In this branch contentStr still equals content, so the whole plain text opens the
            // post.
            msp.setSpan(CommentTextClick(topicId), 0, contentStr.length, 18)

        }

        // This is empty only when both name and content are empty, and then the view is hidden.
        if (contentStr.isEmpty()) {
            tvContent.gone()
        } else {
            tvContent.text = msp
            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.visible()
        }
        // A zero count shows the like label instead of a number, and a state of 1 picks the liked
        // icon in both branches.
        if (item.supportNum > 0) {
            tvLike.text = "${item.supportNum}"
            if (item.state == 1) {
                tvLike.setDrawableLeft(R.mipmap.ydz)
            } else {
                tvLike.setDrawableLeft(R.mipmap.wdz)
            }

        } else {
            tvLike.text = "点赞"
            tvLike.setDrawableLeft(if (item.state == 1) R.mipmap.ydz else R.mipmap.wdz)
        }
        // A zero comment count likewise shows the comment label instead of a number.
        if (item.commentNum > 0) {
            tvForward.text = "${item.commentNum}"
        } else {
            tvForward.text = "评论"
        }

    }

    /**
     * Taps on the row outside the registered child views open the post detail.
     */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: AllCircleTopicList,
        position: Int
    ) {
        //跳转到动态详情页
        DynamicDetailActivity.start(context, data.id)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: AllCircleTopicList,
        position: Int
    ) {
        when (view.id) {
            R.id.shape_avatar -> { //用户信息页面
                PersonalDynamicActivity.start(context, data.userId)
            }
            R.id.tv_like -> { //点赞
                updateLike(data, position)

            }
        }
    }

    /**
     * A state of 1 means the current user already liked the post, so the tap removes the like; any
     * other value adds one.
     */
    private fun updateLike(data: AllCircleTopicList, position: Int) {
        if (data.state == 1) {
            cancelLike(data, position)
        } else {
            like(data, position)
        }


    }

    /**取消用户动态点赞*/
    private fun cancelLike(data: AllCircleTopicList, position: Int) {
        // Counts change only after the server reports success. On failure the item is left
        // untouched and the error text is toasted, and the loading dialog is hidden in both
        // outcomes.
        activity.lifecycleScope.netLaunch(
            async = { AppRepository.userCancelSupportTopic(data.id) },
            before = { activity.showLoadingDialog() },
            success = { _, _ ->
                activity.hideLoadingDialog()
                data.supportNum = data.supportNum - 1
                data.state = 0
                getAdapter()?.notifyItemChanged(position)
            },
            fail = { _, s ->
                activity.hideLoadingDialog()
                s.showToast()
            })
    }

    /**用户动态点赞*/
    private fun like(data: AllCircleTopicList, position: Int) {
        // This mirrors cancelLike: on success it adds one to supportNum and sets state to 1.
        activity.lifecycleScope.netLaunch(
            async = { AppRepository.userSupportTopic(data.id) },
            before = { activity.showLoadingDialog() },
            success = { _, _ ->
                activity.hideLoadingDialog()
                data.supportNum = data.supportNum + 1
                data.state = 1
                getAdapter()?.notifyItemChanged(position)
            },
            fail = { _, s ->
                activity.hideLoadingDialog()
                s.showToast()
            })
    }


    /**圈子Name 点击*/
    inner class CircleTextClick(var circleId: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The circle id captured when the span was created decides which circle opens.
            GroupDetailActivity.start(context, circleId)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#6DA3FD") //设置TextView中#XX#的颜色
            ds.isUnderlineText = false //去掉默认的下划线
        }
    }

    /**全文  点击*/
    inner class CommentTextClick(private val topicId: Int) : ClickableSpan() {
        override fun onClick(widget: View) {

            // Gives the content text the same destination as a tap on the row.
            DynamicDetailActivity.start(context, topicId)

        }

        override fun updateDrawState(ds: TextPaint) {
            // Because super is not called, the span keeps the normal text color instead of the
            // link color, and the underline is dropped.
            ds.isUnderlineText = false
        }
    }


}
