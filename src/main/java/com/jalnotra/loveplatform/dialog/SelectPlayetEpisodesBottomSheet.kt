/*
 * Shows the episodes of one story in a bottom sheet, split into tabs of up to 20 episodes each.
 * initData asks the view model for the list by storyId. Each list that updateListMuLd emits sets
 * the episode count text and rebuilds the tabs and pages. A load error can be retried through the
 * status layout, and the return icon closes the sheet.
 */
package com.jalnotra.loveplatform.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.dialog.bottom_sheet.BaseBottomSheetDialogFragment
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.BottomSheetSelectPayletEpisodesBinding
import com.jalnotra.loveplatform.fragment.EpisodesListFragment
import com.jalnotra.loveplatform.viewmodel.EpisodesListViewModel

/**
 * The empty constructor is the one the system calls, so all state must live in arguments, which
 * the secondary constructor fills.
 */
class SelectPlayetEpisodesBottomSheet() :
    BaseBottomSheetDialogFragment<BottomSheetSelectPayletEpisodesBinding, EpisodesListViewModel>(),
    View.OnClickListener {

    /**
     * jumpPlayletActivity defaults to false, and all four values are stored under fixed keys that
     * the lazy properties below read back.
     */
    constructor(
        storyId: Int, storyName: String, currentVideoIndex: Int, jumpPlayletActivity: Boolean = false
    ) : this() {
        arguments = bundleOf(
            "arg1" to storyId, "arg2" to storyName, "arg3" to currentVideoIndex,
            "arg4" to jumpPlayletActivity
        )
    }

    // Kept in the arguments, so a sheet that the system re-creates has them too.
    private val storyId by lazy { requireArguments().getInt("arg1") }
    private val storyName by lazy { requireArguments().getString("arg2") }
    /**
     * getInt gives 0 if the key is absent, and requireArguments throws if no arguments were set at
     * all.
     */
    private val currentVideoIndex by lazy { requireArguments().getInt("arg3") }
    private val jumpPlayletActivity by lazy { requireArguments().getBoolean("arg4") }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding.tvVideoName.text = storyName
        binding.icoReturnDown.setOnClickListener(this)
    }

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        // Only the load-error status triggers a reload, and any other status is ignored.
        if (status == StatusLayoutType.STATUS_LOAD_ERROR) {
            hideStatusLayout()
            viewModel.getList(storyId)
        }
    }

    override fun initSheetHeight(): Int {
        // 375 dp converted to pixels.
        return 375f.dp2px()
    }

    override fun initData() {
        viewModel.getList(storyId)
    }

    override fun initRound(): FloatArray {
        // The first two values are 21 dp in pixels and the last two are zero.
        return floatArrayOf(21f.dp2px().toFloat(), 21f.dp2px().toFloat(), 0f, 0f)
    }


    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // The observer is bound to viewLifecycleOwner, so it stops with the view, and every
        // emission replaces the adapter and tab mediator.
        viewModel.updateListMuLd.observe(viewLifecycleOwner) {
            val string = requireActivity().getString(R.string.video_episodes_size)
            // The format string receives the full list size, such as 45, and not the size of one
            // group.
            binding.tvEpisodesSize.text = String.format(string, it.size)
            initTabAndPager(it)
        }
    }


    private fun initTabAndPager(originalList: List<ChapterReviewList>) {
        // 1. 准备原始数据源，并按20条一组进行分组
        val chunks = originalList.chunked(20)

        // 2. 准备与分组数量一致的Tab标题列表和Fragment列表
        val tabTitles = mutableListOf<String>()
        val fragmentList = mutableListOf<EpisodesListFragment>()

        // For example, 45 episodes give groups of 20, 20 and 5, titled "1-20", "21-40" and
        // "41-45". A last group of one, as with 41 episodes, is titled "41".
        chunks.forEachIndexed { i, group ->
            val size = group.size
            // The 20 here must match the chunk size above, or the titles will not line up with the
            // groups.
            val firstIndex = i * 20 + 1
            val tabTitle = if (size > 1) {
                val lastIndex = firstIndex + size - 1
                "$firstIndex-$lastIndex"
            } else {
                "$firstIndex"
            }
            tabTitles.add(tabTitle)
            val episodesListFragment =
                EpisodesListFragment(group, currentVideoIndex, jumpPlayletActivity)
            fragmentList.add(episodesListFragment)
        }

        // 3. 初始化ViewPager2的Adapter
        binding.viewPager2.adapter = SimpleListAdapter(childFragmentManager, lifecycle, fragmentList)
        // All pages are kept alive. ViewPager2 rejects a limit of 0, so an empty list is lifted to
        // 1.
        binding.viewPager2.offscreenPageLimit = fragmentList.size.coerceAtLeast(1)

        // 4. 将TabLayout与ViewPager2关联
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabTitles[position]
            // Titles are looked up by page position, in the same order as fragmentList.
            tab.hideLongClickTipText()
        }.attach()
    }

    override fun onClick(v: View) {
        // Only the return icon is registered with this listener.
        if (v.id == R.id.ico_return_down) {
            dismiss()
        }
    }
}
