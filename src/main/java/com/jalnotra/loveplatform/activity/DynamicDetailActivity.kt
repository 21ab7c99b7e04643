/*
 * Shows one post, chosen by the integer id passed in the launch intent, with the post itself in
 * its own list above the comment list that the base list activity manages. initData hands the id
 * to the view model and requests the post. The success live data then fills the header adapter and
 * calls autoRefresh, while the fail live data swaps in an error panel. Tapping a comment stores
 * its id in replyId, so the send button routes the text to either a reply or a top-level comment.
 * Both results hide the keyboard and refresh, and closing the keyboard resets replyId to 0.
 */
package com.jalnotra.loveplatform.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.cyrovo.lib_core.dialog.wheel.MenuSelectDialog
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.util.KeyboardUtils
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoDividerDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundButton
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.activity.SusheSimpleListActivity
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.lib_service.model.FindAllStoryInfoCommentList
import com.jalnotra.lib_service.user.User
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.DynamicCommentAdapter
import com.jalnotra.loveplatform.adapter.DynamicListAdapter
import com.jalnotra.loveplatform.databinding.ActivityDynamicDetailBinding
import com.jalnotra.loveplatform.viewmodel.DynamicDetailViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DynamicDetailActivity : SusheSimpleListActivity<ActivityDynamicDetailBinding, DynamicDetailViewModel, FindAllStoryInfoCommentList, DynamicCommentAdapter>(), View.OnClickListener {

    companion object {
        /**
         * Stores the post id under the "arg1" extra, the same key that extraTopicId reads back.
         */
        fun start(context: Context, topicId: Int) {
            val intent = Intent(context, DynamicDetailActivity::class.java)
            intent.putExtra("arg1", topicId)
            context.startActivity(intent)
        }
    }

    /**
     * Id of the comment being answered; 0 means the next send is a plain comment on the post. The
     * adapter's item callback sets it, and the keyboard-hide branch clears it.
     */
    private var replyId = 0
    /**
     * Read lazily on first use; a missing extra gives 0, which is still passed to the view model.
     */
    private val extraTopicId: Int by lazy { intent.getIntExtra("arg1", 0).safe() }

    private val detailAdapter: DynamicListAdapter by lazy { DynamicListAdapter(this) }

    /**
     * Built on the first tap of the more button. The callback compares against the same label it
     * puts in the list, so both texts must change together.
     */
    private val dynamicBottomSheet: MenuSelectDialog<String> by lazy {
        MenuSelectDialog<String>(this@DynamicDetailActivity).apply {
            setData(mutableListOf("删除帖子"))
            visibleSelectedTitle(false)
            supportSelectedLight(false)
            setCallback {
                if (it == "删除帖子") {
                    viewModel.deleteDynamic(extraTopicId)
                }
            }
        }
    }

    override fun getCoverStatusLayoutResId(): Int = R.id.include_default_list

    override fun bindingRecyclerView(): RecyclerView = binding.includeDefaultList.recyclerView

    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.includeDefaultList.refreshLayout

    override fun enabledVisibleToolBar(): Boolean = false

    override fun enableFixImmersionAndEditBug(): Boolean = true

    /**
     * The lambda runs for a tapped comment: it keeps the comment id, puts the author's nickname
     * into the input hint and opens the keyboard, so the next send becomes a reply.
     */
    override fun initAdapter(): DynamicCommentAdapter {
        return DynamicCommentAdapter(this) {
            replyId = it.id
            binding.etContent.hint = "回复 ${it.nickname}："
            KeyboardUtils.showSoftInput(binding.etContent)
        }
    }

    /**
     * Only the load-error and disconnected states retry here, and they reload the post detail; the
     * success observer then refreshes the comments.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        if (status == StatusLayoutType.STATUS_LOAD_ERROR || status == StatusLayoutType.STATUS_NET_DISCONNECT_ERROR) {
            hideStatusLayout()
            viewModel.getDynamicDetail(extraTopicId)
        }
    }

    @SuppressLint("InflateParams")
    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        val statusEmptyView = LayoutInflater.from(this).inflate(R.layout.status_layout_load_empty_scroll, null)
        val statusErrorView = LayoutInflater.from(this).inflate(R.layout.status_layout_load_error_scroll, null)
        val statusNetView = LayoutInflater.from(this).inflate(R.layout.status_layout_disconnect_net_scroll, null)
        statusEmptyView.findViewById<LinearLayout>(R.id.linear_empty).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        statusErrorView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        statusNetView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        builder.setEmptyLayout(statusEmptyView)
        builder.setLoadErrorLayout(statusErrorView)
        builder.setNetDisconnectLayout(statusNetView)
        return builder
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        setImmersionBar(binding.viewImmersion)
        // The post header uses this separate RecyclerView and adapter, not the comment list
        // returned by bindingRecyclerView.
        binding.rvDetail.let {
            it.setLayoutManager(CyroVoLinearLayoutManager(this))
            it.addItemDecoration(
                    CyroVoDividerDecoration(
                            Color.parseColor("#F2F3F5"),
                            0.75F.dp2px(),
                            12F.dp2px(),
                            0
                    )
            )
            it.adapter = detailAdapter
        }
        binding.viewTrans.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.imgMore.setOnClickListener(this)
        binding.rtvSend.setOnClickListener(this)
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        // The callback receives the keyboard height. At 0 or below it clears the reply id, text
        // and hint and hides the overlay and send button; otherwise it shows both. Tapping the
        // overlay hides the keyboard, which leads back here.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it <= 0) {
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
        viewModel.run {
            // Every successful detail load, including retries, also refreshes the comment list.
            updateDetailSuccessMuLd.observe(this@DynamicDetailActivity) { model ->
                autoRefresh()
                updateDetailSuccess(model)
            }
            updateDetailFailMuLd.observe(this@DynamicDetailActivity) {
                updateDetailFail()
            }
            // Comment and reply results are handled the same way; hiding the keyboard also
            // triggers the reset in the soft-input listener.
            commentDynamicMuLd.observe(this@DynamicDetailActivity) {
                KeyboardUtils.hideSoftInput(binding.etContent)
                hideStatusLayout()
                autoRefresh()
            }
            replyUserFromDynamicMuLd.observe(this@DynamicDetailActivity) {
                KeyboardUtils.hideSoftInput(binding.etContent)
                hideStatusLayout()
                autoRefresh()
            }
        }
    }

    override fun initData() {
        // The view model keeps the id before the first request is made.
        viewModel.topicId = extraTopicId
        viewModel.getDynamicDetail(extraTopicId)
    }

    /**
     * 更新动态详情
     */
    private fun updateDetailSuccess(model: AllCircleTopicList) {
        // The more menu appears only for the post's author; nothing here hides it again.
        if (User.instance.userId() == model.userId) {
            binding.imgMore.visible()
        }
        binding.appbarDetail.visible()
        binding.linearError.gone()
        // The header list holds exactly this one post, replacing any earlier copy.
        detailAdapter.setList(mutableListOf(model))
    }

    /**
     * 获取动态详情失败
     */
    private fun updateDetailFail() {
        binding.appbarDetail.gone()
        binding.linearError.visible()
        // The listener is set again on each failure and retries only the detail request.
        binding.btnRefresh.setOnClickListener {
            hideStatusLayout()
            viewModel.getDynamicDetail(extraTopicId)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.imgBack -> finish()
            binding.viewTrans -> KeyboardUtils.hideSoftInput(this)
            binding.imgMore -> dynamicBottomSheet.showPopupWindow()
            binding.rtvSend -> {
                val content = binding.etContent.text.toString()
                if (content.isNotEmpty()) {
                    when {
                        // A positive replyId, for example 57 after tapping a comment, sends a
                        // reply to that comment on this post; 0 sends a top-level comment.
                        replyId > 0 -> viewModel.replyUserFromDynamic(content, replyId, extraTopicId)
                        else -> viewModel.commentDynamic(content, extraTopicId)
                    }
                }
            }
        }
    }

    /**
     * Does nothing; loading starts in initData.
     */
    override fun initLazyData() {}

}
