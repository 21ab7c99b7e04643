/*
 * Shows one story's collected videos in a three-column grid and sends each tap either to playback
 * or to an unlock request. The storyId is read back from the arguments and passed to the view
 * model's storyRecall, both in initData and when the user retries after a load error. Lists arrive
 * on updateListMuLd and replace the adapter's contents, and any value on intentWalletMuLd opens
 * WalletActivity. Both observers are tied to the view lifecycle.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import com.cyrovo.lib_core.databinding.CommonRecyclerviewListBinding
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.CollectVideo
import com.jalnotra.loveplatform.activity.WalletActivity
import com.jalnotra.loveplatform.adapter.CollectionVideoListAdapter
import com.jalnotra.loveplatform.gallery.VideoGalleryActivity
import com.jalnotra.loveplatform.viewmodel.CollectionVideoListViewModel

/**
 * Description：收藏视频列表
 */
class CollectionVideoListFragment() :
    SusheBaseFragment<CommonRecyclerviewListBinding, CollectionVideoListViewModel>() {

    /**
     * Stores the id under "arg1", the same key the storyId delegate reads. A fragment built with
     * the no-argument constructor must be given arguments before storyId is first read, or
     * requireArguments throws.
     */
    constructor(storyId: Int) : this() {
        arguments = bundleOf("arg1" to storyId)
    }

    // Kept in the arguments, so a fragment that the system re-creates has it too.
    private val storyId by lazy { requireArguments().getInt("arg1") }

    private val adapter: CollectionVideoListAdapter by lazy {
        CollectionVideoListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item: CollectVideo = getItem(position)
                // Only isPay == 1 plays the video. Any other value, including 0, sends an unlock
                // request instead.
                when (item.isPay) {
                    1 -> {
                        // Type 1 plays item.videoName, and every other type plays item.fullVideo.
                        when (item.type) {
                            1 -> VideoGalleryActivity.start(requireContext(), item.videoName)
                            else -> VideoGalleryActivity.start(requireContext(), item.fullVideo)
                        }
                    }
                    else -> {
                        viewModel.unlock(storyId, item.id, item.type)
                    }
                }
            }
        }
    }

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        when (status) {
            // Only a load error reloads. The status layout is hidden first, then storyRecall runs
            // again for the same storyId.
            StatusLayoutType.STATUS_LOAD_ERROR -> {
                hideStatusLayout()
                viewModel.storyRecall(storyId)
            }
            else -> {
                //默认为加载中布局的操作和无数据布局的操作都不处理
            }
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = CyroVoGridLayoutManager(requireContext(), 3)
            addItemDecoration(CyroVoSpaceDecoration(12f.dp2px()))
            adapter = this@CollectionVideoListFragment.adapter
        }
    }

    override fun initData() {
        viewModel.storyRecall(storyId)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        with(viewModel) {
            updateListMuLd.observe(viewLifecycleOwner) {
                // setList replaces the whole list rather than appending, so each emission must
                // carry the full collection.
                adapter.setList(it)
            }
            intentWalletMuLd.observe(viewLifecycleOwner) {
                WalletActivity.start(requireContext())
            }
        }
    }
}
