/*
 * Serves as the generic base for screens that pair a ViewBinding with a BaseViewModel. It builds a
 * shared frame of an optional toolbar, a content container and a status cover, then hands control
 * to subclass hooks. Both type arguments are read by reflection from the subclass's generic
 * superclass: the first is inflated through its static inflate method, and the second is fetched
 * from a ViewModelProvider. Back presses pass through an optional override, the current fragment,
 * a double-press exit warning and the fragment back stack, which push and pop keep in step with
 * mCurrentFragment.
 */
package com.cyrovo.lib_core.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.fragment.BaseFragment
import com.cyrovo.lib_core.inner.IBaseView
import com.cyrovo.lib_core.listener.OnToolBarClickListener
import com.cyrovo.lib_core.log.CyroVoLogger
import com.cyrovo.lib_core.viewmodel.BaseViewModel
import com.cyrovo.lib_core.widget.CommonViewDelegate
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.cyrovo.lib_core.widget.CyroVoToolBarView.ToolBarBg
import com.cyrovo.lib_core.widget.CyroVoToolBarView.ViewType
import com.cyrovo.lib_core.widget.statuslayout.DefaultStatusLayout
import com.cyrovo.lib_core.widget.statuslayout.OnStatusCustomClickListener
import com.cyrovo.lib_core.widget.statuslayout.OnStatusRetryClickListener
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType

import java.lang.reflect.ParameterizedType

abstract class BaseActivity <VB : ViewBinding,VM : BaseViewModel> : AppCompatActivity(),
     IBaseView, OnToolBarClickListener {
    /**
     * Uses the runtime subclass name, so log lines are tagged per concrete screen rather than with
     * this base class.
     */
    private val TAG = javaClass.simpleName
    /**
     * Set in initContentView and cleared in onDestroy, so it is only non-null between those two
     * points.
     */
    private var _binding: VB? = null
    private var commonToolbarView: CyroVoToolBarView? = null
    private var topBarView: View? = null
    private var componentView: CommonViewDelegate? = null
    private var _rootView: View? = null
    private var isViewDestroy = false
    /**
     * Reading this before initContentView or after onDestroy throws a NullPointerException through
     * the !! operator.
     */
    val binding: VB get() = _binding!!
    /**
     * Created on first access, which is attachViewModelAndLifecycle in onCreate, after
     * super.onCreate has run.
     */
    val viewModel: VM by lazy{initViewModel()}
    val context: BaseActivity<VB,VM> by lazy {this}
    private var childContainerLayout: FrameLayout? = null
    /**
     * Starts true, is flipped by onResume and onPause, and is forced to false in onDestroy.
     */
    private var isActivityVisible = true
    /**
     * Set by the first root-level back press. It is cleared 1500 ms later, or by a fragment push
     * or a non-root back, so only a second press within that window closes.
     */
    private var mCloseWarned = false
    /**
     * Tracks the fragment treated as on top. Pushes set it, and it is re-derived from the back
     * stack after each pop.
     */
    private var mCurrentFragment: BaseFragment<*,*>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters. The root view and container must exist before the status layout and
        // toolbar lookups. topBarView must be inflated before the immersion bar reads it.
        // initLazyData is posted last. Any throwable goes to CyroVoCoreConfig instead of crashing,
        // but it also skips every later step.
        try {
            attachViewModelAndLifecycle()
            initContentView()
            initStatusLayoutCoverView()
            initImmersionBar()
            initCommonToolBar()
            initView(getRootView(), savedInstanceState)
            initUIChangeLiveDataCallBack()
            initData()
            // View.post queues the lazy step until the root view's queue runs it, after this
            // synchronous setup chain has returned.
            postInitLazyData()
        } catch (e: Throwable) {
            catchThrowable(e)
        }
    }

    /**
     * Adding the observer reads viewModel, which forces its lazy reflective lookup before any view
     * work starts.
     */
    private fun attachViewModelAndLifecycle() {
        //必须首运行
        lifecycle.addObserver(viewModel)
    }

    private fun postInitLazyData() {
        // When _rootView is null, the ?. operator skips the post and initLazyData never runs.
        getRootView()?.post(Runnable {
            // Checked again when the runnable runs, because the activity may have finished or been
            // destroyed after it was posted.
            if (!this.isFinishing && !isViewDestroyed()) {
                initLazyData()
            }
        })
    }

    /**
     * Creates the delegate once and reuses it, so the status layout built in buildStatusView
     * persists for the later show and set calls.
     */
    private fun getViewDelegate(): CommonViewDelegate {
        if (componentView == null) {
            componentView = CommonViewDelegate(this)
        }
        return componentView!!
    }

    /**
     * Every observer is bound to this activity's lifecycle, so posts from the view model reach the
     * UI only while it is started, and they stop at destroy. An override that skips super drops
     * all of these bindings.
     */
    open fun initUIChangeLiveDataCallBack() {
        // The payload carries both isCancel and text for the two-argument dialog call.
        viewModel.showProgressDialogMuLd.observe(this) {
            showProgressDialog(it.isCancel, it.text)
        }
        viewModel.updateProgressMuLd.observe(this) {
            updateProgress(it)
        }
        viewModel.hideProgressDialogMuLd.observe(this) {
            hideProgressDialog()
        }
        viewModel.showLoadingDialogMuLd.observe(this) {
            showLoadingDialog(it)
        }
        viewModel.hideLoadingDialogMuLd.observe(this) {
            hideLoadingDialog()
        }
        viewModel.showEmptyLayoutMuLd.observe(this) {
            showEmptyLayout()
        }
        viewModel.showLoadingLayoutMuLd.observe(this) {
            showLoadingLayout()
        }
        viewModel.showNetDisconnectLayoutMuLd.observe(this) {
            showNetDisconnectLayout()
        }
        viewModel.showLoadErrorLayoutMuLd.observe(this) {
            showLoadErrorLayout()
        }
        viewModel.hideStatusLayoutMuLd.observe(this) {
            hideStatusLayout()
        }
        viewModel.finishAcMuLd.observe(this) {
            finishAc()
        }


    }

    override fun getRootView(): View? {
        return _rootView
    }

    override fun onResume() {
        super.onResume()
        isActivityVisible = true;
    }

    override fun onPause() {
        super.onPause()
        isActivityVisible = false;
    }

    /**
     * Dialogs are hidden before isViewDestroy is set, because both hide methods return without
     * acting once that flag is true.
     */
    override fun onDestroy() {
        try {
            hideLoadingDialog()
            hideProgressDialog()
            isViewDestroy = true
            isActivityVisible = false
            // From here on, getRootView returns null and binding throws.
            _rootView = null
            _binding = null
        } catch (e: Throwable) {
            catchThrowable(e)
        }
        super.onDestroy()
    }

    open fun isViewDestroyed(): Boolean  = this.isViewDestroy

    /**
     * Paints only the content container, not the toolbar. It does nothing if initContentView has
     * not run.
     */
    override fun setBackgroundColor(i: Int) {
        if (childContainerLayout != null) {
            childContainerLayout?.setBackgroundColor(i)
        }
    }

    /**
     * Invokes the static inflate(LayoutInflater) of the first type argument of the direct generic
     * superclass. For example, SomeActivity : BaseActivity<ActivitySomeBinding, SomeVM> calls
     * ActivitySomeBinding.inflate(layoutInflater). An intermediate generic base class in between
     * would make the casts to ParameterizedType or Class fail.
     */
    private fun initViewBinding(): VB {
        val superClass = javaClass.genericSuperclass
        return ((superClass as ParameterizedType).actualTypeArguments[0] as Class<VB>)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }
    /**
     * Uses the second type argument. ViewModelProvider(this) scopes the instance to this activity,
     * so the same one is returned across configuration changes.
     */
    private fun initViewModel(): VM {
        val superClass = javaClass.genericSuperclass
        val vmClass = (superClass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        return ViewModelProvider(this)[vmClass]
    }

    /**
     * 设置最外层容器布局
     */
    private fun initContentView() {
        //先加载公共布局并添加toolbar
        _rootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false)
        val stub = _rootView!!.findViewById<ViewStub>(R.id.vs_toolbar)
        //读取内容容器
        childContainerLayout = _rootView!!.findViewById(R.id.fl_container)
        //inflate toolBar
        if (enabledVisibleToolBar()) {
            // The layout follows initCommonToolBarBg through getToolBarLayoutResId. When
            // enabledVisibleToolBar is false the stub stays uninflated, so topBarView remains
            // null.
            stub.layoutResource = getToolBarLayoutResId()
            topBarView = stub.inflate()
        }
        //inflate 内容部分
        _binding = initViewBinding()
        // The binding root goes inside fl_container, so content sits apart from the toolbar stub,
        // and the status cover can default to this container.
        childContainerLayout!!.addView(_binding!!.root)
        super.setContentView(_rootView)
    }

    /**
     * 初始化状态布局
     */
    private fun initStatusLayoutCoverView() {
        var view: View? = null
        // A nonzero id picks a view inside the root as the cover target. Zero falls back to the
        // content container, so status pages cover the content but not the toolbar.
        if (getCoverStatusLayoutResId() != 0) {
            view = getRootView()?.findViewById(getCoverStatusLayoutResId())
        } else {
            view = childContainerLayout
        }
        CyroVoLogger.d(TAG, "status layout cover container view " + view)
        if (view != null) {
            // Without a target view, no status layout is built here.
            buildStatusView(view)
        } else {
            CyroVoLogger.e(TAG,"status layout cover container view is null")
        }
    }

    override fun onBackPressed() {
        // A subclass returning true from processBackPressed consumes the press entirely.
        if (processBackPressed()) {
            return
        } else {
            back()
        }
    }

    private fun back() {
        // close stays true when there is no current fragment. Otherwise, the fragment returning
        // true from processBackPressed cancels closing.
        var close: Boolean =
            if (mCurrentFragment != null) !mCurrentFragment!!.processBackPressed() else true
        log(" getBackStackEntryCount  " + getSupportFragmentManager().getBackStackEntryCount() + "   " + close + ";mCurrentFragment:" + mCurrentFragment)
        if (!close) {
            return
        }
        // The warning applies only with at most one back stack entry left and this activity as its
        // task's root. For example, with two entries the press pops straight away.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1 && isTaskRoot) {
            if (mCloseWarned || TextUtils.isEmpty("再按一次退出程序")) {
                // 直接退出模式，不警告直接关闭
                doReturnBack()
            } else {
                // 警告关闭模式，临近两次点击才关闭当前Activity
                if (showFinishToast()) {
                    showToast("再按一次退出程序");
                }
                mCloseWarned = true
                // The flag resets on the main thread after 1500 ms, so a second press any later
                // than that shows the warning again.
                Handler(Looper.getMainLooper()).postDelayed({mCloseWarned = false}, 1500);
            }
        } else {
            // Clears a pending warning, so a later root-level press starts a fresh two-press
            // cycle.
            mCloseWarned = false
            doReturnBack();
        }

    }

    private fun doReturnBack() {
        // With zero or one entry the activity finishes instead of popping. For example, three
        // entries pop to two, and the new top is notified.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish()
        } else {
            getSupportFragmentManager().popBackStackImmediate()
            // Calls onFragmentResult with no arguments, unlike popTopFragment, which passes a
            // result code.
            if (tryToUpdateCurrentAfterPop() && mCurrentFragment != null) {
                mCurrentFragment!!.onFragmentResult()
            }
        }
    }

    open fun log(args: String) {
        CyroVoLogger.i(TAG, args)
    }

    /**
     * Zero makes pushes add fragments to android.R.id.content, as pushFragmentToBackStackWork maps
     * it.
     */
    open fun getFragmentContainerId(): Int {
        return 0;
    }

    open fun processBackPressed(): Boolean {
        return false;
    }

    private fun catchThrowable(throwable: Throwable) {
        CyroVoCoreConfig.throwable(throwable)
    }


    /**
     * 设置toolbar颜色
     * @return 白色
     */
    override fun initCommonToolBarBg(): ToolBarBg {
        return ToolBarBg.WHITE
    }

    /**
     * 是否有设置基础的toolBar
     */
    open fun hasCommonToolBar(): Boolean = commonToolbarView != null

    /**
     * 初始化ToolBar
     */
    private fun initCommonToolBar() {
        // Searched across the whole window, so it resolves only if the inflated toolbar layout
        // contains toolBarView. A null result turns every toolbar setter below into a no-op that
        // returns null.
        commonToolbarView = findViewById(R.id.toolBarView)
        if (!hasCommonToolBar()) {
            return
        }
        val commonToolBarView = getCommonToolBarView()
        commonToolBarView?.setToolBarClickListener(this)
        // 默认支持返回按钮的情况下设置顶部返回按钮
        setToolBarViewVisible(enabledDefaultBack(), ViewType.LEFT_IMAGE)
    }

    /**
     * Like the setters that follow, it forwards to the toolbar view and returns it for chaining,
     * or returns null when no toolbar exists.
     */
    override fun setToolBarTitle(title: String): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setCenterText(title)
        }
        return null;
    }

    override fun setToolBarTitle(idRes: Int): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setCenterText(idRes)
        }
        return null;
    }

    override fun setToolBarTitleColor(resId: Int): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setCenterTextColor(resId)
        }
        return null
    }

    override fun setToolBarTitleColorInt(resId: Int): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setCenterTextColorInt(resId)
        }
        return null
    }

    override fun setRightImageScaleType(scaleType: ImageView.ScaleType): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setRightImageScaleType(scaleType)
        }
        return null
    }

    override fun setRightImage(bm: Bitmap): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setRightImage(bm)
        }
        return null
    }

    override fun setToolBarRightImage(@DrawableRes drawable: Int): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setRightImage(drawable)
        }
        return null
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

    override fun setToolBarRightTextColorInt(resId: Int): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setRightTextColorInt(resId)
        }
        return null
    }

    override fun setToolBarBottomLineVisible(isVisible: Boolean): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.showBottomLine(isVisible)
        }
        return null
    }

    override fun setToolBarViewVisible(isVisible: Boolean, vararg events: ViewType): CyroVoToolBarView? {
        if (hasCommonToolBar()) {
            return getCommonToolBarView()?.setToolBarViewVisible(isVisible, *events)
        }
        return null
    }

    open fun getCommonToolBarView(): CyroVoToolBarView? {
        return commonToolbarView
    }

    open fun getTopToolBar(): View? {
        return topBarView
    }

    /**
     * Going through onBackPressed applies the same override, fragment and exit-warning checks as
     * the system back.
     */
    override fun onClickToolBarView(view: View, event: ViewType) {
        when(event) {
            ViewType.LEFT_IMAGE -> {
                // 没有特殊处理的情况下返回按钮默认是会返回上一层
                if (enabledDefaultBack()) {
                    onBackPressed()
                }
            }
            else -> {}
        }
    }

    @LayoutRes
    override fun getToolBarLayoutResId(): Int {
        // Maps each background to a layout. Any value not listed falls back to the white layout.
        return when (initCommonToolBarBg()) {
            ToolBarBg.WHITE -> R.layout.include_common_white_toolbar
            ToolBarBg.BLACK12111F -> R.layout.include_common_black_toolbar
            ToolBarBg.BLACK171721 ->R.layout.include_common_black171721_toolbar
            else -> { R.layout.include_common_white_toolbar }
        }
    }

    /**
     * 沉浸式状态栏设置
     */
    private fun initImmersionBar() {
        // Runs after initContentView, because topBarView is passed to the immersion bar as its
        // title bar.
        if (!enabledImmersion()) return
        if (enabledVisibleToolBar()) {
            // Each listed background gets a matching status bar color. For any other value, no
            // immersion setup happens.
            when (initCommonToolBarBg()) {
                ToolBarBg.WHITE -> {
                    setFakeStatus(topBarView, R.color.common_white_color, enableFixImmersionAndEditBug())
                }
                ToolBarBg.BLACK12111F -> {
                    setFakeStatus(topBarView, R.color.common_tabbar_color, enableFixImmersionAndEditBug())
                }
                ToolBarBg.BLACK171721 ->{
                    setFakeStatus(topBarView, R.color.common_tabbar_color_171721, enableFixImmersionAndEditBug())
                }
                else -> {}
            }
        } else {
            // Without a toolbar, content draws under a transparent status bar.
            setTransparentStatus(enableFixImmersionAndEditBug())
        }
    }

    open fun setFakeStatus(
        view: View?,
        statusBarColor: Int,
        enableFixImmersionAndEditBug: Boolean
    ) {
        if (view != null) {
            // titleBar(view) lets the library pad the toolbar by the status bar height. Dark
            // status icons are requested, with 0.2 alpha used where they cannot be shown.
            ImmersionBar.with(this).titleBar(view).statusBarColor(statusBarColor).statusBarDarkFont(true, 0.2f)
                .keyboardEnable(enableFixImmersionAndEditBug).init()
        } else {
            // A null topBarView, as when the stub was not inflated, falls back to the transparent
            // style.
            setTransparentStatus(enableFixImmersionAndEditBug)
        }
    }

    open fun setTransparentStatus(enableFixImmersionAndEditBug: Boolean) {
        ImmersionBar.with(this).statusBarColor(R.color.common_transparent_color).statusBarDarkFont(true,0.2f)
            .keyboardEnable(enableFixImmersionAndEditBug).init()
    }

    /**
     * All dialog calls are skipped once onDestroy has set the flag, so late posts from the view
     * model never reach a destroyed window.
     */
    override fun showProgressDialog(text: CharSequence) {
        if (!isViewDestroyed()) {
            getViewDelegate().showProgressDialog(text)
        }
    }

    override fun showProgressDialog(isCancel: Boolean, text: CharSequence) {
        if (!isViewDestroyed()) {
            getViewDelegate().showProgressDialog(isCancel, text)
        }
    }

    override fun updateProgress(progress: Float) {
        if (!isViewDestroyed()) {
            getViewDelegate().updateProgress(progress)
        }
    }

    override fun hideProgressDialog() {
        if (!isViewDestroyed()) {
            getViewDelegate().hideProgressDialog()
        }
    }

    override fun showLoadingDialog() {
        if (!isViewDestroyed()) {
            getViewDelegate().showLoadingDialog()
        }
    }

    override fun showLoadingDialog(isCancel: Boolean) {
        if (!isViewDestroyed()) {
            getViewDelegate().showLoadingDialog(isCancel)
        }
    }

    override fun hideLoadingDialog() {
        if (!isViewDestroyed()) {
            getViewDelegate().hideLoadingDialog()
        }
    }

    open fun showFinishToast(): Boolean {
        return true
    }

    override fun finishAc() {
        finish()
    }

    override fun enableFixImmersionAndEditBug(): Boolean = false

    override fun enabledDefaultBack(): Boolean = true

    override fun enabledImmersion(): Boolean = true

    override fun enabledVisibleToolBar(): Boolean = true

    override fun initData() {}

    override fun initLazyData() {}

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {

    }

    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        return builder
    }

    private fun buildStatusView(contentView: View) {
        log("[buildStatusView]contentView：" + contentView)
        getViewDelegate().initStatusLayout(contentView)
        // Lets subclasses adjust the delegate's builder. The !! requires initStatusLayout to have
        // created that builder.
        val builder = buildCustomStatusLayoutView(getViewDelegate().statusLayoutManagerBuilder!!)
        // A default retry listener is installed only if the subclass set none, and it routes
        // retries to statusLayoutRetry.
        if (builder.onStatusRetryClickListener == null) {
            // 没有自己修改重试逻辑的情况下设置默认重试逻辑
            getViewDelegate().setDefaultStatusListener(object : OnStatusRetryClickListener {
                override fun onClickRetry(view: View, status: StatusLayoutType) {
                    statusLayoutRetry(view, status)
                }
            })
        }
        getViewDelegate().build(builder)
    }

    override fun getCoverStatusLayoutResId(): Int = 0

    /**
     * Unlike the dialog methods, status layout calls have no destroyed check.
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

    open fun getDefaultEmptyLayout(): DefaultStatusLayout? {
        return getViewDelegate().getEmptyLayout()
    }

    open fun getDefaultLoadErrorLayout(): DefaultStatusLayout? {
        return getViewDelegate().getLoadErrorLayout()
    }

    override fun hideStatusLayout() {
        getViewDelegate().hideStatusLayout()
    }

    override fun showCustomLayout(
        customLayoutID: Int,
        onStatusCustomClickListener: OnStatusCustomClickListener?,
        vararg clickViewID: Int
    ) {
        getViewDelegate().showCustomLayout(customLayoutID, onStatusCustomClickListener, *clickViewID)
    }

    override fun setDefaultEmptyImg(emptyImgID: Int) {
        // Each setter edits the shared builder and rebuilds it. If the builder is null, null is
        // passed to build.
        getViewDelegate().build(getViewDelegate().statusLayoutManagerBuilder?.setDefaultEmptyImg(emptyImgID))
    }

    override fun setDefaultEmptyText(emptyText: String?) {
        getViewDelegate().build(getViewDelegate().statusLayoutManagerBuilder?.setDefaultEmptyText(emptyText))
    }

    override fun setDefaultLoadErrorImg(errorImgID: Int) {
        getViewDelegate().build(getViewDelegate().statusLayoutManagerBuilder?.setDefaultLoadErrorImg(errorImgID))
    }

    override fun setDefaultLoadErrorText(errorText: String?) {
        getViewDelegate().build(getViewDelegate().statusLayoutManagerBuilder?.setDefaultLoadErrorText(errorText))
    }

    override fun setDefaultNetDisconnectImg(imgID: Int) {
        getViewDelegate().build(getViewDelegate().statusLayoutManagerBuilder?.setDefaultNetDisconnectImg(imgID))
    }

    override fun setDefaultNetDisconnectText(disconnectText: String?) {
        getViewDelegate().build(getViewDelegate().statusLayoutManagerBuilder?.setDefaultNetDisconnectText(disconnectText))
    }

    override fun setDefaultThemeColor(defaultThemeColor: Int) {
        getViewDelegate().build(getViewDelegate().statusLayoutManagerBuilder?.setDefaultThemeColorInt(defaultThemeColor))
    }

    override fun setDefaultStatusTextColor(defaultStatusTextColor: Int) {
        getViewDelegate().build(getViewDelegate().statusLayoutManagerBuilder?.setDefaultStatusTextColorInt(defaultStatusTextColor))
    }

    override fun setDefaultLayoutsBackgroundResource(defaultBackgroundResource: Int) {
        getViewDelegate().build(getViewDelegate().statusLayoutManagerBuilder?.setDefaultLayoutsBackgroundResource(defaultBackgroundResource))
    }

    open fun getCurrentFragment(): BaseFragment<*,*>? {
        return mCurrentFragment;
    }

    /**
     * 压入Fragment
     * @param cls
     * @param containerId
     */
    open fun pushFragmentToBackStack(cls: Class<out BaseFragment<*,*>>, containerId: Int = getFragmentContainerId(), bundleBlock: ((Bundle) -> Unit)? = null) {
        // Instantiates cls, attaches the bundle and records the pushed fragment. A failure while
        // creating it goes to catchThrowable and leaves mCurrentFragment unchanged.
        try {
            val fragment = getFragment(cls, bundleBlock)
            // A null from the work method, after an exception caught there, sets mCurrentFragment
            // to null.
            mCurrentFragment = pushFragmentToBackStackWork(this, fragment, true, containerId)
            // A push cancels any pending exit warning.
            mCloseWarned = false
        } catch (e: Throwable) {
            catchThrowable(e)
        }
    }
    open fun pushFragmentToBackStack(cls: BaseFragment<*, *>, containerId: Int = getFragmentContainerId()) {
        try {
            // Pushes an existing instance under the same tag rules, so a fragment of the same
            // class that is already added is shown instead.
            mCurrentFragment = pushFragmentToBackStackWork(this, cls , true, containerId)
            mCloseWarned = false
        }catch (e: Throwable) {
            catchThrowable(e)
        }
    }

    /**
     * 弹出栈顶Fragment
     * @param resultCode
     * @param bundleBlock
     */
    open fun popTopFragment(resultCode: Int = 0, bundleBlock: ((Bundle) -> Unit)? = null) {
        // Pops synchronously, so the back stack count read next already reflects the removal.
        getSupportFragmentManager().popBackStackImmediate()
        // The result is delivered only if an entry remains. With a bundleBlock, a fresh Bundle is
        // filled and passed along with the code.
        if (tryToUpdateCurrentAfterPop() && mCurrentFragment != null) {
            if (bundleBlock == null) {
                mCurrentFragment!!.onFragmentResult(resultCode)
            } else {
                val bundle = Bundle()
                bundleBlock.invoke(bundle)
                mCurrentFragment!!.onFragmentResult(resultCode, bundle)
            }
        }
    }

    /**
     * Finds the fragment whose tag matches the top entry's name, which pushes set to the class's
     * simple name. For example, popping B from [A, B] finds A. It returns true whenever any entry
     * remains, even if the lookup misses and mCurrentFragment keeps its old value.
     */
    private fun tryToUpdateCurrentAfterPop(): Boolean {
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        if (count > 0) {
            val lastTag = fm.getBackStackEntryAt(count - 1).name
            val top = fm.findFragmentByTag(lastTag)
            if (top != null && top is BaseFragment<*, *>) {
                mCurrentFragment = top
            }
            return true
        }
        // An empty stack clears the current fragment, so the next back press has no fragment to
        // ask.
        mCurrentFragment = null
        return false
    }

    private fun pushFragmentToBackStackWork(
        activity: FragmentActivity,
        targetFragment: BaseFragment<*, *>,
        isAddStack: Boolean,
        containerId: Int
    ): BaseFragment<*,*>? {
        try {
            // The simple class name serves as both the tag and the back stack name, so a second
            // push of the same class finds the first instance.
            val backStackName = targetFragment.javaClass.simpleName
            val fm = activity.supportFragmentManager
            log("before operate, stack entry count: " + fm.backStackEntryCount)
            // The cast to BaseFragment? throws ClassCastException if another kind of fragment
            // holds that tag. The catch below handles it, and the method returns null.
            var addFragment = fm.findFragmentByTag(backStackName) as BaseFragment<*, *>?
            if (addFragment == null) {
                addFragment = targetFragment
            }
            val ft = fm.beginTransaction()
            // An already added fragment is only shown, not re-added, but it still gets a new back
            // stack entry.
            if (addFragment!!.isAdded) {
                log("$backStackName has been added, will be shown again.")
                ft.show(addFragment)
            } else {
                log("$backStackName is added.")
                // A containerId of 0 targets the window's content view.
                ft.add(if (containerId == 0) android.R.id.content else containerId, addFragment, backStackName)
            }
            if (isAddStack) {
                ft.addToBackStack(backStackName)
            }
            // The commit is scheduled, not run at once, so the back stack count changes only after
            // this method returns.
            ft.commitAllowingStateLoss()
            return addFragment
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getFragment(cls: Class<out BaseFragment<*,*>>, bundleBlock: ((Bundle) -> Unit)? = null): BaseFragment<*, *> {
        // newInstance needs an accessible no-arg constructor. Otherwise it throws, and the
        // caller's catch handles it.
        val fragment = cls.newInstance()
        if (bundleBlock != null) {
            val bundle = Bundle()
            bundleBlock.invoke(bundle)
            fragment.arguments = bundle
        }
        return fragment
    }

}
