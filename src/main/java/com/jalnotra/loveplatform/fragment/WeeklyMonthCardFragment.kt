/*
 * Shows weekly and monthly card items in a vertical list with 10dp spacing. initData asks the view
 * model to load them. The updateListMuLd observer then hands each list it emits to the adapter
 * with setList. A retry from the status layout hides that layout and calls getList again.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View

import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.loveplatform.adapter.WeeklyMonthCardAdapter
import com.jalnotra.loveplatform.databinding.FragmentWeeklyCardBinding
import com.jalnotra.loveplatform.viewmodel.WeeklyMonthCardViewModel

class WeeklyMonthCardFragment : SusheBaseFragment<FragmentWeeklyCardBinding, WeeklyMonthCardViewModel>() {

    /**
     * Built lazily from the fragment, so each fragment instance has a single adapter, and initView
     * attaches it to the recycler view.
     */
    private val adapter: WeeklyMonthCardAdapter by lazy {
        WeeklyMonthCardAdapter(this)
    }

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.getList()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager =
            CyroVoLinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(CyroVoSpaceDecoration(dp2px(10f)))
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // re-created view does not get duplicate callbacks.
        viewModel.updateListMuLd.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

    override fun enabledImmersion(): Boolean = false

}
