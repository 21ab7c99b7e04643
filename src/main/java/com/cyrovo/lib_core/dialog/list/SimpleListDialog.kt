/*
 * Shows a bottom-sheet dialog holding a paged RecyclerView whose adapter, page requests and item
 * type come from a Callback. Construction sets the content layout, wires the toolbar, status
 * overlays and list, and then requests page 0 straight away. Each request goes through getData and
 * netLaunch, and afterAsync re-parses the list with callback.type. The success and fail handlers
 * then use the shared page counter to decide whether to replace the list, append to it, show an
 * empty or error overlay, or end loading more. isLoadMoreFail and isFirstRequest decide whether
 * the next load-more moves to a new page or repeats the current one.
 */
package com.cyrovo.lib_core.dialog.list

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.listener.OnToolBarClickListener
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.util.GsonUtils
import com.cyrovo.lib_core.util.NetworkUtils
import com.cyrovo.lib_core.widget.CommonViewDelegate
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout
import com.cyrovo.lib_core.widget.statuslayout.OnStatusRetryClickListener
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import java.lang.reflect.Type

/**
 * desc    : 通用简单列表底部弹窗
 */
open class SimpleListDialog<T, A : BaseQuickAdapter<T, *>>(
    context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private var callback: Callback<T, A>,
) : BottomSheetDialog(context, R.style.BottomSheetDialog), View.OnClickListener {
    /**
     * Holds the last value passed to setDialogTitle, with null stored as an empty string.
     */
    private var title: String = ""

    /**
     * Supplies everything the dialog varies on. initAdapter runs once, on first use of adapter.
     * requestData fetches one page by its zero-based index. type is what afterAsync re-parses each
     * list into. A layout getter returning -1 skips that status overlay here. A click-view getter
     * returning -1 makes the whole inflated layout the retry target.
     */
    abstract class Callback<T, A> {
        abstract fun initAdapter(): A // 初始化Adapter
        abstract suspend fun requestData(page: Int): BaseResponse<SimpleListModel<T>>
        abstract val type: Type

        open fun getEmptyLayoutId(): Int = R.layout.status_layout_default_load_empty
        open fun getEmptyClickViewId(): Int = R.id.rtv_refresh
        open fun getErrorLayoutId(): Int = R.layout.status_layout_default_load_error
        open fun getErrorClickViewId(): Int = R.id.rtv_refresh
        open fun getNetDisconnectLayoutId(): Int = R.layout.status_layout_default_net_disconnect
        open fun getNetDisconnectClickViewId(): Int = R.id.rtv_refresh
        /**
         * This layout is where initConfig looks up its views by id; any id it lacks leaves that
         * field null, and the safe calls on it then do nothing.
         */
        open fun getContentLayoutId(): Int = R.layout.dialog_common_simple_list
        open fun enabledDefaultBack(): Boolean = true
        /**
         * 0 means the status overlays cover the RecyclerView; any other value is looked up as a
         * view id in the content layout.
         */
        open fun getCoverStatusLayoutResId(): Int = 0
        open fun getItemDecoration(): RecyclerView.ItemDecoration? = null
    }

    /**
     * First read in initRecyclerview during construction, so initAdapter runs before the dialog's
     * constructor returns.
     */
    val adapter: A by lazy { callback.initAdapter() }

    private var componentView: CommonViewDelegate? = null
    private var rlContent: CyroVoRoundLinearLayout? = null
    private var tvTitle: AppCompatTextView? = null
    private var tvRight: AppCompatTextView? = null
    private var imgRight: AppCompatImageView? = null
    /**
     * Public so callers can replace it. The default one set in initConfig reacts only to the left
     * image.
     */
    var toolbarClickListener: OnToolBarClickListener? = null

    /**
     * RecyclerView
     */
    protected var recyclerView: RecyclerView? = null
    /**
     * Cached by getLayoutManager, so repeated calls reuse one instance.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * 当前页
     */
    private var page: Int = startPage()
    /**
     * Set when a load-more request fails, so the next load-more asks for the same page instead of
     * the next one. loadComplete and loadMoreEnd clear it.
     */
    private var isLoadMoreFail: Boolean = false
    /**
     * Stays true until the first request starts, so a load-more fired before then fetches page 0
     * rather than page 1.
     */
    private var isFirstRequest = true

    /**
     * Placed after the fields above because Kotlin runs initialisers and init blocks in
     * declaration order; above them, initConfig would read page and the flags before their initial
     * values are assigned.
     */
    init {
        this.initConfig()
    }

    /**
     * 初始化配置
     */
    private fun initConfig() {
        // The findViewById calls below can find the content views only after this layout is set.
        setContentView(callback.getContentLayoutId())
        recyclerView = findViewById(R.id.recyclerView)
        tvTitle = findViewById(R.id.tv_title)
        rlContent = findViewById(R.id.rl_content)
        val imgLeft = findViewById<AppCompatImageView>(R.id.img_left)
        tvTitle = findViewById(R.id.tv_title)
        tvRight = findViewById(R.id.tv_right)
        imgRight = findViewById(R.id.img_right)
        imgLeft?.setOnClickListener(this)
        tvTitle?.setOnClickListener(this)
        tvRight?.setOnClickListener(this)
        imgRight?.setOnClickListener(this)
        if (callback.enabledDefaultBack()) {
            imgLeft?.visible()
        } else {
            imgLeft?.gone()
        }

        // initStatusLayoutCoverView runs before autoRefresh, so the loading overlay that doRefresh
        // may show has already been set up on the delegate.
        initToolbarClickListener()
        // 基础组件视图
        initBaseCommonComponentView()
        // 状态布局
        initStatusLayoutCoverView()
        // 初始化RecyclerView
        initRecyclerview()
        // 初始化刷新插件
        initRefreshLayout()
        // 自动刷新
        autoRefresh()
    }

    /**
     * 标题栏点击事件
     */
    private fun initToolbarClickListener() {
        // Only LEFT_IMAGE is handled, and it dismisses the dialog. Title and right-view clicks
        // reach this listener but do nothing unless it is replaced.
        toolbarClickListener = object : OnToolBarClickListener {
            override fun onClickToolBarView(view: View, event: CyroVoToolBarView.ViewType) {
                when (event) {
                    CyroVoToolBarView.ViewType.LEFT_IMAGE -> {
                        this@SimpleListDialog.dismiss()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 初始化加载显示视图
     */
    private fun initBaseCommonComponentView() {
        // Creates a new delegate every time it runs. The viewDelegate getter creates one only when
        // this has not yet run.
        componentView = CommonViewDelegate(context)
    }

    /**
     * 状态布局View
     */
    private fun initStatusLayoutCoverView() {
        var statusCoverContainerView = if (callback.getCoverStatusLayoutResId() != 0) {
            findViewById<View>(callback.getCoverStatusLayoutResId())
        } else {
            findViewById<View>(R.id.recyclerView)
        }
        Log.d("status layout", "status layout cover container view $statusCoverContainerView")
        // When neither view is found, no status layout is built and the failure is only logged.
        if (statusCoverContainerView != null) {
            buildStatusView(statusCoverContainerView)
        } else {
            Log.e("status layout", "status layout cover container view is null")
        }
    }

    /**
     * 状态布局构建
     */
    private fun buildStatusView(contentView: View) {
        // initStatusLayout runs first so the delegate's statusLayoutManagerBuilder is in place for
        // the !! on the next line.
        viewDelegate.initStatusLayout(contentView)
        val managerBuilder = buildCustomStatusLayoutView(viewDelegate.statusLayoutManagerBuilder!!)
        // The default retry listener is added only when the builder has none, so a listener
        // already on the builder is kept.
        if (managerBuilder.onStatusRetryClickListener == null) {
            viewDelegate.setDefaultStatusListener(object : OnStatusRetryClickListener {
                override fun onClickRetry(view: View, status: StatusLayoutType) {
                    statusLayoutRetry(view, status)
                }
            })
        }
        viewDelegate.build(managerBuilder)
    }

    /**
     * 自定义状态布局
     * */
    private fun buildCustomStatusLayoutView(managerBuilder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        // The empty, error and net-disconnect overlays follow one rule. For each, the inflated
        // view replaces the builder's layout, and its click view (or the whole view when the click
        // id is -1) hides the overlay and reloads page 0.
        if (callback.getEmptyLayoutId() != -1) {
            // Inflated with no parent because the builder receives the detached view.
            val emptyLayoutView = LayoutInflater.from(context).inflate(callback.getEmptyLayoutId(), null)
            managerBuilder.setEmptyLayout(emptyLayoutView)
            val emptyClickView = if (callback.getEmptyClickViewId() != -1) {
                emptyLayoutView.findViewById<View>(callback.getEmptyClickViewId())
            } else {
                emptyLayoutView
            }
            emptyClickView.setOnClickListener {
                hideStatusLayout()
                autoRefresh()
            }
        }
        if (callback.getErrorLayoutId() != -1) {
            val errorLayoutView = LayoutInflater.from(context).inflate(callback.getErrorLayoutId(), null)
            managerBuilder.setLoadErrorLayout(errorLayoutView)
            val loadErrorClickView = if (callback.getErrorClickViewId() != -1) {
                errorLayoutView.findViewById<View>(callback.getErrorClickViewId())
            } else {
                errorLayoutView
            }
            loadErrorClickView.setOnClickListener {
                hideStatusLayout()
                autoRefresh()
            }
        }
        if (callback.getNetDisconnectLayoutId() != -1) {
            val netDisconnectLayoutView = LayoutInflater.from(context).inflate(callback.getNetDisconnectLayoutId(), null)
            managerBuilder.setNetDisconnectLayout(netDisconnectLayoutView)
            val netDisconnectClickView = if (callback.getNetDisconnectClickViewId() != -1) {
                netDisconnectLayoutView.findViewById<View>(callback.getNetDisconnectClickViewId())
            } else {
                netDisconnectLayoutView
            }
            netDisconnectClickView.setOnClickListener {
                hideStatusLayout()
                autoRefresh()
            }
        }

        return managerBuilder
    }

    /**
     * 重试
     */
    private fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        // view and status are ignored: every status retries the same way, by clearing the overlay
        // and reloading page 0.
        hideStatusLayout()
        autoRefresh()
    }

    /**
     * 初始化Recyclerview
     */
    private fun initRecyclerview() {
        recyclerView?.layoutManager = getLayoutManager()
        callback.getItemDecoration()?.let {
            recyclerView?.addItemDecoration(it)
        }
        recyclerView?.adapter = adapter
    }

    /**
     * 获取布局管理器
     */
    private fun getLayoutManager(): RecyclerView.LayoutManager {
        if (layoutManager == null) {
            // 初始化
            layoutManager = CyroVoLinearLayoutManager(context)
        }
        return layoutManager!!
    }

    /**
     * 获取通用视图代理
     */
    private val viewDelegate: CommonViewDelegate
        get() {
            // Creates the delegate on demand and returns the same instance afterwards.
            if (componentView == null) {
                componentView = CommonViewDelegate(context)
            }
            return componentView!!
        }

    /**
     * 起始页
     */
    private fun startPage(): Int = 0

    /**
     * 初始化刷新
     */
    private fun initRefreshLayout() {
        // Resets paging and enables load-more. The adapter's load-more module then calls
        // doLoadMoreData each time it triggers.
        page = startPage()
        setEnableLoadMore(true)
        adapter.loadMoreModule.setOnLoadMoreListener {
            doLoadMoreData()
        }
    }

    private fun setEnableLoadMore(boolean: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = boolean
    }

    /**
     * 刷新数据
     */
    private fun doRefresh() {
        // The full loading overlay appears only while the list is empty. With items already shown,
        // a refresh reloads without it.
        if (adapter.itemCount <= 0) {
            showLoadingLayout()
        }
        // Load-more is switched off while page 0 is fetched, and loadComplete switches it back on
        // once a response or failure arrives.
        setEnableLoadMore(false)
        // 网络回调
        page = startPage()
        getHttpRequest(page)
    }

    /**
     * 加载更多
     */
    private fun doLoadMoreData() {
        // Example: after page 0 succeeds, a load-more asks for page 1. If page 1 fails,
        // isLoadMoreFail is true, so the next load-more asks for page 1 again. Before any request
        // has run, page stays 0.
        if (!isLoadMoreFail && !isFirstRequest) {
            page++
        }
        getHttpRequest(page)
    }

    private fun getHttpRequest(page: Int) {
        isFirstRequest = false
        getData(page)
    }

    private fun getData(page: Int) {

        // Connectivity is checked only for page 0. When offline, a refresh shows the
        // net-disconnect overlay and sends no request, while a load-more still sends its request.
        if (page == 0 && !NetworkUtils.isConnected()) {
            //没网优先判断
            showNetDisconnectLayout()
            return
        }

        // The async block runs requestData and then afterAsync. The success handler hands the data
        // to requestSuccess, and the fail handler hands only the message to requestFailed.
        lifecycleScope.netLaunch(
            async = { afterAsync(callback.requestData(page = page)) },
            success = { data, _ -> requestSuccess(data) },
            fail = { _, msg -> requestFailed(msg) }
        )
    }

    /**
     * 异步执行
     * */
    private fun afterAsync(resp: BaseResponse<SimpleListModel<T>>): BaseResponse<SimpleListModel<T>> {
        // Only a response with code 0 and a non-empty list is changed. Its list is written to JSON
        // and read back with callback.type, so the elements are rebuilt as that type describes.
        if (resp.code == 0 && !resp.data?.list.isNullOrEmpty()) {
            resp.data!!.list = GsonUtils.fromJson(GsonUtils.toJson(resp.data!!.list), callback.type)
        }
        return resp
    }

    private fun requestSuccess(listModel: SimpleListModel<T>?) {
        // loadComplete runs first so load-more is re-enabled and isLoadMoreFail is cleared. A null
        // model or an empty list falls through to showEmpty.
        loadComplete()
        hideStatusLayout()
        listModel?.let { data ->
            if (!data.list.isNullOrEmpty()) {
                // 成功的list数据
                setAdapterData(data.list!!)
                return
            }
        }
        showEmpty()
    }

    private fun requestFailed(msg: String?) {
        // loadComplete clears isLoadMoreFail before showError may set it again for a failed
        // load-more.
        loadComplete()
        hideStatusLayout()
        showToast(msg)
        showError()
    }

    private fun setAdapterData(list: List<T>) {
        // Page 0 replaces the adapter contents; later pages are appended to them.
        if (isFirstPage()) {
            setListData(list)
        } else {
            addData(list)
        }
    }

    private fun showEmpty() {
        // On page 0, an empty result clears the list and shows the empty overlay. On later pages
        // it only ends load-more and keeps the loaded items.
        if (isRefresh()) {
            setNewData(null)
            showEmptyLayout()
        } else {
            showNoMore()
        }
    }

    private fun showEmptyLayout() {
        viewDelegate.showEmptyLayout()
    }

    private fun showLoadingLayout() {
        viewDelegate.showLoadingLayout()
    }

    fun showLoadingDialog() {
        viewDelegate.showLoadingDialog()
    }

    fun hideLoadingDialog() {
        viewDelegate.hideLoadingDialog()
    }

    private fun showLoadErrorLayout() {
        viewDelegate.showLoadErrorLayout()
    }

    private fun showNetDisconnectLayout() {
        viewDelegate.showNetDisconnectLayout()
    }

    private fun hideStatusLayout() {
        viewDelegate.hideStatusLayout()
    }

    private fun showNoMore() {
        loadComplete()
        loadMoreEnd()
    }

    private fun showError() {
        // Page 0 with nothing loaded shows the error overlay. Page 0 with items keeps them and
        // ends load-more. A later page marks load-more as failed so the same page is requested
        // again.
        if (isRefresh()) {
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

    private fun loadMoreFail() {
        isLoadMoreFail = true
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * The dialog passes null here to clear the list.
     */
    private fun setNewData(list: MutableList<T>?) {
        adapter.setNewInstance(list)
    }

    private fun loadMoreEnd() {
        isLoadMoreFail = false
        // Clears isLoadMoreFail and tells the load-more module there are no more pages.
        adapter.loadMoreModule.loadMoreEnd(false)
    }

    private fun addData(list: Collection<T>) {
        adapter.addData(list)
    }

    private fun setListData(list: List<T>) {
        adapter.setList(list)
    }

    private fun loadComplete() {
        isLoadMoreFail = false
        // loadMoreComplete applies only to a load-more, so it is skipped on page 0. Load-more is
        // always re-enabled because doRefresh switched it off.
        if (!isRefresh()) {
            loadMoreComplete()
        }
        setEnableLoadMore(true)
    }

    private fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * A refresh and the first page are the same case here: both mean page equals startPage.
     */
    private fun isRefresh(): Boolean = isFirstPage()

    private fun isFirstPage(): Boolean = page == startPage()

    /**
     * Public entry point for reloading from page 0. Every status overlay's retry click also uses
     * it.
     */
    fun autoRefresh() {
        doRefresh()
    }

    /**
     * null is stored and shown as an empty string, and the title view is made visible either way.
     */
    fun setDialogTitle(title: String?) {
        this.title = title ?: ""
        tvTitle?.text = title ?: ""
        tvTitle?.visibility = View.VISIBLE
    }

    protected fun setDialogRightText(text: String?) {
        tvRight?.text = text ?: ""
        tvRight?.visibility = View.VISIBLE
    }

    /**
     * drawable is a drawable resource id.
     */
    fun setDialogRightImage(drawable: Int) {
        imgRight?.setImageResource(drawable)
        imgRight?.visibility = View.VISIBLE
    }

    protected fun setDialogRightImageScaleType(scaleType: ImageView.ScaleType) {
        imgRight?.scaleType = scaleType
    }

    protected fun setDialogRightImage(bm: Bitmap) {
        imgRight?.setImageBitmap(bm)
        imgRight?.visibility = View.VISIBLE
    }

    /**
     * 设置弹窗高度
     */
    fun setDialogHeight(height: Int) {
        // Does nothing while the dialog has no window. The content height is set first. The sheet
        // under Material's design_bottom_sheet id then gets the same peek height and is expanded.
        window?.let { window ->
            val params = rlContent?.layoutParams
            params?.height = height
            rlContent?.layoutParams = params
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                (BottomSheetBehavior.from(window.decorView.findViewById(com.google.android.material.R.id.design_bottom_sheet)))
            bottomSheetBehavior.peekHeight = height
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Maps each toolbar view id to a CyroVoToolBarView.ViewType and forwards it to
     * toolbarClickListener. Clicks are dropped while the listener is null.
     */
    override fun onClick(v: View) {
        val id = v.id
        when {
            id == R.id.img_left -> {
                toolbarClickListener?.onClickToolBarView(v, CyroVoToolBarView.ViewType.LEFT_IMAGE)
            }

            id == R.id.tv_title -> {
                toolbarClickListener?.onClickToolBarView(v, CyroVoToolBarView.ViewType.CENTER_TEXT)
            }

            id == R.id.tv_right -> {
                toolbarClickListener?.onClickToolBarView(v, CyroVoToolBarView.ViewType.RIGHT_TEXT)
            }

            id == R.id.img_right -> {
                toolbarClickListener?.onClickToolBarView(v, CyroVoToolBarView.ViewType.RIGHT_IMAGE)
            }
        }
    }

}
