/*
 * Shows the daily recharge list in a single column with 10dp spacing. It loads the list through
 * DailyRechargeViewModel.getList in initData and again on retry, and each list from updateListMuLd
 * replaces the adapter's contents.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.loveplatform.adapter.DailyRechargeAdapter
import com.jalnotra.loveplatform.databinding.FragmentDailyRechargeBinding
import com.jalnotra.loveplatform.viewmodel.DailyRechargeViewModel

/**
 * Description：每日充值列表
 */
class DailyRechargeFragment : SusheBaseFragment<FragmentDailyRechargeBinding, DailyRechargeViewModel>() {

    private val adapter: DailyRechargeAdapter by lazy {
        DailyRechargeAdapter(this)
    }

    override fun enabledImmersion() = false

    /**
     * Unlike the other list screens here, every status triggers a retry, not only a load error.
     * The status layout is hidden and the list is fetched again.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.getList()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // A linear manager rather than a grid, so each recharge item takes a whole row.
            layoutManager = CyroVoLinearLayoutManager(requireContext())
            addItemDecoration(CyroVoSpaceDecoration(10f.dp2px()))
            adapter = this@DailyRechargeFragment.adapter
        }
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        with(viewModel) {
            updateListMuLd.observe(viewLifecycleOwner) {
                adapter.setList(it)
            }
        }
    }
}
