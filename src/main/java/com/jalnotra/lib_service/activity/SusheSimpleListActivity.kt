/*
 * This file drives a list page with pull-to-refresh from its view model's LiveData. A page load
 * goes out through doHttpRequest to viewModel.getData. The results come back through five LiveData
 * streams, and the observers in initUIChangeLiveDataCallBack route them to pushData, showEmpty,
 * showError, showNoMore and loadComplete. Each show method branches on isRefresh(), so an empty or
 * failed first page gets different handling from an empty or failed later page. The first load and
 * each retry from the status layout both start with autoRefresh.
 */
package com.jalnotra.lib_service.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.activity.BaseListActivity
import com.cyrovo.lib_core.listener.SimpleListContract
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType

/**
 * Single-type list page with pull-to-refresh: the refreshable twin of SimpleListNoRefreshActivity.
 */
abstract class SusheSimpleListActivity<VB : ViewBinding, VM : SimpleListViewModel<T>, T, A : BaseQuickAdapter<T, *>> :
    BaseListActivity<VB, VM, T, A>(), SimpleListContract.SimpleListView<T> {

    /**
     * Hides the empty or error overlay first, then reloads through autoRefresh.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        autoRefresh()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // The observers are tied to the activity's lifecycle, so each signal is delivered only
        // while the page is at least started.
        viewModel.loadCompleteMuLd.observe(this) { loadComplete() }
        viewModel.showErrorMuLd.observe(this) { showError() }
        viewModel.showEmptyMuLd.observe(this) { showEmpty() }
        viewModel.showNoMoreMuLd.observe(this) { showNoMore() }
        viewModel.pushDataMuLd.observe(this) { pushData(it) }
    }

    override fun initLazyData() {
        super.initLazyData()
        // The first data load is started from the lazy-data hook.
        autoRefresh()
    }

    override fun doHttpRequest(page: Int) {
        viewModel.getData(page)
    }

    override fun pushData(list: List<T>) {
        setAdapterData(list)
    }

    override fun showEmpty() {
        // An empty refresh clears the list and shows the empty layout. An empty later page ends
        // paging.
        if (isRefresh()) {
            setNewData(null)
            showEmptyLayout()
        } else {
            showNoMore()
        }
    }

    override fun showError() {
        // Three cases. A failed refresh with nothing shown clears the list and shows the error
        // layout. A failed refresh with rows already shown keeps those rows and stops the loading
        // state through showNoMore. A failed later page calls loadMoreFail.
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
        // loadComplete runs first so the refresh state is settled, then the load-more footer is
        // marked as ended.
        loadComplete()
        loadMoreEnd()
    }
}
