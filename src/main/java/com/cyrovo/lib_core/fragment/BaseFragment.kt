/*
 * Gives screens a shared fragment shell: it inflates a base frame, optionally fills a toolbar
 * stub, inflates the subclass's ViewBinding into a container by reflection, and wraps a content
 * area with a status layout. On attach it keeps a weak reference to the activity and registers the
 * lazily created ViewModel as a lifecycle observer. onViewCreated then runs immersion, toolbar,
 * initView, LiveData wiring and initData in that order, and the first onResume posts initLazyData
 * once. Dialog and status-layout calls go to a CommonViewDelegate, and dialog calls are dropped
 * after onDestroy. Throwables raised during setup go to CyroVoCoreConfig.throwable instead of
 * propagating.
 */
package com.cyrovo.lib_core.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import com.cyrovo.lib_core.inner.IBaseView
import com.cyrovo.lib_core.listener.OnToolBarClickListener
import com.cyrovo.lib_core.log.CyroVoLogger
import com.cyrovo.lib_core.viewmodel.BaseViewModel
import com.cyrovo.lib_core.widget.CommonViewDelegate
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.cyrovo.lib_core.widget.statuslayout.DefaultStatusLayout
import com.cyrovo.lib_core.widget.statuslayout.OnStatusCustomClickListener
import com.cyrovo.lib_core.widget.statuslayout.OnStatusRetryClickListener
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * @description 基类Fragment
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), IBaseView,
    OnToolBarClickListener {
    /**
     * Simple name of the runtime subclass, so log lines name the concrete screen rather than the
     * base class.
     */
    private val TAG = javaClass.simpleName
    /**
     * Holds a value only while a view exists, so reading binding before onCreateView or after
     * onDestroyView throws a NullPointerException.
     */
    private var _binding: VB? = null

    /**
     * view绑定，[_binding]只会在onCreateView和onDestroyView两个方法中赋值和销毁
     */
    val binding: VB get() = _binding!!

    /**
     * Created on first read, which normally happens in attachViewModelAndLifecycle during
     * onAttach; ViewModelProvider(this) scopes it to the fragment, so it outlives view recreation.
     */
    val viewModel: VM by lazy { initViewModel() }

    /**
     * The fl_container frame inside fragment_base that hosts binding.root; it is also the default
     * status-layout cover and the target of setBackgroundColor.
     */
    private var childContainerLayout: FrameLayout? = null

    /**
     * 是否懒加载完成的标志
     */
    private var isInitLazyData: Boolean = false

    /**
     * 是否已经调用了onDestroy方法
     */
    private var isViewDestroy: Boolean = false

    /**
     * Activity的View的引用
     */
    private var viewRef: Reference<Activity>? = null

    /**
     * fragment的根view
     */
    private var _rootView: View? = null
    /**
     * Found by id in initCommonToolBar; while it is null every setToolBar* method returns null and
     * does nothing.
     */
    private var commonToolbarView: CyroVoToolBarView? = null

    /**
     * view的代理类，大部分view的操作交给componentView处理。
     */
    private var componentView: CommonViewDelegate? = null
    /**
     * Set only when enabledVisibleToolBar() inflated the stub; initImmersionBar passes it to
     * setFakeStatus, so it stays null for screens without the built-in toolbar.
     */
    private var topBarView: View? = null

    /**
     * Both overloads can run during one attach, so the opposite SDK checks here and in
     * onAttach(Activity) make onAttachToContext run once on any API level.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (Build.VERSION.SDK_INT >= 23) {
            onAttachToContext(context)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity)
        }
    }

    /**
     * If the context is not an Activity, the cast throws and the error is reported, which leaves
     * viewRef null and the ViewModel unregistered as an observer.
     */
    private fun onAttachToContext(context: Context) {
        try {
            val activity = context as Activity
            this.viewRef = WeakReference(activity)
            attachViewModelAndLifecycle()
        } catch (e: Throwable) {
            catchThrowable(e)
        }
    }

    private fun attachViewModelAndLifecycle() {
        // Reading viewModel here triggers its lazy creation during attach. The observer follows
        // the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
    }

    /**
     * onCreateView里尽量只做赋值操作，初始化逻辑统一放到[onViewCreated]方法里
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh delegate is made on every view creation, before the status layout is built on it
        // below.
        try {
            initBaseCommonComponentView()
            // 只有_rootView为null时才渲染布局
            if (_rootView == null) {
                // attachToRoot is false because the fragment framework adds the returned view to
                // the container itself.
                _rootView =
                    inflater.inflate(R.layout.fragment_base, viewGroup, false)
                val stub: ViewStub = _rootView!!.findViewById(R.id.vs_toolbar)
                childContainerLayout = _rootView!!.findViewById(R.id.fl_container)

                if (enabledVisibleToolBar()) {
                    // The layout resource must be set before inflate(); the chosen toolbar layout
                    // follows initCommonToolBarBg().
                    stub.layoutResource = getToolBarLayoutResId()
                    topBarView = stub.inflate()
                }

                // The binding root must be in the container before initStatusLayoutCoverView runs,
                // because a custom cover id is looked up in the whole root tree, including the
                // binding's views.
                _binding = initViewBinding()
                childContainerLayout!!.addView(binding.root)
                initStatusLayoutCoverView()
            }
        } catch (e: Throwable) {
            catchThrowable(e)
        }
        // Returns null if inflation threw before _rootView was assigned; the fragment then has no
        // view.
        return _rootView
    }

    /**
     * The order matters: the toolbar lookup and immersion need the inflated root, and the LiveData
     * observers need viewLifecycleOwner, which exists only from this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Activity已经销毁时不再做初始化
            if (isActivityDestroyed()) {
                log("onViewCreated fragment刚创建，Activity就destroy了！")
                return
            }

            initImmersionBar()
            initCommonToolBar()
            // Passes the base shell root, not binding.root, so subclasses can reach both the
            // toolbar and their own views from it.
            initView(getRootView(), savedInstanceState)
            // Observers are tied to viewLifecycleOwner, so they are removed in onDestroyView and
            // added again for each new view without piling up.
            initUIChangeLiveDataCallBack()
            initData()
        } catch (e: Throwable) {
            catchThrowable(e)
        }
    }

    /**
     * 初始化状态布局的包裹View
     */
    private fun initStatusLayoutCoverView() {
        // Example: the default 0 covers the whole fl_container; a subclass returning an id from
        // its own layout covers only that view; an id that is not found gives null, which is
        // logged, and no status layout is built.
        val cover_status_layout_frag_id = getCoverStatusLayoutResId()
        val coverContainerView = if (cover_status_layout_frag_id != 0) {
            getRootView()?.findViewById<View>(cover_status_layout_frag_id)
        } else {
            childContainerLayout
        }
        CyroVoLogger.d(TAG, "status layout cover container view $coverContainerView")
        if (coverContainerView != null) {
            buildStatusView(coverContainerView)
        } else {
            CyroVoLogger.e(TAG, "status layout cover container view is null")
        }
    }

    /**
     * Colours only the content container, so an inflated toolbar keeps its own background.
     */
    override fun setBackgroundColor(color: Int) {
        childContainerLayout?.setBackgroundColor(color)
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewBinding(): VB {
        // The runtime class must directly extend BaseFragment with concrete type arguments, or
        // these casts throw. Index 0 is VB, whose generated static inflate(LayoutInflater) is
        // invoked with a null receiver.
        val type = javaClass.genericSuperclass as ParameterizedType
        val aClass = type.actualTypeArguments[0] as Class<*>
        val method: Method = aClass.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as VB
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewModel(): VM {
        val type = javaClass.genericSuperclass as ParameterizedType
        // Index 1 is VM; the provider returns the same instance for this fragment on later calls.
        val cls = type.actualTypeArguments[1] as Class<VM>
        return ViewModelProvider(this).get(cls)
    }

    /**
     * Links each LiveData event in BaseViewModel to the matching method of this class; overrides
     * that add observers keep the base ones only if they call super.
     */
    open fun initUIChangeLiveDataCallBack() {
        // The progress event carries both the cancel flag and the text, while the loading event
        // below carries only a Boolean cancel flag.
        viewModel.showProgressDialogMuLd.observe(viewLifecycleOwner) {
            showProgressDialog(it.isCancel, it.text)
        }

        viewModel.updateProgressMuLd.observe(viewLifecycleOwner) {
            updateProgress(it)
        }

        viewModel.hideProgressDialogMuLd.observe(viewLifecycleOwner) {
            hideProgressDialog()
        }

        viewModel.showLoadingDialogMuLd.observe(viewLifecycleOwner) { isCancel ->
            showLoadingDialog(isCancel)
        }
        viewModel.hideLoadingDialogMuLd.observe(viewLifecycleOwner) {
            hideLoadingDialog()
        }
        viewModel.showEmptyLayoutMuLd.observe(viewLifecycleOwner) {
            showEmptyLayout()
        }
        viewModel.showLoadingLayoutMuLd.observe(viewLifecycleOwner) {
            showLoadingLayout()
        }
        viewModel.showLoadErrorLayoutMuLd.observe(viewLifecycleOwner) {
            showLoadErrorLayout()
        }
        viewModel.showNetDisconnectLayoutMuLd.observe(viewLifecycleOwner) {
            showNetDisconnectLayout()
        }
        viewModel.hideStatusLayoutMuLd.observe(viewLifecycleOwner) {
            hideStatusLayout()
        }
        viewModel.finishAcMuLd.observe(viewLifecycleOwner) {
            finishAc()
        }
    }

    /**
     * Null before onCreateView, after onDestroyView, and when inflation failed.
     */
    override fun getRootView(): View? {
        return _rootView
    }

    override fun finishAc() {
        activity?.finish()
    }

    /**
     * 判断所在的Activity是否已经销毁
     */
    private fun isActivityDestroyed(): Boolean {
        // A detached fragment, whose activity is null, counts as not destroyed, so setup still
        // runs.
        return activity?.isDestroyed ?: false
    }

    /**
     * Runs on every resume, but the flag in doInitLazyData makes lazy loading fire at most once
     * per fragment instance.
     */
    override fun onResume() {
        super.onResume()
        doInitLazyData()
    }

    /**
     * Forwards to the host only when it is a BaseActivity; any other host ignores the call.
     */
    override fun onBackPressed() {
        try {
            if (getBaseActivity() != null && getBaseActivity() is BaseActivity<*, *>) {
                getBaseActivity()!!.onBackPressed()
            }
        } catch (e: Throwable) {
            catchThrowable(e)
        }
    }

    /**
     * 只保证懒加载方法只执行一次
     */
    private fun doInitLazyData() {
        // The flag is set before the posted check, so if that check later fails, or the root is
        // null, initLazyData is not tried again on later resumes.
        if (!isInitLazyData) {
            isInitLazyData = true
            postInitLazyData()
        }
    }

    /**
     * 如果检测到Fragment视图已经准备好，并且Activity存在，则执行懒加载
     */
    private fun postInitLazyData() {
        if (getRootView() != null) {
            // Posting defers the work to the main thread queue, so initLazyData runs after
            // onResume has returned and the view is attached.
            getRootView()!!.post {
                // Checked again when the posted task runs, because the activity may have started
                // finishing after the post.
                val isActivityAlive = activity != null && !requireActivity().isFinishing
                // 如果Fragment被destroy了，也不能做懒加载操作
                if (!isViewDestroyed() && isActivityAlive) {
                    initLazyData()
                }
            }
        }
    }

    /**
     * 是否已经调用了onDestroy方法
     */
    open fun isViewDestroyed(): Boolean {
        // Turns true only in onDestroy, not in onDestroyView, so a fragment whose view is gone but
        // which is not destroyed still reports false.
        return isViewDestroy
    }

    /**
     * Clearing both fields makes the next onCreateView inflate a new shell; the container, toolbar
     * and top bar fields keep old references until that happens.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // viewBinding在onDestroyView生命周期中需要赋值为null
        _rootView = null
        _binding = null
    }

    override fun onDestroy() {
        // 标记Fragment已销毁，之后不再处理弹窗相关的操作
        isViewDestroy = true
        super.onDestroy()
    }

    /**
     * 初始化公共组件
     */
    private fun initBaseCommonComponentView() {
        // requireContext throws if the fragment is not attached.
        componentView = CommonViewDelegate(requireContext())
    }

    private fun log(content: String) {
        CyroVoLogger.i(TAG, content)
    }

    /**
     * 获取代理类[componentView]
     *
     * @return
     */
    private fun getViewDelegate(): CommonViewDelegate {
        // Creates the delegate on demand, so dialog or status calls made before onCreateView still
        // have a target.
        if (componentView == null) {
            componentView = CommonViewDelegate(requireContext())
        }
        return componentView!!
    }

    /**
     * Null when attach did not go through onAttachToContext with an Activity, or once the weak
     * reference has been cleared.
     */
    open fun getBaseActivity(): Activity? {
        return if (viewRef != null) {
            viewRef!!.get()
        } else {
            null
        }
    }

    /**
     * Used by every try block here, so setup errors are reported instead of crashing the lifecycle
     * callback.
     */
    private fun catchThrowable(e: Throwable) {
        // 交给全局配置统一处理异常
        CyroVoCoreConfig.throwable(e)
    }

    /**
     * The id search covers the whole tree, so a toolBarView in the subclass's own layout also
     * enables the toolbar methods even when enabledVisibleToolBar() is false. _rootView!! throws
     * if creation failed, which the caller's try block catches.
     */
    open fun initCommonToolBar() {
        // 获取当前xml页面上的toolbarView
        commonToolbarView = _rootView!!.findViewById(R.id.toolBarView)
        if (!hasCommonToolBar()) {
            return
        }
        // Routes toolbar clicks to onClickToolBarView of this fragment.
        commonToolbarView!!.setToolBarClickListener(this)
        // 只显示左侧的返回按钮
        setToolBarViewVisible(enabledDefaultBack(), CyroVoToolBarView.ViewType.LEFT_IMAGE)
    }

    /**
     * 初始化标题栏的背景色以及标题字体颜色
     */
    override fun initCommonToolBarBg(): CyroVoToolBarView.ToolBarBg {
        // Drives both the toolbar layout chosen in getToolBarLayoutResId and the fake status bar
        // colour in initImmersionBar, so one override keeps the two in step.
        return CyroVoToolBarView.ToolBarBg.WHITE
    }

    /**
     * @return 当前页是否拥有通用标题
     */
    open fun hasCommonToolBar(): Boolean {
        return commonToolbarView != null
    }

    override fun getToolBarLayoutResId(): Int {
        // Example: returning BLACK171721 inflates include_common_black171721_toolbar; any other
        // value falls back to the white layout.
        return when (initCommonToolBarBg()) {
            CyroVoToolBarView.ToolBarBg.WHITE -> R.layout.include_common_white_toolbar
            CyroVoToolBarView.ToolBarBg.BLACK12111F -> R.layout.include_common_black_toolbar
            CyroVoToolBarView.ToolBarBg.BLACK171721 -> R.layout.include_common_black171721_toolbar
            else -> R.layout.include_common_white_toolbar
        }
    }

    override fun setToolBarTitle(title: String): CyroVoToolBarView? {
        // Each toolbar setter returns the toolbar so calls can be chained, or null when the screen
        // has no common toolbar.
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterText(title) else null
    }

    override fun setToolBarTitle(resId: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterText(resId) else null
    }

    override fun setToolBarTitleColor(resId: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterTextColor(resId) else null
    }

    override fun setToolBarTitleColorInt(color: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterTextColorInt(color) else null
    }

    override fun setRightImageScaleType(scaleType: ImageView.ScaleType): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightImageScaleType(scaleType) else null
    }

    override fun setRightImage(bm: Bitmap): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightImage(bm) else null
    }

    override fun setToolBarRightImage(resId: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightImage(resId) else null
    }

    override fun setToolBarRightText(resId: Int): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setRightText(resId)
        }
        return null
    }

    override fun setToolBarRightText(text: String): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setRightText(text)
        }
        return null
    }

    override fun setToolBarRightTextColor(resId: Int): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setRightTextColor(resId)
        }
        return null
    }

    override fun setToolBarRightTextColorInt(color: Int): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setRightTextColorInt(color)
        }
        return null
    }

    override fun setToolBarBottomLineVisible(visible: Boolean): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.showBottomLine(visible)
        }
        return null
    }

    /**
     * The vararg is spread unchanged, so one call can toggle several parts of the toolbar at once.
     */
    override fun setToolBarViewVisible(
        visible: Boolean,
        vararg events: CyroVoToolBarView.ViewType?
    ): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setToolBarViewVisible(
            visible,
            *events
        ) else null
    }

    open fun getTopToolBar(): View? {
        return topBarView
    }

    open fun getCommonToolBarView(): CyroVoToolBarView? {
        return commonToolbarView
    }

    /**
     * Only the left image is handled, and only when enabledDefaultBack() is true, which is the
     * same flag initCommonToolBar uses to show that image.
     */
    override fun onClickToolBarView(view: View, event: CyroVoToolBarView.ViewType) {
        when (event) {
            CyroVoToolBarView.ViewType.LEFT_IMAGE -> {
                if (enabledDefaultBack()) {
                    onBackPressed()
                }
            }

            else -> {}
        }
    }

    /**
     * @return 判断当前页面是否可以使用沉浸式状态栏
     */
    private fun canUsedImmersionBar(): Boolean {
        // getBaseActivity如果为null,说明Fragment已经被释放了
        if (getBaseActivity() == null || getBaseActivity() !is BaseActivity<*, *>) {
            // A host that is not a BaseActivity cannot set the status bar, so immersion is
            // skipped.
            return false
        }

        val baseActivity = (getBaseActivity() as BaseActivity<*, *>)
        // Both the activity and the fragment must allow immersion; either one returning false
        // turns it off.
        return baseActivity.enabledImmersion() && enabledImmersion()
    }

    /**
     * 执行通用的初始化UI的逻辑
     */
    open fun initImmersionBar() {
        // Without a toolbar the status bar becomes transparent; with one, a fake status bar is
        // coloured to match the toolbar background.
        if (getBaseActivity() == null) {
            return
        }
        // 如果所在的Activity被关闭了沉浸式状态栏，则Fragment也要关闭
        if (!canUsedImmersionBar()) {
            return
        }
        val activity = getBaseActivity() as BaseActivity<*, *>
        if (!enabledVisibleToolBar()) {
            // With no built-in toolbar there is no topBarView to pad, so the content runs under a
            // transparent status bar.
            activity.setTransparentStatus(enableFixImmersionAndEditBug())
            return
        }

        // Colours match the toolbar layouts from getToolBarLayoutResId; a value with no branch
        // leaves the status bar untouched.
        when (initCommonToolBarBg()) {
            CyroVoToolBarView.ToolBarBg.WHITE -> activity.setFakeStatus(
                topBarView,
                R.color.common_white_color,
                enableFixImmersionAndEditBug()
            )

            CyroVoToolBarView.ToolBarBg.BLACK12111F -> activity.setFakeStatus(
                topBarView,
                R.color.common_black_color,
                enableFixImmersionAndEditBug()
            )

            CyroVoToolBarView.ToolBarBg.BLACK171721 -> activity.setFakeStatus(
                topBarView,
                R.color.common_tabbar_color_171721,
                enableFixImmersionAndEditBug()
            )

            else -> {}
        }
    }

    override fun enableFixImmersionAndEditBug(): Boolean {
        return false
    }

    /**
     * @return 当前页面是否使用自带的返回键
     */
    override fun enabledDefaultBack(): Boolean {
        // Defaults: no back arrow, immersion allowed, no built-in toolbar; subclasses override
        // what they need.
        return false
    }

    override fun enabledImmersion(): Boolean {
        return true
    }

    override fun enabledVisibleToolBar(): Boolean {
        return false
    }

    /**
     * 0 means the status layout covers the whole content container.
     */
    override fun getCoverStatusLayoutResId(): Int {
        return 0
    }

    override fun initLazyData() {
        // 用于懒加载初始化的场景
    }


    override fun initData() {
        // 这里只是初始化一些View的数据
        // 如果是懒加载初始化的场景，放到[initLazyData]方法中去做
    }

    /**
     * Each dialog method returns silently once onDestroy has run, so late ViewModel events do not
     * open dialogs on a dead screen.
     */
    override fun showProgressDialog(text: CharSequence) {
        if (isViewDestroyed()) {
            return
        }
        getViewDelegate().showProgressDialog(text)
    }

    override fun showProgressDialog(isCancel: Boolean, text: CharSequence) {
        if (isViewDestroyed()) {
            return
        }
        getViewDelegate().showProgressDialog(isCancel, text)
    }

    override fun updateProgress(progress: Float) {
        if (isViewDestroyed()) {
            return
        }
        getViewDelegate().updateProgress(progress)
    }

    override fun hideProgressDialog() {
        if (isViewDestroyed()) {
            return
        }
        getViewDelegate().hideProgressDialog()
    }

    override fun showLoadingDialog() {
        if (isViewDestroyed()) {
            return
        }
        getViewDelegate().showLoadingDialog()
    }

    override fun showLoadingDialog(isCancel: Boolean) {
        if (isViewDestroyed()) {
            return
        }
        getViewDelegate().showLoadingDialog(isCancel)
    }

    override fun hideLoadingDialog() {
        if (isViewDestroyed()) {
            return
        }
        getViewDelegate().hideLoadingDialog()
    }

    /**
     * Hook for subclasses to change the builder before the status layout is built; the default
     * returns it unchanged.
     */
    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        return builder
    }

    /**
     * initStatusLayout must run first so the delegate has a builder, which the !! below assumes.
     * The default retry listener is set only when the subclass left none on the builder, and it
     * forwards to statusLayoutRetry.
     */
    private fun buildStatusView(contentView: View) {
        log("[buildStatusView]contentView：$contentView")
        getViewDelegate().apply {
            initStatusLayout(contentView)
            val builder = this@BaseFragment.buildCustomStatusLayoutView(getStatusLayoutManagerBuilder()!!)
            if (builder.onStatusRetryClickListener == null) {
                setDefaultStatusListener(object : OnStatusRetryClickListener {
                    override fun onClickRetry(view: View, status: StatusLayoutType) {
                        this@BaseFragment.statusLayoutRetry(view, status)
                    }
                })
            }
            build(builder)
        }
    }

    /**
     * 状态控制区域
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {}

    /**
     * Unlike the dialog methods, the status-layout calls do not check isViewDestroyed.
     */
    override fun showEmptyLayout() {
        getViewDelegate().showEmptyLayout()
    }

    override fun showLoadingLayout() {
        getViewDelegate().showLoadingLayout()
    }

    override fun showLoadErrorLayout() {
        getViewDelegate().showLoadErrorLayout()
    }

    override fun showNetDisconnectLayout() {
        getViewDelegate().showNetDisconnectLayout()
    }

    override fun hideStatusLayout() {
        getViewDelegate().hideStatusLayout()
    }

    override fun showCustomLayout(
        layoutResId: Int,
        onStatusCustomClickListener: OnStatusCustomClickListener?,
        vararg clickViewID: Int
    ) {
        getViewDelegate().showCustomLayout(layoutResId, onStatusCustomClickListener, *clickViewID)
    }

    open fun getDefaultEmptyLayout(): DefaultStatusLayout? {
        return getViewDelegate().getEmptyLayout()
    }

    open fun getDefaultLoadErrorLayout(): DefaultStatusLayout? {
        return getViewDelegate().getLoadErrorLayout()
    }

    /**
     * Each setter takes the current builder, changes one default and rebuilds; if no builder
     * exists yet, null is passed to build.
     */
    override fun setDefaultEmptyImg(resId: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultEmptyImg(resId))
    }

    override fun setDefaultEmptyText(text: String) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultEmptyText(text))
    }

    override fun setDefaultLoadErrorImg(resId: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultLoadErrorImg(resId))
    }

    override fun setDefaultLoadErrorText(text: String) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultLoadErrorText(text))
    }

    override fun setDefaultNetDisconnectImg(resId: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultNetDisconnectImg(resId))
    }

    override fun setDefaultNetDisconnectText(text: String) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultNetDisconnectText(text))
    }

    override fun setDefaultThemeColor(@ColorInt themeColor: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultThemeColorInt(themeColor))
    }

    override fun setDefaultStatusTextColor(color: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultStatusTextColorInt(color))
    }

    override fun setDefaultLayoutsBackgroundResource(resId: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultLayoutsBackgroundResource(resId))
    }

    /**
     * Default false; it is open for subclasses, and nothing in this class calls it.
     */
    open fun processBackPressed(): Boolean {
        return false
    }

    /**
     * Empty hook with default arguments; it is open for subclasses, and nothing in this class
     * calls it.
     */
    open fun onFragmentResult(resultCode: Int = 0, bundle: Bundle? = null) {

    }

    /**
     * 对FragmentManager做了一层封装，可以直接push fragment到 back stack
     */
    open fun pushFragmentToBackStack(
        cls: Class<out BaseFragment<*, *>>,
        bundleBlock: ((Bundle) -> Unit)? = null
    ) {
        // The host must be a BaseActivity: any other host, or a detached fragment, makes this cast
        // throw, and nothing here catches it.
        val activity = getActivity() as BaseActivity<*, *>
        activity.pushFragmentToBackStack(
            cls,
            bundleBlock = bundleBlock
        )
    }

    /**
     * 当前页Fragment关闭，并启动上一个页面的fragment
     */
    fun popTopFragment(resultCode: Int = 0, bundleBlock: ((Bundle) -> Unit)? = null) {
        // Same precondition as pushFragmentToBackStack; the result code and bundle block are
        // passed on unchanged.
        val activity = getActivity() as BaseActivity<*, *>
        activity.popTopFragment(
            resultCode,
            bundleBlock
        )
    }
}
