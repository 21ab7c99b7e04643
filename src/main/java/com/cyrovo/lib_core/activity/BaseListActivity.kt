/*
 * Drives a paged list: a RecyclerView backed by a BaseQuickAdapter, inside a SmartRefreshLayout.
 * initView sets up the list first and the refresh layout second. Pull-to-refresh resets the page
 * to startPage, and the adapter's load-more module moves it forward; both paths go through
 * getHttpRequest into the two doHttpRequest hooks. The subclass hands results back with
 * setAdapterData, then calls loadComplete, loadMoreFail or loadMoreEnd to settle the footer and
 * gesture state. While a request runs, refresh and load-more are switched off against each other;
 * the refresh layout's own load-more stays off for good.
 */
package com.cyrovo.lib_core.activity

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
 * 列表基类 recyclerview + refreshlayout
 **/
abstract class BaseListActivity<VB : ViewBinding, VM : BaseViewModel, T, A : BaseQuickAdapter<T, *>> :
    BaseActivity<VB, VM>() {

    /**
     * Set by loadMoreFail so the next load-more retries the same page instead of moving on.
     * Cleared by loadComplete and loadMoreEnd.
     */
    private var isLoadMoreFail = false //加载更多是否加载失败
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Built on first access, and initRecyclerview is the first to touch it. So initAdapter runs
     * during initView and must not rely on state that is set later.
     */
    val adapter by lazy {
        initAdapter()
    }
    /**
     * Stays true until the first request. If load-more fires before any refresh, the page stays at
     * startPage (1) instead of jumping to 2.
     */
    private var isFirstRequest = true

    private var page = 1 //当前页码

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        initRecyclerview()
        initRefreshLayout()
    }

    /**
     * recyclerview 的初始化。
     * 子类无需在意。基类搞定
     */
    private fun initRecyclerview() {
        // The layout manager must be attached before the adapter is set below.
        bindingRecyclerView().layoutManager = getLayoutManager()
        getItemDecoration()?.let {
            bindingRecyclerView().addItemDecoration(it)
        }
        bindingRecyclerView().adapter = adapter
    }

    /**
     * refreshLayout 的初始化。
     * 子类无需在意。基类搞定
     */
    private fun initRefreshLayout() {
        // Resets the page so that isFirstPage and isRefresh hold before the first request.
        page = startPage()
        bindingRefreshLayout().run {
            setEnableScrollContentWhenLoaded(true)
            setEnableLoadMoreWhenContentNotFull(enableLoadMoreWhenContentNotFull())
        }
        // Each switch is also gated by its enabledUsed* hook, so a subclass returning false keeps
        // that gesture off whatever is passed here.
        setEnableRefresh(true)
        setEnableLoadMore(true)
        setRefreshListener()
        setLoadLoadMoreListener()
    }

    /**
     * 子类重写该方法，提供 RecyclerView 的布局管理器
     * @return RecyclerView.LayoutManager
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
        // Cached in the field, so repeated calls return the same instance instead of building a
        // new manager each time.
        if (layoutManager == null) {
            layoutManager = CyroVoLinearLayoutManager(this)
        }
        return layoutManager!!
    }

    /**
     * 子类提供给 recyclerview 的分隔线
     * @return RecyclerView.ItemDecoration?
     */
    open fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * 子类提供 recyclerview 的 adapter
     * @return BaseQuickAdapter<T, *>
     */
    abstract fun initAdapter(): A

    /**
     * 绑定RecyclerView
     */
    abstract fun bindingRecyclerView(): RecyclerView

    /**
     * 绑定RefreshLayout
     */
    abstract fun bindingRefreshLayout(): SmartRefreshLayout

    /**
     * 设置refreshlayout 的背景颜色
     * 颜色资源 id
     */
    open fun setListBackgroundColor(@ColorRes color: Int) {
        setListBackgroundColorInt(
            ContextCompat.getColor(
                this, color
            )
        )
    }

    /**
     * 设置refreshlayout 的背景颜色
     */
    open fun setListBackgroundColorInt(color: Int) {
        bindingRefreshLayout().setBackgroundColor(color)
    }

    /**
     * 自动刷新
     */
    open fun autoRefresh() {
        bindingRefreshLayout().autoRefresh()
    }

    //是否是刷新
    open fun isRefresh() = isFirstPage()

    //是否是第一页
    open fun isFirstPage() = getPage() == startPage()

    /**
     * 开始页码
     * @return Int
     */
    open fun startPage(): Int {
        return 1
    }

    /**
     * 获取当前页码
     * @return Int
     */
    open fun getPage(): Int {
        return this.page
    }

    /**
     * 添加数据。根据是否是第一页拿到列表数据，自动添加
     * @param list List<T>
     */
    open fun setAdapterData(list: List<T>) {
        // The first page replaces the list and the full-page rule is re-applied; any later page is
        // appended. For example, with startPage 1, page 1 sets the list and page 3 adds to it.
        if (isFirstPage()) {
            setListData(list)
            doDisableLoadMoreIfNotFullPage()
        } else {
            addData(list)
        }
    }

    /**
     * 设置新的 List 数据
     * @param list List<T>
     */
    open fun setNewData(list: List<T>?) {
        // Hands the adapter a mutable copy of the list; a null list is passed through as null.
        adapter.setNewInstance(list?.toMutableList())
    }

    /**
     * 设置最新的列表数据
     * @param list List<T>?
     */
    open fun setListData(list: List<T>?) {
        adapter.setList(list)
    }

    /**
     * 添加更多列表数据
     * @param list Collection<T>
     */
    open fun addData(list: Collection<T>) {
        adapter.addData(list)
    }

    /**
     * 加载更多失败
     */
    open fun loadMoreFail() {
        isLoadMoreFail=true
        adapter.loadMoreModule.loadMoreFail()
        // Re-enables refresh, which doLoadMoreData switched off when the load-more began.
        setEnableRefresh(true)
    }

    /**
     * 加载完毕了。模板在底部
     */
    open fun loadMoreEnd() {
        loadMoreEnd(false)
    }

    /**
     * 加载完毕了
     * @param isGone Boolean 是否隐藏模板本身
     */
    open fun loadMoreEnd(isGone: Boolean) {
        isLoadMoreFail=false
        adapter.loadMoreModule.loadMoreEnd(isGone)
    }

    /**
     * 加载更多完毕。根据是刷新动作还是加载动作进行 refreshLayout 状态更新
     */
    open fun loadComplete() {
        isLoadMoreFail = false
        // isRefresh only compares the page with startPage, so this choice follows the current
        // page, not the gesture. A load-more retry on page 1 therefore finishes as a refresh.
        if (isRefresh()) {
            refreshComplete()
        } else {
            loadMoreComplete()
        }

        enabledRefreshOrLoadMore(true)
    }

    /**
     * 设置刷新以及加载更多功能是否可用
     */
    private fun enabledRefreshOrLoadMore(openRefreshOrLoadMore: Boolean) {
        setEnableLoadMore(openRefreshOrLoadMore)
        setEnableRefresh(openRefreshOrLoadMore)
    }

    /**
     * 加载数据完成
     * @param hasMoreData 是否提供更多数据功能
     */
    open fun loadComplete(hasMoreData: Boolean) {
        isLoadMoreFail = false
        if (isRefresh()) {
            refreshComplete()
        } else {
            loadMoreComplete()
        }

        // With no more data, refresh comes back on, but load-more is not re-enabled; the adapter
        // shows its end footer instead (not hidden).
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

    /**
     * 当首页面请求下来的数据不足一页时，禁用上拉加载更多
     */
    private fun doDisableLoadMoreIfNotFullPage() {
        adapter.loadMoreModule
            .isEnableLoadMoreIfNotFullPage = enableLoadMoreWhenContentNotFull()
    }

    /**
     * 是否开启刷新功能，满足两个条件才能开启。
     * 1.enabledUsedRefresh 返回true，BaseListActivity的默认是true
     * 2.enable 参数是 true
     * @param enabled Boolean
     */
    private fun setEnableRefresh(enabled: Boolean) {
        bindingRefreshLayout().setEnableRefresh(enabledUsedRefresh() && enabled)
    }

    /**
     * 是否启动加载更多功能，两个条件，都成立才会启动加载更多功能
     * 1.setEnableLoadMore enable 参数为true 才有资格启动加载更多功能
     * 2.enabledUsedLoadMore 返回true，BaseListActivity的默认是true
     * refreshLayout 自身的加载更多始终关闭，由 adapter 负责加载更多
     * @param enabled Boolean
     */
    private fun setEnableLoadMore(enabled: Boolean) {
        // The layout's own footer is always disabled; only the adapter module pages.
        bindingRefreshLayout().setEnableLoadMore(false)
        adapter.loadMoreModule.isEnableLoadMore = enabledUsedLoadMore() && enabled
    }

    private fun setRefreshListener() {
        bindingRefreshLayout().setOnRefreshListener {
            // Ignores the gesture once the view is destroyed, so no request starts for a dead
            // screen.
            if (isViewDestroyed()) {
                return@setOnRefreshListener
            }
            doRefresh()
        }
    }

    private fun setLoadLoadMoreListener() {
        // The hook is read only once, at init; if it returns false, no listener is ever
        // registered.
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
        page = startPage()
        getHttpRequest(page)
        //在刷新的时候禁用上拉加载更多，在刷新结束后才重新开启
        setEnableLoadMore(false)
    }

    private fun doLoadMoreData() {
        // The page advances only after a success. For example, if page 2 fails, the flag is set
        // and the next load-more asks for page 2 again; a later success clears the flag, and the
        // one after asks for page 3.
        if (!isLoadMoreFail && !isFirstRequest) {
            page++
        }
        getHttpRequest(page)
        //在加载更多的时候禁用下拉刷新，在刷新结束后才重新开启
        setEnableRefresh(false)
    }

    private fun getHttpRequest(page: Int) {
        isFirstRequest = false
        doHttpRequest(page)
        // Both hooks run in turn for every request, so a subclass overrides whichever form suits
        // it. isRefresh is read after the page has already been updated.
        doHttpRequest(isRefresh())
    }

    /**
     * 请求网络
     * @param page
     */
    open fun doHttpRequest(page: Int) {
    }

    /**
     * 请求网络
     * @param isRefresh
     */
    open fun doHttpRequest(isRefresh: Boolean) {
    }

    /**
     * 是否使用加载更多
     * @return
     */
    open fun enabledUsedLoadMore(): Boolean {
        return true
    }

    /**
     * 加载更多(请求一页网络的时候，不足一页不会触发加载更多)
     * @return
     */
    open fun enableLoadMoreWhenContentNotFull(): Boolean {
        return true
    }

    /**
     * 是否使用刷新
     * @return
     */
    open fun enabledUsedRefresh(): Boolean {
        return true
    }
}
