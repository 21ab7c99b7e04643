/*
 * Shows one story's detail header above a paged list of its comments, with an input box that posts
 * either a new comment or a reply. initData requests the detail first. The success observer fills
 * the header and calls autoRefresh, which starts the comment list load. On failure an inline error
 * view with its own retry appears instead. Tapping a comment in the adapter stores replyId and
 * opens the keyboard. The keyboard listener clears the reply state whenever the keyboard closes.
 * Send picks reply or comment by replyId, and both success observers hide the keyboard and refresh
 * the list.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.util.KeyboardUtils
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundButton
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.activity.SusheSimpleListActivity
import com.jalnotra.lib_service.model.FindAllStoryInfoCommentList
import com.jalnotra.lib_service.model.StoryGetByIdEntity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.StoryCommentAdapter
import com.jalnotra.loveplatform.databinding.ActivityStoryCommentBinding
import com.jalnotra.loveplatform.viewmodel.StoryCommentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @Describe 情话评论详情
 *
 */
class StoryCommentActivity : SusheSimpleListActivity<ActivityStoryCommentBinding, StoryCommentViewModel, FindAllStoryInfoCommentList, StoryCommentAdapter>(),
    View.OnClickListener {

    /**
     * Reads the "arg1" extra written by start, and falls back to 0 when it is missing. It is lazy
     * so the intent is read only after the activity exists.
     */
    private val extraStoryId by lazy { intent.getIntExtra("arg1", 0) }

    private var model: StoryGetByIdEntity? = null

    /**
     * Holds the id of the comment being replied to, where 0 means a top-level comment. The adapter
     * callback sets it, and the keyboard listener resets it.
     */
    private var replyId: Int = 0

    override fun initAdapter(): StoryCommentAdapter {
        // The callback gets the tapped comment. For example, tapping comment 12 by nickname A sets
        // replyId to 12 and the hint to "回复 A：", so the next send goes to replyUserFromDynamic.
        return StoryCommentAdapter(this) {
            replyId = it.id
            binding.etContent.hint = "回复 ${it.nickname}："
            KeyboardUtils.showSoftInput(binding.etContent)
        }
    }

    override fun bindingRecyclerView(): RecyclerView = binding.includeDefaultList.recyclerView

    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.includeDefaultList.refreshLayout

    override fun getCoverStatusLayoutResId(): Int = R.id.include_default_list

    /**
     * Only load-error and disconnect states retry here. They reload the detail, not the list, and
     * the list then refreshes from the detail success observer.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        if (status == StatusLayoutType.STATUS_LOAD_ERROR || status == StatusLayoutType.STATUS_NET_DISCONNECT_ERROR) {
            hideStatusLayout()
            viewModel.getStoryDetail(extraStoryId)
        }
    }

    /**
     * Swaps the default status views for scrollable layouts. Each of their retry controls hides
     * the status layout and refreshes the list directly, without reloading the detail.
     */
    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        val emptyScrollView = LayoutInflater.from(this).inflate(R.layout.status_layout_load_empty_scroll, null)
        val errorScrollView = LayoutInflater.from(this).inflate(R.layout.status_layout_load_error_scroll, null)
        val netScrollView = LayoutInflater.from(this).inflate(R.layout.status_layout_disconnect_net_scroll, null)
        emptyScrollView.findViewById<LinearLayout>(R.id.linear_empty).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        errorScrollView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        netScrollView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        builder.setEmptyLayout(emptyScrollView)
        builder.setLoadErrorLayout(errorScrollView)
        builder.setNetDisconnectLayout(netScrollView)
        return builder
    }

    override fun enableFixImmersionAndEditBug(): Boolean = true

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        setImmersionBar(this, binding.viewImmersion)
        binding.viewTrans.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.rtvSend.setOnClickListener(this)
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(200)) //最大输入长度
        // A height of 0 or less counts as the keyboard closing. That discards the draft text and
        // the reply target, so the next send defaults to a top-level comment.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height <= 0) {
                replyId = 0
                binding.etContent.setText("")
                binding.etContent.hint = "走心评论，说点好听的~"
                binding.viewTrans.gone()
                binding.rtvSend.gone()
            } else {
                binding.viewTrans.visible()
                binding.rtvSend.visible()
            }
        }
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // 情话详情
        viewModel.updateDetailSuccessMuLd.observe(this) {
            autoRefresh()
            updateDetailSuccess(it)
        }
        viewModel.updateDetailFailMuLd.observe(this) {
            updateDetailFail()
        }
        // Hiding the keyboard also fires the listener above, which clears the sent text and the
        // reply target before the list refreshes.
        viewModel.commentDynamicMuLd.observe(this) {
            KeyboardUtils.hideSoftInput(binding.etContent)
            hideStatusLayout()
            autoRefresh()
        }
        viewModel.replyUserFromDynamicMuLd.observe(this) {
            KeyboardUtils.hideSoftInput(binding.etContent)
            hideStatusLayout()
            autoRefresh()
        }
    }

    override fun enabledVisibleToolBar(): Boolean = false

    override fun initLazyData() {

    }

    override fun initData() {
        viewModel.storyId = extraStoryId
        viewModel.getStoryDetail(extraStoryId)
    }

    private fun updateDetailSuccess(model: StoryGetByIdEntity) {
        this.model = model
        binding.appbarDetail.visible()
        binding.linearError.gone()
        binding.ivAvatar.load(safe(model.bgImageUrl))
        binding.tvName.text = safe(model.name)
        binding.tvContent.text = safe(model.description)
        binding.ivPic.load(safe(model.bgImageUrl))
    }

    private fun updateDetailFail() {
        binding.appbarDetail.gone()
        binding.linearError.visible()
        // The click listener is set again on every failure. Retrying hides any status layout and
        // requests the detail again, not the list.
        binding.btnRefresh.setOnClickListener {
            hideStatusLayout()
            viewModel.getStoryDetail(extraStoryId)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            //返回
            binding.imgBack -> finish()
            //半透明布局
            binding.viewTrans -> KeyboardUtils.hideSoftInput(this)
            //发送评论
            binding.rtvSend -> {
                // Only a fully empty box is ignored. Text made only of spaces still passes
                // isNotEmpty and is sent.
                if (binding.etContent.text.toString().isNotEmpty()) {
                    // A positive replyId means the user tapped a comment and the keyboard has not
                    // closed since.
                    if (replyId > 0) {
                        //回复评论
                        viewModel.replyUserFromDynamic(binding.etContent.text.toString(), replyId, extraStoryId)
                    } else {
                        //发表评论
                        viewModel.commentDynamic(binding.etContent.text.toString(), extraStoryId)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Puts the story id under "arg1", which extraStoryId reads back.
         */
        fun start(context: Context, storyId: Int) {
            val intent = Intent(context, StoryCommentActivity::class.java)
            intent.putExtra("arg1", storyId)
            context.startActivity(intent)
        }
    }
}
