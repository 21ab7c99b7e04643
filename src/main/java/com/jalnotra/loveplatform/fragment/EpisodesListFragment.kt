/*
 * Shows a story's episodes as a five-column grid inside a bottom sheet, and turns a tap into
 * either a purchase or a playback request. The episode list, the current index and a routing flag
 * travel in the fragment arguments and are read lazily on first use. When the stored auto-pay flag
 * is set, a tap on a priced, unbought episode goes to the view model; otherwise it opens a payment
 * dialog. The view model's success and failure LiveData then lead back to nextChapter or to the
 * dialog. Both exits close the parent sheet, which must be a BottomSheetDialogFragment or the cast
 * throws.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.util.DataStoreUtil
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.loveplatform.adapter.EpisodesListAdapter
import com.jalnotra.loveplatform.databinding.FragmentEpisodesListBinding
import com.jalnotra.loveplatform.dialog.PayEpisodeDialog
import com.jalnotra.loveplatform.viewmodel.EpisodesListViewModel
import org.greenrobot.eventbus.EventBus

/**
 *  选集列表
 * */
class EpisodesListFragment() : SusheBaseFragment<FragmentEpisodesListBinding, EpisodesListViewModel>() {

    constructor(
        list: List<ChapterReviewList>, currentVideoIndex: Int = 0, jumpPlayletActivity: Boolean = false
    ) : this() {
        // The list is copied into an ArrayList because bundleOf stores it as a Serializable, which
        // a plain List type does not promise to be.
        arguments = bundleOf(
            "arg1" to ArrayList(list), "arg2" to currentVideoIndex, "arg3" to jumpPlayletActivity
        )
    }

    // Kept in the arguments, so a fragment that the system re-creates has them too.
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val list by lazy { requireArguments().getSerializable("arg1") as List<ChapterReviewList> }
    private val currentVideoIndex by lazy { requireArguments().getInt("arg2") }
    private val jumpPlayletActivity by lazy { requireArguments().getBoolean("arg3") }

    // The episode sheet whose pager holds this page.
    private val fragment get() = requireParentFragment() as BottomSheetDialogFragment

    private val adapter : EpisodesListAdapter by lazy {
        EpisodesListAdapter(currentVideoIndex).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                // Only episodes that have a price and are not yet bought need payment: pay = 30
                // with isPayed = 0 goes to payment, while pay = 0 plays whatever isPayed holds.
                if (item.pay > 0 && item.isPayed == 0){
                    //需要付费
                    if (DataStoreUtil.readBooleanBlock("CHAPTER_AUTO_PAY",false)){
                        //自动续费
                        viewModel.chapterPay(item)
                    }else{
                        //显示付费框确认付费
                        showPayEpisodeDialog(item)
                    }
                }else{
                    //跳转到下一集
                    nextChapter(item)
                }
            }
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = CyroVoGridLayoutManager(requireContext(), 5)
        binding.recyclerView.addItemDecoration(CyroVoSpaceDecoration(12f.dp2px()))//设置item之间的间隔
        binding.recyclerView.adapter = adapter
        adapter.setList(list)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Observers bound to viewLifecycleOwner are dropped along with the view, so a re-created
        // view does not stack duplicate handlers.
        viewModel.chapterPaySuccessMuLd.observe(viewLifecycleOwner){
            //付费成功后
            nextChapter(it)
        }
        viewModel.chapterPayFailureMuLd.observe(viewLifecycleOwner){

            showPayEpisodeDialog(it)

        }
    }

    private fun showPayEpisodeDialog(item: ChapterReviewList){
        PayEpisodeDialog(fragment.activity as BaseActivity<*, *>, item,jumpPlayletActivity).showPopupWindow()
        fragment.dismiss()
    }

    /**
     * 跳转到下一集
     * */
    private fun nextChapter(it: ChapterReviewList) {
        // The flag picks which EventBus event is posted; this fragment does not play anything
        // itself and leaves that to the event's subscribers.
        if (jumpPlayletActivity){
            EventBus.getDefault().post(EventMessage(EventMessage.Code.JUMP_PLAYLET_ACTIVITY, it))
        }else{
            EventBus.getDefault().post(EventMessage(EventMessage.Code.SELECTED_EPISODE_PLAYBACK, it))
        }
        fragment.dismiss()
    }
}
