/*
 * Shows a story's collected pictures in a three-column grid. A tap opens a picture the user may
 * view, or asks to unlock one they may not. The story id travels in the fragment arguments and
 * feeds storyRecall on first load and on error retry, and the resulting list reaches the adapter
 * through updateListMuLd. Unlock requests go to viewModel.unlock, and each post to
 * intentWalletMuLd opens the wallet screen.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import androidx.lifecycle.Observer
import com.cyrovo.lib_core.databinding.CommonRecyclerviewListBinding
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.loveplatform.activity.WalletActivity
import com.jalnotra.loveplatform.adapter.CollectionPicListAdapter
import com.jalnotra.loveplatform.gallery.ImageGalleryActivity
import com.jalnotra.loveplatform.utils.KyConstants
import com.jalnotra.loveplatform.viewmodel.CollectionPicListViewModel

class CollectionPicListFragment() :
        SusheBaseFragment<CommonRecyclerviewListBinding, CollectionPicListViewModel>() {

    /**
     * The id goes into the arguments bundle rather than a field; a fragment built with the
     * no-argument constructor has no "arg1", so storyId reads as 0.
     */
    constructor(storyId: Int) : this() {
        arguments = bundleOf("arg1" to storyId)
    }

    // Kept in the arguments, so a fragment that the system re-creates has it too.
    private val storyId by lazy { requireArguments().getInt("arg1") }

    /**
     * Built lazily, so the click handler reads viewModel and storyId only when a tap happens,
     * after the fragment is attached.
     */
    private val adapter by lazy {
        CollectionPicListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)

                // 是否有观看权限：1有权限
                if (item.isPay == 1) {
                    // A name without "http" becomes a full URL through KyConstants.getImgUrl,
                    // while a value that already contains "http", such as a full https link, is
                    // used as is.
                    var itemImgUrl = item.picName
                    if (!itemImgUrl.contains("http")) {
                        itemImgUrl = KyConstants.getImgUrl(itemImgUrl)
                    }
                    ImageGalleryActivity.start(requireContext(), itemImgUrl, "")
                } else {
                    // Any isPay other than 1 asks to unlock this item within this story instead of
                    // opening it.
                    viewModel.unlock(storyId, item.id)
                }
            }
        }
    }

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        // Only the load-error state reloads the list; retries from other states are ignored.
        if (status == StatusLayoutType.STATUS_LOAD_ERROR) {
            hideStatusLayout()
            viewModel.storyRecall(storyId)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.apply {
            recyclerView.apply {
                layoutManager = CyroVoGridLayoutManager(requireContext(), 3)
                // 12dp, converted to pixels, sets the gap between grid cells.
                addItemDecoration(CyroVoSpaceDecoration(12f.dp2px()))
                adapter = this@CollectionPicListFragment.adapter
            }
        }
    }

    override fun initData() {
        viewModel.storyRecall(storyId)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.apply {
            updateListMuLd.observe(viewLifecycleOwner) { adapter.setList(it) }
            // The posted value is ignored; each emission only opens the wallet screen.
            intentWalletMuLd.observe(viewLifecycleOwner, Observer { WalletActivity.start(requireContext()) })
        }
    }
}
