/*
 * Shows the coin recharge options from AppRepository.rechargeCoinList in a three-column grid,
 * using a view model nested in the same file. The fragment requests the list in initLazyData and
 * again after a load error. getList drives the status layout through the loading, empty, error or
 * content states. It publishes non-empty lists on updateListMuLd, which the fragment feeds to the
 * adapter.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.RechargeCoinList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import com.jalnotra.loveplatform.adapter.CouponRechargeAdapter
import com.jalnotra.loveplatform.databinding.FragmentCouponRechargeBinding

/**
 * Description：优惠券
 */
class CouponRechargeFragment :
    SusheBaseFragment<FragmentCouponRechargeBinding, CouponRechargeFragment.CouponRechargeBaseViewModel>() {

    private val adapter: CouponRechargeAdapter by lazy {
        // The adapter receives the fragment itself as its constructor argument.
        CouponRechargeAdapter(this)
    }

    override fun enabledImmersion() = false

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        when (status) {
            // Only the load-error layout retries. Taps on the loading and empty layouts are
            // ignored.
            StatusLayoutType.STATUS_LOAD_ERROR -> {
                hideStatusLayout()
                viewModel.getList()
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
            adapter = this@CouponRechargeFragment.adapter
        }
    }

    override fun initLazyData() {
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

    class CouponRechargeBaseViewModel : SusheBaseViewModel() {

        /**
         * 列表数据
         */
        val updateListMuLd = MutableLiveData<List<RechargeCoinList>>()

        /**
         * 获取列表
         */
        fun getList() {
            // The stages run in order: before shows the loading layout and async fetches the list.
            // Then success or fail hides the loading layout and chooses the next one.
            viewModelScope.netLaunch(
                before = {
                    showLoadingLayout()
                },
                async = {
                    AppRepository.rechargeCoinList()
                },
                success = { data, _ ->
                    hideStatusLayout()
                    if (data == null || data.list.isNullOrEmpty()) {
                        // A null response and a null or empty list both lead to the empty layout,
                        // and updateListMuLd keeps whatever it last held.
                        showEmptyLayout()
                    } else {
                        // Assigning value uses setValue, which LiveData allows only on the main
                        // thread, so success must be delivered there.
                        updateListMuLd.value = data.list
                    }
                },
                fail = { code, msg ->
                    hideStatusLayout()
                    showLoadErrorLayout()
                    msg.showToast()
                }
            )
        }

    }

}
