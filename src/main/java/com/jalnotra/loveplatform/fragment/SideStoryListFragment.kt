/*
 * Shows the side stories of one story in a horizontal list. initView sets up the recycler view
 * with its layout manager, spacing and adapter. initData asks the view model for the list, and the
 * observer set up in initUIChangeLiveDataCallBack hands each list the view model posts to the
 * adapter. After a load error, retry hides the status layout and asks again.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.cyrovo.lib_core.databinding.CommonRecyclerviewListBinding
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.loveplatform.adapter.SideStoryListAdapter
import com.jalnotra.loveplatform.viewmodel.SideStoryViewModel

/**
 * storyId comes from the constructor's arguments. Both the first load and every retry request
 * the side stories of this one story.
 */
class SideStoryListFragment() :
    SusheBaseFragment<CommonRecyclerviewListBinding, SideStoryViewModel>() {

    /**
     * Android re-creates fragments through the no-argument constructor, so this one only stores
     * storyId in the arguments.
     */
    constructor(storyId: Int) : this() {
        arguments = bundleOf("arg1" to storyId)
    }

    // Kept in the arguments, so a fragment that the system re-creates has it too.
    private val storyId by lazy { requireArguments().getInt("arg1") }

    private val adapter by lazy { SideStoryListAdapter() }

    /**
     * Only a load error starts a retry; every other status is ignored.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        if (status == StatusLayoutType.STATUS_LOAD_ERROR) {
            hideStatusLayout()
            viewModel.getList(storyId)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = CyroVoLinearLayoutManager(this@SideStoryListFragment.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(CyroVoSpaceDecoration(dp2px(5f)))
            adapter = this@SideStoryListFragment.adapter
        }

    }

    override fun initData() {
        viewModel.getList(storyId)
    }

    override fun enabledImmersion(): Boolean = false

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is added again with a new view.
        viewModel.updateListMuLd.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }
}
