/*
 * Pull-to-refresh on the SmartRefreshLayout restarts at startPage, while the adapter's
 * loadMoreModule, not the layout's own load more, asks for the next page. Both paths go through
 * getHttpRequest and its two doHttpRequest hooks; the subclass passes results to setAdapterData
 * and ends the cycle with loadComplete, loadMoreEnd or loadMoreFail. A running refresh disables
 * load more and a running load more disables refresh until one of those calls. page,
 * isFirstRequest and isLoadMoreFail together decide which page the next request asks for.
 */
package com.cyrovo.lib_core.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.viewmodel.BaseViewModel
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Fragment twin of BaseListActivity: RecyclerView + SmartRefreshLayout, refresh and load-more paging.
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseViewModel, T, A : BaseQuickAdapter<T, *>> :
    BaseFragment<VB, VM>() {

    /**
     * Set only by loadMoreFail and cleared by each completion; while true, the next load more asks
     * for the same page again.
     */
    private var isLoadMoreFail = false
    /**
     * Built by initAdapter on first access, which initRecyclerview makes during initView, so
     * initAdapter must already work then.
     */
    val adapter by lazy {
        initAdapter()
    }
    /**
     * True until the first request, so a load more arriving before any refresh asks for startPage
     * instead of skipping it.
     */
    private var isFirstRequest = true

    /**
     * Example with startPage 1: refresh asks for 1, two load-mores ask for 2 and 3; if 3 fails,
     * the retry asks for 3 again.
     */
    private var page = 1

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        initRecyclerview()
        initRefreshLayout()
    }

    private fun initRecyclerview() {
        bindingRecyclerView().layoutManager = getLayoutManager()
        getItemDecoration()?.let {
            bindingRecyclerView().addItemDecoration(it)
        }
        bindingRecyclerView().adapter = adapter
    }

    private fun initRefreshLayout() {
        page = startPage()
        bindingRefreshLayout().run {
            setEnableScrollContentWhenLoaded(true)
            setEnableLoadMoreWhenContentNotFull(enableLoadMoreWhenContentNotFull())
        }
        setEnableRefresh(true)
        setEnableLoadMore(true)
        setRefreshListener()
        setLoadLoadMoreListener()
    }

    open fun getLayoutManager(): RecyclerView.LayoutManager = CyroVoLinearLayoutManager(requireContext())

    open fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    abstract fun initAdapter(): A

    abstract fun bindingRecyclerView(): RecyclerView

    abstract fun bindingRefreshLayout(): SmartRefreshLayout

    open fun setListBackgroundColor(@ColorRes color: Int) {
        setListBackgroundColorInt(
            ContextCompat.getColor(
                requireContext(), color
            )
        )
    }

    open fun setListBackgroundColorInt(color: Int) {
        bindingRefreshLayout().setBackgroundColor(color)
    }

    open fun autoRefresh() {
        bindingRefreshLayout().autoRefresh()
    }

    /**
     * Refresh and load more are told apart only by the page number, so completion must be reported
     * before another request changes it.
     */
    open fun isRefresh() = isFirstPage()

    open fun isFirstPage() = getPage() == startPage()

    open fun startPage(): Int {
        return 1
    }

    open fun getPage(): Int {
        return this.page
    }

    /**
     * The first page replaces the list and reapplies the not-full-page setting; later pages are
     * appended.
     */
    open fun setAdapterData(list: List<T>) {
        if (isFirstPage()) {
            setListData(list)
            doDisableLoadMoreIfNotFullPage()
        } else {
            addData(list)
        }
    }

    open fun setNewData(list: List<T>?) {
        adapter.setNewInstance(list?.toMutableList())
    }

    open fun setListData(list: List<T>?) {
        adapter.setList(list)
    }

    open fun addData(list: Collection<T>) {
        adapter.addData(list)
    }

    /**
     * The page stays where it is so the retry asks for it again; refresh is reopened because
     * doLoadMoreData switched it off.
     */
    open fun loadMoreFail() {
        isLoadMoreFail=true
        adapter.loadMoreModule.loadMoreFail()
        setEnableRefresh(true)
    }

    open fun loadMoreEnd() {
        loadMoreEnd(false)
    }

    open fun loadMoreEnd(isGone: Boolean) {
        isLoadMoreFail=false
        adapter.loadMoreModule.loadMoreEnd(isGone)
    }

    open fun loadComplete() {
        isLoadMoreFail = false
        if (isRefresh()) {
            refreshComplete()
        } else {
            loadMoreComplete()
        }

        enabledRefreshOrLoadMore(true)
    }

    private fun enabledRefreshOrLoadMore(openRefreshOrLoadMore: Boolean) {
        setEnableLoadMore(openRefreshOrLoadMore)
        setEnableRefresh(openRefreshOrLoadMore)
    }

    /**
     * With no more data, refresh is reopened but load more is ended instead of reopened.
     */
    open fun loadComplete(hasMoreData: Boolean) {
        isLoadMoreFail = false
        if (isRefresh()) {
            refreshComplete()
        } else {
            loadMoreComplete()
        }

        if (hasMoreData) {
            enabledRefreshOrLoadMore(true)
        } else {
            setEnableRefresh(true)
            loadMoreEnd()
        }
    }

    open fun refreshComplete() {
        bindingRefreshLayout().finishRefresh(true)
    }

    private fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    private fun doDisableLoadMoreIfNotFullPage() {
        adapter.loadMoreModule
            .isEnableLoadMoreIfNotFullPage = enableLoadMoreWhenContentNotFull()
    }

    private fun setEnableRefresh(enabled: Boolean) {
        // enabledUsedRefresh returning false keeps refresh off whatever the caller passes.
        bindingRefreshLayout().setEnableRefresh(enabledUsedRefresh() && enabled)
    }

    private fun setEnableLoadMore(enabled: Boolean) {
        // The layout's own load more is always off; paging runs only through the adapter's
        // loadMoreModule.
        bindingRefreshLayout().setEnableLoadMore(false)
        adapter.loadMoreModule.isEnableLoadMore = enabledUsedLoadMore() && enabled
    }

    private fun setRefreshListener() {
        bindingRefreshLayout().setOnRefreshListener {
            // Callbacks arriving once isViewDestroyed reports true are dropped, so no request runs
            // against a destroyed view.
            if (isViewDestroyed()) {
                return@setOnRefreshListener
            }
            doRefresh()
        }
    }

    private fun setLoadLoadMoreListener() {
        // Read once at setup; if it returns false here, no listener is ever attached.
        if (enabledUsedLoadMore()) {
            adapter.loadMoreModule.setOnLoadMoreListener {
                if (isViewDestroyed()) {
                    return@setOnLoadMoreListener
                }
                doLoadMoreData()
            }
        }
    }

    open fun doRefresh() {
        // The page resets before the request, so isRefresh is true inside doHttpRequest and at
        // loadComplete.
        page = startPage()
        getHttpRequest(page)
        setEnableLoadMore(false)
    }

    private fun doLoadMoreData() {
        if (!isLoadMoreFail && !isFirstRequest) {
            page++
        }
        getHttpRequest(page)
        setEnableRefresh(false)
    }

    private fun getHttpRequest(page: Int) {
        // Both hooks run every time, the page-based one first; a subclass may override either.
        isFirstRequest = false
        doHttpRequest(page)
        doHttpRequest(isRefresh())
    }

    open fun doHttpRequest(page: Int) {
    }

    open fun doHttpRequest(isRefresh: Boolean) {
    }

    open fun enabledUsedLoadMore(): Boolean {
        return true
    }

    open fun enableLoadMoreWhenContentNotFull(): Boolean {
        return true
    }

    open fun enabledUsedRefresh(): Boolean {
        return true
    }
}
