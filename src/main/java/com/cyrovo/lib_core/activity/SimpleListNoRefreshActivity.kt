/*
 * Base activity for a paged list without pull-to-refresh that connects a SimpleListViewModel's
 * LiveData events to the list view callbacks. doHttpRequest hands the page number to
 * viewModel.getData, and the view model answers through the observed LiveData. Those events route
 * to pushData, showEmpty, showError, showNoMore or loadComplete. Loading starts from initLazyData
 * through autoRefresh, and a status-layout retry starts it again.
 */
package com.cyrovo.lib_core.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.listener.SimpleListContract
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType

/**
 * 简单的列表Activity 不带刷新
 */
abstract class SimpleListNoRefreshActivity<VB : ViewBinding, VM : SimpleListViewModel<T>, T, A : BaseQuickAdapter<T, *>> :
    BaseListNoRefreshActivity<VB, VM, T, A>(),
    SimpleListContract.SimpleListView<T> {
    //---------------Base Override------------------

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        // Hides the error or empty layout before autoRefresh starts a new load.
        hideStatusLayout()
        autoRefresh()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.loadCompleteMuLd.observe(this) {
            loadComplete()
        }
        viewModel.showErrorMuLd.observe(this) {
            showError()
        }
        viewModel.showEmptyMuLd.observe(this) {
            showEmpty()
        }
        viewModel.showNoMoreMuLd.observe(this) {
            showNoMore()
        }
        viewModel.pushDataMuLd.observe(this) {
            pushData(it)
        }
    }

    override fun initLazyData() {
        super.initLazyData()
        autoRefresh()
    }

    //---------------SimpleListView Override------------------

    override fun doHttpRequest(page: Int) {
        viewModel.getData(page)
    }

    override fun pushData(list: List<T>) {
        setAdapterData(list)
    }

    override fun showEmpty() {
        // On a refresh, an empty result clears the adapter and shows the empty layout; on a later
        // page it only marks the end of the list.
        if (isRefresh()) {
            setNewData(null)
            showEmptyLayout()
        } else {
            showNoMore()
        }
    }

    override fun showError() {
        if (isRefresh()) {
            // A failed refresh shows the error layout only when nothing is displayed; with items
            // already shown it keeps them and ends loading instead.
            if (adapter.data.size == 0) {
                setNewData(null)
                showLoadErrorLayout()
            } else {
                showNoMore()
            }
        } else {
            loadMoreFail()
        }
    }

    override fun showNoMore() {
        loadComplete()
        loadMoreEnd()
    }
}
