/*
 * Loads a story's chapters by story id and shows them in a horizontal list inside a bottom sheet,
 * where a tap either buys the chapter or opens it. The story id and coin count come from the
 * fragment arguments. The list arrives through updateListMuLd after initData asks the view model
 * for it, and a load error can be retried from the status layout. When the stored auto-pay flag is
 * on, priced, unbought chapters go to the view model; otherwise they go to a payment dialog that
 * also receives the coin count. Opening a chapter starts StoryActivity and then calls finishAc.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.databinding.CommonRecyclerviewListBinding
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.util.DataStoreUtil
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.loveplatform.activity.StoryActivity
import com.jalnotra.loveplatform.adapter.FilmListAdapter
import com.jalnotra.loveplatform.dialog.PayChapterDialog
import com.jalnotra.loveplatform.viewmodel.FilmListViewModel

/**
 * 视频列表页
 *
 */
class FilmListFragment() : SusheBaseFragment<CommonRecyclerviewListBinding, FilmListViewModel>() {

    constructor(storyId: Int, coin: Int) : this() {
        arguments = bundleOf("arg1" to storyId, "arg2" to coin)
    }

    // Kept in the arguments, so a fragment that the system re-creates has them too.
    private val storyId by lazy { requireArguments().getInt("arg1") }
    /**
     * Used only to pass on to PayChapterDialog.
     */
    private val coin by lazy { requireArguments().getInt("arg2") }

    // The chapter sheet whose pager holds this page.
    private val fragment get() = requireParentFragment() as BottomSheetDialogFragment

    private val adapter : FilmListAdapter by lazy {
        FilmListAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                if (item.pay > 0 && item.isPayed == 0){
                    //需要付费
                    if (DataStoreUtil.readBooleanBlock("CHAPTER_AUTO_PAY",false)){
                        //自动续费
                        viewModel.chapterPay(item)
                    }else{
                        //显示付费框确认付费
                        showPayChapterDialog(item)
                    }
                }else{
                    //跳转到下一集
                    nextChapter(item)
                }
            }
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            layoutManager = CyroVoLinearLayoutManager(this@FilmListFragment.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(CyroVoSpaceDecoration(5f.dp2px()))//设置item之间的间隔
            adapter = this@FilmListFragment.adapter
        }
    }

    /**
     * The request only starts the load; the adapter is filled later by the updateListMuLd observer
     * below.
     */
    override fun initData() {
        viewModel.getList(storyId)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.updateListMuLd.observe(viewLifecycleOwner){
            adapter.setList(it)
        }
        viewModel.chapterPaySuccessMuLd.observe(viewLifecycleOwner){
            //付费成功后
            nextChapter(it)
        }
        viewModel.chapterPayFailureMuLd.observe(viewLifecycleOwner){
            //付费失败
            showPayChapterDialog(it)

        }
    }

    private fun showPayChapterDialog(item: ChapterReviewList) {
        // The price check is repeated because the failure observer also lands here; for a chapter
        // with pay = 0 or isPayed set, nothing is shown and the sheet stays open.
        if (item.pay > 0 && item.isPayed == 0){
            //需要付费
            PayChapterDialog(
                fragment.activity as BaseActivity<*, *>,
                item.storyId,
                item.chapterId,
                item.pay,
                item.chapterNodeId,
                item.chapterName,
                item.chapterIdName,
                coin
            )
                .showPopupWindow()
            // The dialog is built from the sheet's host activity before the sheet is dismissed.
            fragment.dismiss()
        }
    }

    /**
     * 跳转到下一集
     * */
    private fun nextChapter(it: ChapterReviewList) {
        StoryActivity.start(requireContext(), it.chapterId,it.chapterNodeId,it.storyId,it.chapterName.safe(),it.chapterIdName.safe())
        finishAc()
    }

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        // Only a load error is retried, by hiding the status layout and requesting the same
        // story's list again; other statuses are ignored.
        if (status == StatusLayoutType.STATUS_LOAD_ERROR){
            hideStatusLayout()
            viewModel.getList(storyId)
        }
    }

    override fun enabledImmersion(): Boolean = false
}
