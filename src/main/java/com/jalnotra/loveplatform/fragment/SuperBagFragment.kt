/*
 * Shows the super bag items in a vertical list with 10dp spacing. initData loads them through
 * SuperBagViewModel.getList, and each list the view model posts to updateListMuLd goes to the
 * adapter through the observer.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.loveplatform.adapter.SuperBagAdapter
import com.jalnotra.loveplatform.databinding.FragmentSuperBagBinding
import com.jalnotra.loveplatform.viewmodel.SuperBagViewModel

class SuperBagFragment : SusheBaseFragment<FragmentSuperBagBinding, SuperBagViewModel>() {

    private val adapter by lazy { SuperBagAdapter(this) }

    /**
     * There is no check on the status, so this retries on every status the layout reports, hiding
     * it and requesting the list again.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.getList()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = CyroVoLinearLayoutManager(requireContext())
            addItemDecoration(CyroVoSpaceDecoration(dp2px(10f)))
            adapter = this@SuperBagFragment.adapter
        }
    }

    override fun enabledImmersion(): Boolean = false

    override fun initData() {
        viewModel.getList()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.updateListMuLd.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

}
