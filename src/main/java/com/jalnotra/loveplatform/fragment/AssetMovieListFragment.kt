/*
 * Fetches the user's movie assets, which arrive as Coupon items in couponList, and lays them out
 * in a three-column grid. The nested view model calls AppRepository and drives the status layout
 * through loading, then either empty, content or error. A non-empty list is published through
 * updateListMuLd, which the fragment observes and forwards to the adapter. A retry from the error
 * state repeats the whole fetch.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.databinding.CommonRecyclerviewListBinding
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.Coupon
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import com.jalnotra.loveplatform.adapter.AssetMovieListAdapter

class AssetMovieListFragment: SusheBaseFragment<CommonRecyclerviewListBinding, AssetMovieListFragment.AssetMovieListBaseViewModel>() {

    override fun enabledImmersion() = false

    private val adapter: AssetMovieListAdapter by lazy { AssetMovieListAdapter() }

    /**
     * The retry action reloads only from STATUS_LOAD_ERROR, and does nothing for other states.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        if (status == StatusLayoutType.STATUS_LOAD_ERROR) {
            hideStatusLayout()
            viewModel.getList()
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = CyroVoGridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(CyroVoSpaceDecoration(12f.dp2px()))
        binding.recyclerView.adapter = adapter
    }

    /**
     * This is the first load, and each retry then goes back through getList.
     */
    override fun initLazyData() {
        viewModel.getList()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Tied to viewLifecycleOwner, so a recreated view re-observes and receives the view
        // model's current list.
        viewModel.updateListMuLd.observe(viewLifecycleOwner) { list ->
            adapter.setList(list)
        }
    }

    class AssetMovieListBaseViewModel: SusheBaseViewModel() {

        /**
         * This holds only non-empty coupon lists, because empty or null results go to the empty
         * layout instead of being posted.
         */
        val updateListMuLd = MutableLiveData<List<Coupon>>()

        fun getList() {
            viewModelScope.netLaunch(before = {
                showLoadingLayout()
            }, async = {
                AppRepository.assetMovieList()
            }, success = { t, requestId ->
                hideStatusLayout()
                if (t?.couponList.isNullOrEmpty()) {
                    // The previous adapter contents stay as they are here, since updateListMuLd is
                    // not cleared on an empty result.
                    showEmptyLayout()
                } else {
                    // The value is set directly rather than posted, so the success callback is
                    // expected to run on the main thread.
                    updateListMuLd.value = t?.couponList
                }
            }, fail = { code, msg ->
                hideStatusLayout()
                showLoadErrorLayout()
                showToast(msg)
            })
        }

    }
}
