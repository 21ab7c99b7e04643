/*
 * Base fragment that wires a RecyclerView to a BaseQuickAdapter with paged load-more and no
 * pull-to-refresh. initView installs the layout manager, optional decoration and adapter, then
 * resets the page and registers the load-more listener. doRefresh and the load-more listener both
 * go through getHttpRequest, which hands the page to the subclass doHttpRequest overrides. The
 * subclass then reports back through setAdapterData and loadComplete, loadMoreFail or loadMoreEnd.
 * The shared page counter and the isLoadMoreFail and isFirstRequest flags decide whether the next
 * load-more advances the page or repeats it.
 */
package com.cyrovo.lib_core.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.viewmodel.BaseViewModel
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager

/**
 * Fragment基类
 * <p>
 * 不带下拉刷新的RecyclerView + Adapter封装
 */
abstract class BaseListNoRefreshFragment<VB : ViewBinding, VM : BaseViewModel, T, A : BaseQuickAdapter<T, *>> :
    BaseFragment<VB, VM>() {

    /**
     * Set by loadMoreFail and cleared by loadComplete and loadMoreEnd; while it is true,
     * doLoadMoreData does not advance page, so the retry requests the same page again.
     */
    private var isLoadMoreFail = false
    private var layoutManagerField: RecyclerView.LayoutManager? = null
    /**
     * Built by initAdapter on first access and reused afterwards, so every loadMoreModule call
     * below acts on that one adapter.
     */
    val adapter: A by lazy { initAdapter() }

    open val recyclerView: RecyclerView
        get() = bindingRecyclerView()


    //网络请求的页码
    private var page = 1

    /**
     * isFirstPage compares this with startPage, so overriding it changes which responses replace
     * the list rather than append to it.
     */
    open fun getPage(): Int = page

    //默认页码值:1
    open fun startPage() = 1

    //是否开启刷新功能
    open fun enabledUsedRefresh() = true

    //是否开启上拉加载更多功能
    open fun enabledUsedLoadMore() = true

    //在内容不满一页时候，开启上拉加载更多功能
    open fun enableLoadMoreWhenContentNotFull(): Boolean {
        return true
    }


    // 绑定RecyclerView控件
    abstract fun bindingRecyclerView(): RecyclerView

    //初始化Adapter操作
    abstract fun initAdapter(): A

    //子类处理没有startPage的关联操作
    open fun doHttpRequest(isRefresh: Boolean) {
    }

    //子类处理有startPage的关联操作
    open fun doHttpRequest(page: Int) {
    }

    // 首次自动刷新标志
    private var isFirstRequest = true

    override fun initView(rootView: View, savedInstanceState: Bundle?) {

        initRecyclerview()
        //初始化加载更多配置
        initRefreshLayout()
    }

    //初始化布局
    private fun initRecyclerview() {
        //setLayoutManager
        layoutManagerField = null
        bindingRecyclerView().layoutManager = getLayoutManager()
        //setItemDecoration
        itemDecoration?.let {
            bindingRecyclerView().addItemDecoration(it)
        }
        //绑定Adapter
        bindingRecyclerView().adapter = adapter
    }

    //初始化部分配置
    private fun initRefreshLayout() {
        //设置默认page页码
        page = startPage()
        //开启上拉加载更多
        setEnableLoadMore(true)
        //设置上啦加载更多滑动监听
        setLoadLoadMoreListener()
    }

    /**
     * set子类的LayoutManager
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
        // Created once per view and cached, so later calls for that view return the same instance.
        if (layoutManagerField == null) {
            layoutManagerField = CyroVoLinearLayoutManager(requireContext())
        }
        return layoutManagerField!!
    }

    /**
     * 子类的ItemDecoration
     */
    open val itemDecoration: RecyclerView.ItemDecoration?
        get() = null


    /**
     * 自动刷新
     */
    open fun autoRefresh() {
        doRefresh()
    }

    /**
     * 设置当前页码
     */
    open fun setCurPage(page: Int) {
        this.page = page
    }

    /**
     * 判断是否刷新
     */
    open fun isRefresh(): Boolean {
        return isFirstPage()
    }

    /**
     * 判断是否为首页
     */
    open fun isFirstPage(): Boolean {
        // With the default startPage of 1, page 1 counts as first and page 2 does not.
        return getPage() == startPage()
    }

    /**
     * 处理重写加载第一页以及数据的添加
     */
    open fun setAdapterData(list: List<T>) {
        // The first page replaces the adapter list and reapplies the not-full-page setting; later
        // pages are appended.
        if (isFirstPage()) {
            //第一页
            setListData(list)
            //是否开启上拉加载更多功能
            doDisableLoadMoreIfNotFullPage()
        } else {
            //不是第一页
            addData(list)
        }
    }

    /**
     * 设置新数据实例
     */
    open fun setNewData(list: List<T>?) {
        adapter.setNewInstance(list?.toMutableList())
    }

    /**
     * 设置List数据
     */
    open fun setListData(list: List<T>?) {
        adapter.setList(list)
    }

    /**
     * 添加data
     */
    open fun addData(list: Collection<T>) {
        adapter.addData(list)
    }

    /**
     * 加载更多失败
     */
    open fun loadMoreFail() {
        isLoadMoreFail = true
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * 加载更多没有数据
     */
    open fun loadMoreEnd() {
        loadMoreEnd(false)
    }

    /**
     * 加载更多没有数据
     */
    open fun loadMoreEnd(isGone: Boolean) {
        isLoadMoreFail = false
        adapter.loadMoreModule.loadMoreEnd(isGone)
    }

    /**
     * 加载更多结束
     */
    open fun loadComplete() {
        //加载更多失败重置标志
        isLoadMoreFail = false
        //非刷新状态下，加载更多完成
        if (!isRefresh()) {
            // isRefresh is true on the first page, so loadMoreComplete is only sent for pages
            // after it.
            loadMoreComplete()
        }
        //刷新或者加载更多都开启上拉加载更多功能
        enabledRefreshOrLoadMore(true)
    }

    /**
     * 开启或关闭上拉加载更多
     */
    private fun enabledRefreshOrLoadMore(openRefreshOrLoadMore: Boolean) {
        //刷新或者加载更多都开启上拉加载更多功能
        setEnableLoadMore(openRefreshOrLoadMore)
    }

    /**
     * 加载更多结束，根据hasMoreData判断，如果没有更多数据则不开放上拉加载
     */
    open fun loadComplete(hasMoreData: Boolean) {
        //加载更多失败重置标志
        isLoadMoreFail = false
        //非刷新状态下，加载更多完成
        if (!isRefresh()) {
            loadMoreComplete()
        }
        //说明有更多数据，继续开启加载更多功能
        if (hasMoreData) {
            //刷新或者加载更多都开启上拉加载更多功能
            enabledRefreshOrLoadMore(true)
        } else {
            //没有更多数据，不再开启加载更多功能，相当于加载更多结束
            loadMoreEnd()
        }
    }

    /**
     * 加载更多完成
     */
    private fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * 内容不满一页时是否开启上拉加载更多
     */
    private fun doDisableLoadMoreIfNotFullPage() {
        //内容不满一页时是否开启上拉加载更多
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage =
            enableLoadMoreWhenContentNotFull()
    }

    /**
     * 适用于初始判断是否开启上拉加载,防止快速滑动时候的请求
     */
    private fun setEnableLoadMore(enabled: Boolean) {
        // Load-more is on only when the subclass allows it and the caller asks for it; doRefresh
        // passes false, and loadComplete passes true.
        adapter.loadMoreModule.isEnableLoadMore = enabledUsedLoadMore() && enabled
    }

    /**
     * 上拉加载更多监听事件
     */
    private fun setLoadLoadMoreListener() {
        if (enabledUsedLoadMore()) {
            // Registered only when enabledUsedLoadMore is true at the time initView runs.
            adapter.loadMoreModule.setOnLoadMoreListener {
                // Skips the request when isViewDestroyed returns true.
                if (isViewDestroyed()) {
                    return@setOnLoadMoreListener
                }
                //调用继续加载一页数据
                doLoadMoreData()
            }
        }
    }

    private fun doRefresh() {
        // The loading layout is shown only while the list is empty, so refreshing a filled list
        // keeps its items visible.
        if (adapter.itemCount <= 0) {
            showLoadingLayout()
        }
        //页码重置为起始页
        page = startPage()
        //发送网络获取列表请求
        getHttpRequest(page)
        //关闭上拉记载更多功能的开启
        setEnableLoadMore(false)
    }

    /**
     * 加载下一页数据
     */
    private fun doLoadMoreData() {
        //不是加载失败和第一次加载数据那么进行
        //让页码++，刷新和加载时候只有在成功的情况才进行叠加。
        if (!isLoadMoreFail && !isFirstRequest) {
            // For example, after a refresh at page 1 a load-more asks for page 2; if that fails,
            // the next load-more asks for page 2 again.
            page++
        }
        getHttpRequest(page)
    }

    /**
     * 网络请求
     */
    private fun getHttpRequest(page: Int) {
        //将首次标识设置为false
        isFirstRequest = false
        //交给子类处理请求
        doHttpRequest(page)
        // Both overloads are called, the page one first; the Boolean is isRefresh(), which is true
        // only when page equals startPage.
        doHttpRequest(isRefresh())
    }
}
