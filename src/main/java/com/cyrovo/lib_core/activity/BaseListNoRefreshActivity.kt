/*
 * Runs the same paged-list flow as the refresh-layout version, but with no pull-to-refresh. Only
 * the adapter's load-more module starts requests, and autoRefresh reloads from startPage.
 * Subclasses can also set the page and the first-request flag directly before triggering a load.
 * When loading ends, goneLoadMoreView decides whether the end footer stays visible. The flow after
 * each request is the same: setAdapterData, then loadComplete, loadMoreFail or loadMoreEnd.
 */
package com.cyrovo.lib_core.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.viewmodel.BaseViewModel
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager

/**
 * 列表基类 recyclerview，无下拉刷新
 **/
abstract class BaseListNoRefreshActivity<VB : ViewBinding, VM : BaseViewModel, T, A : BaseQuickAdapter<T, *>>
    : BaseActivity<VB, VM>() {

    /**
     * Keeps a failed page from being skipped: while it is true, doLoadMoreData requests the same
     * page again.
     */
    private var isLoadMoreFail = false //加载更多是否加载失败
    private var layoutManager: RecyclerView.LayoutManager? = null
    val adapter by lazy {
        initAdapter()
    }
    /**
     * Can be reset through isFirstRequest(Boolean). While it is true, a load-more requests the
     * current page without incrementing it.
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
        bindingRecyclerView().layoutManager = getLayoutManager()
        getItemDecoration()?.let {
            bindingRecyclerView().addItemDecoration(it)
        }
        bindingRecyclerView().adapter = adapter
    }

    /**
     * 加载更多的初始化。
     * 子类无需在意。基类搞定
     */
    private fun initRefreshLayout() {
        // Only load-more is set up here, since there is no refresh layout to configure.
        page = startPage()
        setEnableLoadMore(true)
        setLoadLoadMoreListener()
    }

    /**
     * 子类重写该方法，提供 RecyclerView 的布局管理器
     * @return RecyclerView.LayoutManager
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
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
     * 获取 RecyclerView
     */
    open fun getRecyclerView(): RecyclerView {
        return bindingRecyclerView()
    }

    /**
     * 自动刷新
     */
    open fun autoRefresh() {
        // Runs a full reload in code, because no pull gesture exists in this class.
        doRefresh()
    }

    /**
     * 是否首次请求
     */
    open fun isFirstRequest(isFirstRequest: Boolean) {
        // Setting this to true makes the next load-more fetch the current page rather than the one
        // after it.
        this.isFirstRequest = isFirstRequest
    }

    /**
     * 设置当前页码
     */
    open fun setCurPage(page: Int) {
        // Changes which page the next request uses and whether isFirstPage holds. For example,
        // setting startPage here makes the next setAdapterData replace the list.
        this.page = page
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
        isLoadMoreFail = true
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * 加载完毕了。模板在底部
     */
    open fun loadMoreEnd() {
        // Unlike the refresh variant, whether the end footer is hidden comes from
        // goneLoadMoreView.
        loadMoreEnd(goneLoadMoreView())
    }

    /**
     * 加载完毕了
     * @param isGone Boolean 是否隐藏模板本身
     */
    open fun loadMoreEnd(isGone: Boolean) {
        isLoadMoreFail = false
        adapter.loadMoreModule.loadMoreEnd(isGone)
    }

    /**
     * 加载更多完毕。不是刷新动作时更新加载更多状态
     */
    open fun loadComplete() {
        isLoadMoreFail = false
        // On the first page only the module state is touched, because no refresh animation exists
        // to finish.
        if (!isRefresh()) {
            loadMoreComplete()
        }

        enabledRefreshOrLoadMore(true)
    }

    /**
     * 设置加载更多功能是否可用
     */
    private fun enabledRefreshOrLoadMore(openRefreshOrLoadMore: Boolean) {
        // Only load-more is toggled; refresh has no switch here.
        setEnableLoadMore(openRefreshOrLoadMore)
    }

    /**
     * 加载数据完成
     * @param hasMoreData 是否提供更多数据功能
     */
    open fun loadComplete(hasMoreData: Boolean) {
        isLoadMoreFail = false
        if (!isRefresh()) {
            loadMoreComplete()
        }
        if (hasMoreData) {
            enabledRefreshOrLoadMore(true)
        } else {
            // With no more data, the end footer replaces the load-more trigger.
            loadMoreEnd()
        }
    }

    /**
     * 加载更多成功
     */
    private fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * 当首页面请求下来的数据不足一页时，禁用上拉加载更多
     */
    private fun doDisableLoadMoreIfNotFullPage() {
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = enableLoadMoreWhenContentNotFull()
    }

    /**
     * 是否启动加载更多功能，两个条件，都成立才会启动加载更多功能
     * 1.setEnableLoadMore enable 参数为true 才有资格启动加载更多功能
     * 2.enabledUsedLoadMore 返回true，默认是true
     * @param enabled Boolean
     */
    private fun setEnableLoadMore(enabled: Boolean) {
            // Load-more is enabled only if both the hook and the argument are true.
            adapter.loadMoreModule.isEnableLoadMore = enabledUsedLoadMore() && enabled
    }


    private fun setLoadLoadMoreListener() {
        if (enabledUsedLoadMore()) {
            adapter.loadMoreModule.setOnLoadMoreListener {
                if (isViewDestroyed()) {
                    return@setOnLoadMoreListener
                }
                doLoadMoreData()
            }
        }
    }

    private fun doRefresh() {
        // The loading layout is shown only when the list is empty, so reloading a filled list
        // keeps its rows on screen.
        if (adapter.itemCount <= 0) {
            showLoadingLayout()
        }
        page = startPage()
        getHttpRequest(page)
        //在刷新的时候禁用上拉加载更多，在刷新结束后才重新开启
        setEnableLoadMore(false)
    }

    private fun doLoadMoreData() {
        // A failed page is retried rather than skipped. Unlike the refresh variant, refresh is
        // never disabled here.
        if (!isLoadMoreFail && !isFirstRequest) {
            page++
        }
        getHttpRequest(page)
    }

    private fun getHttpRequest(page: Int) {
        isFirstRequest = false
        // Both hooks are called in order with the page just set, so isRefresh reflects that page.
        doHttpRequest(page)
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
     * 到底了是否隐藏加载更多布局
     */
    open fun goneLoadMoreView(): Boolean {
        return false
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
