/*
 * This file drives a list fragment without pull-to-refresh from its view model's LiveData.
 * doHttpRequest sends a page request to viewModel.getData. The view model answers through five
 * LiveData streams, which are routed to pushData, showEmpty, showError, showNoMore and
 * loadComplete. isRefresh() picks between first-page handling and later-page handling. The first
 * load in initLazyData and each status-layout retry both go through autoRefresh.
 */
package com.jalnotra.lib_service.fragment

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.fragment.BaseListNoRefreshFragment
import com.cyrovo.lib_core.listener.SimpleListContract
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType

/**
 * Single-type list fragment without pull-to-refresh: the fragment twin of
 * SimpleListNoRefreshActivity.
 */
abstract class SusheSimpleListNoRefreshFragment<VB : ViewBinding, VM : SimpleListViewModel<T>, T, A : BaseQuickAdapter<T, *>> :
    BaseListNoRefreshFragment<VB, VM, T, A>(), SimpleListContract.SimpleListView<T> {

    /**
     * Removes the overlay and then reloads from the first page.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        autoRefresh()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Observers use viewLifecycleOwner, so they are removed when the fragment's view is
        // destroyed. When the view is recreated they are registered again, without leaving
        // duplicates on the old view.
        viewModel.loadCompleteMuLd.observe(viewLifecycleOwner) { loadComplete() }
        viewModel.showErrorMuLd.observe(viewLifecycleOwner) { showError() }
        viewModel.showEmptyMuLd.observe(viewLifecycleOwner) { showEmpty() }
        viewModel.showNoMoreMuLd.observe(viewLifecycleOwner) { showNoMore() }
        // toMutableList copies the emitted list to meet pushData's MutableList parameter. The
        // adapter therefore gets a new list, not the view model's instance.
        viewModel.pushDataMuLd.observe(viewLifecycleOwner) { pushData(it.toMutableList()) }
    }

    override fun initLazyData() {
        super.initLazyData()
        autoRefresh()
    }

    override fun doHttpRequest(page: Int) {
        viewModel.getData(page)
    }

    override fun pushData(list: MutableList<T>) {
        setAdapterData(list)
    }

    override fun showEmpty() {
        // An empty first page shows the empty layout over a cleared list. An empty later page
        // means no more pages.
        if (isRefresh()) {
            setNewData(null)
            showEmptyLayout()
        } else {
            showNoMore()
        }
    }

    override fun showError() {
        // A failed refresh shows the error layout only when no rows are shown. A refresh that
        // already has rows keeps them and ends the loading state. A failed later page goes to
        // loadMoreFail.
        if (isRefresh() && adapter.data.isEmpty()) {
            setNewData(null)
            showLoadErrorLayout()
        } else if (isRefresh()) {
            showNoMore()
        } else {
            loadMoreFail()
        }
    }

    override fun showNoMore() {
        // Completes the current load before marking the footer as ended.
        loadComplete()
        loadMoreEnd()
    }
}
