/*
 * Connects a paged list to a view model that loads one data type. The view model's LiveData events
 * switch the list between loading, empty, error and no-more states, and push each page of rows
 * into the adapter. A retry or the first lazy load starts a refresh that asks the view model for a
 * page.
 */
package com.cyrovo.lib_core.fragment

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.listener.SimpleListContract
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType

/**
 * 用于单一数据类型需求极简设计的列表基类
 */
abstract class SimpleListFragment<VB : ViewBinding, VM : SimpleListViewModel<T>, T, A : BaseQuickAdapter<T, *>>
    : BaseListFragment<VB, VM, T, A>(), SimpleListContract.SimpleListView<T> {

    /**
     * A retry from any status layout clears the overlay and reloads from the first page.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        autoRefresh()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // The observers are tied to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        viewModel.loadCompleteMuLd.observe(viewLifecycleOwner){loadComplete()}
        viewModel.showErrorMuLd.observe(viewLifecycleOwner){showError()}
        viewModel.showEmptyMuLd.observe(viewLifecycleOwner){showEmpty()}
        viewModel.showNoMoreMuLd.observe(viewLifecycleOwner){showNoMore()}
        viewModel.pushDataMuLd.observe(viewLifecycleOwner){pushData(it)}
    }

    override fun initLazyData() {
        doRefresh()
        // The loading layout appears only when the adapter holds no rows, so rows already shown
        // stay visible during the refresh.
        if (adapter.data.isNullOrEmpty()) {
            showLoadingLayout()
        }
    }

    override fun doHttpRequest(page: Int) {
        viewModel.getData(page)
    }

    override fun pushData(list: List<T>) {
        setAdapterData(list)
    }

    override fun showEmpty() {
        // During a refresh, an empty result clears the list and shows the empty layout; on a later
        // page it only means no more data.
        if (isRefresh()) {
            setNewData(null)
            showEmptyLayout()
        } else {
            showNoMore()
        }
    }

    override fun showError() {
        if (isRefresh()) {
            // A refresh that fails with no rows shows the error layout; if rows are already shown,
            // they stay and loading simply ends.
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

    /**
     * The current load is completed before the list is marked as having no more pages.
     */
    override fun showNoMore() {
        loadComplete()
        loadMoreEnd()
    }

}
