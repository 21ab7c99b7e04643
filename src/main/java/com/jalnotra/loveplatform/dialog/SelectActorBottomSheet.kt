/*
 * Shows a 400dp bottom sheet with a list of actors for one story, with square corners because
 * initRound returns null. initData asks the view model for the list. The result arrives through
 * updateListMuLd and replaces the adapter's contents. After a load error, the retry hook reloads
 * the same story.
 */
package com.jalnotra.loveplatform.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import com.cyrovo.lib_core.dialog.bottom_sheet.BaseBottomSheetDialogFragment
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.loveplatform.adapter.SelectActorAdapter
import com.jalnotra.loveplatform.databinding.BottomSheetSelectActorBinding
import com.jalnotra.loveplatform.viewmodel.SelectActorViewModel

class SelectActorBottomSheet() : BaseBottomSheetDialogFragment<BottomSheetSelectActorBinding, SelectActorViewModel>() {

    /**
     * The no-argument constructor is kept for system re-creation. Creating the sheet that way
     * without arguments makes the first read of storyId throw from requireArguments.
     */
    constructor(storyId: Int) : this() {
        arguments = bundleOf("arg1" to storyId)
    }

    // Kept in the arguments, so a sheet that the system re-creates has it too.
    private val storyId by lazy { requireArguments().getInt("arg1") }

    /**
     * One adapter instance is shared by the RecyclerView set up in initView and by the observer
     * that fills it.
     */
    private val adapter by lazy { SelectActorAdapter() }

    override fun initSheetHeight(): Int {
        return dp2px(400f)
    }

    /**
     * Only a load error triggers a reload. Other status types are ignored here.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        if (status == StatusLayoutType.STATUS_LOAD_ERROR) {
            hideStatusLayout()
            viewModel.getList(storyId)
        }
    }

    override fun initRound(): FloatArray? {
        return null
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = CyroVoLinearLayoutManager(requireContext())
            adapter = this@SelectActorBottomSheet.adapter
        }
    }

    override fun initData() {
        viewModel.getList(storyId)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed. Each
        // emission replaces the whole list rather than appending to it.
        viewModel.updateListMuLd.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }
}
