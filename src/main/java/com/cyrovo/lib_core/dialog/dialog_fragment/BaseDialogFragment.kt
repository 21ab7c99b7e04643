/*
 * Provides an abstract base for bottom-anchored dialog fragments. Each one inflates a shared shell
 * layout, puts a subclass ViewBinding into its container and attaches a subclass ViewModel found
 * by reflection on the generic type arguments. On attach, the ViewModel is created and added as a
 * lifecycle observer. onCreateView then builds the shell, the optional toolbar, the binding and
 * the status layout, and onViewCreated wires the toolbar, the corner rounding, the ViewModel
 * LiveData callbacks and initData. Visibility signals from resume, pause, hint and hidden changes
 * all feed one flag that fires onVisible/onInVisible and a one-time lazy data load, while dialog,
 * toolbar and status-layout requests are forwarded to a CommonViewDelegate or the toolbar view.
 */
package com.cyrovo.lib_core.dialog.dialog_fragment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.inner.IBaseView
import com.cyrovo.lib_core.listener.OnToolBarClickListener
import com.cyrovo.lib_core.log.CyroVoLogger
import com.cyrovo.lib_core.viewmodel.BaseViewModel
import com.cyrovo.lib_core.widget.CommonViewDelegate
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundFrameLayout
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout
import com.cyrovo.lib_core.widget.statuslayout.DefaultStatusLayout
import com.cyrovo.lib_core.widget.statuslayout.OnStatusCustomClickListener
import com.cyrovo.lib_core.widget.statuslayout.OnStatusRetryClickListener
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

/**
 * VB and VM must be concrete type arguments given by the direct subclass, because initViewBinding
 * and initViewModel cast the direct superclass to ParameterizedType and read indexes 0 and 1 as
 * Class objects; a generic or further-derived subclass makes those casts throw.
 */
abstract class BaseDialogFragment<VB : ViewBinding, VM : BaseViewModel> : DialogFragment(),
    IBaseView, OnToolBarClickListener {

    /**
     * Holds the binding only from onCreateView until onDestroyView; reading binding outside that
     * window throws through the !! operator.
     */
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    /**
     * Set only in onDestroy, so the dialog helpers that check isViewDestroyed keep working through
     * onDestroyView and stop only once the fragment itself is destroyed.
     */
    private var isViewDestroy = false

    /**
     * Weak reference to the hosting Activity, set in onAttachToContext, so the fragment does not
     * keep the Activity reachable; getBaseActivity returns null once it is cleared.
     */
    private var viewRef: Reference<Activity>? = null

    /**
     * Becomes true only after the ViewModel is registered as a lifecycle observer; setUserVisible
     * drops every visibility change until then, so hint calls made before attach never fire
     * onVisible.
     */
    private var isAttachViewModelOk = false

    /**
     * Ensures initLazyData is posted at most once per fragment instance; it is never reset, not
     * even when the view is destroyed and rebuilt.
     */
    private var isInitLazyData = false
    // 作为判断fragment可见性的判断
    private var isFVisible = false

    private var _viewModel: VM? = null
    /**
     * Created on first read; onAttachToContext clears it first so each attach fetches again
     * through ViewModelProvider, which returns the instance already held in this fragment's
     * ViewModelStore if one exists.
     */
    val viewModel: VM get() = _viewModel ?: initViewModel().also { _viewModel = it }

    /**
     * Supplies the window height applied in setWindowParams; either a pixel size or a LayoutParams
     * constant such as WRAP_CONTENT.
     */
    abstract fun initHeight(): Int

    /**
     * Default MATCH_PARENT width, combined with the default BOTTOM gravity, gives a full-width
     * sheet at the bottom of the window.
     */
    open fun initWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Root shell built once per view lifecycle: onCreateView builds only while it is null, and
     * onDestroyView clears it so the next view creation rebuilds everything.
     */
    private var _rootView: View? = null
    /**
     * Owns progress/loading dialogs and the status layout; replaced on every onCreateView, and
     * getViewDelegate creates one on demand if it is still null.
     */
    private var componentView: CommonViewDelegate? = null

    /**
     * Receives the subclass binding root and, when getCoverStatusLayoutResId returns 0, is the
     * view the status layout covers.
     */
    private var childContainerLayout: CyroVoRoundFrameLayout? = null
    private var baseRootLayout: CyroVoRoundLinearLayout? = null
    private var commonToolbarView: CyroVoToolBarView? = null

    /**
     * Non-null only when enabledVisibleToolBar returned true while onCreateView built the shell.
     */
    private var topBarView: View? = null

    /**
     * 获取动画
     */
    open fun initWindowAnimations(): Int {
        return R.style.dialogFragmentCommonAnim
    }

    /**
     * view是否已销毁
     */
    open fun isViewDestroyed(): Boolean {
        return isViewDestroy
    }

    /**
     * 设置Window属性
     */
    @Suppress("DEPRECATION")
    open fun setWindowParams(params: WindowManager.LayoutParams) {
        // Called from initWindow on every onStart, so the four hooks are read again each time the
        // dialog starts, not only on first show.
        params.width = initWidth()
        params.height = initHeight()
        params.windowAnimations = initWindowAnimations()
        params.gravity = initGravity()
    }

    private fun initWindow() {
        dialog?.window?.apply {
            // A transparent window background and zero decor padding let the shell's own rounded
            // background be the visible edge of the dialog.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            // The existing attributes are changed and then assigned back, because the Window
            // applies layout changes on assignment.
            attributes = attributes.apply {
                setWindowParams(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog and its window already exist when the attributes
        // are applied.
        initWindow()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing an instance that is already added first dismisses it, then lets super.show add
        // it again under the given tag.
        if (isAdded) {
            dismiss()
        }
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Same dismiss-then-show rule as the FragmentManager overload; returns the commit id from
        // super.show.
        if (isAdded) {
            dismiss()
        }
        return super.show(transaction, tag)
    }

    /**
     * 初始化gravity
     */
    open fun initGravity(): Int {
        // Bottom anchoring matches setRound, which gives the radius values only to the first two
        // corner entries.
        return Gravity.BOTTOM
    }

    /**
     * Api23及以上才会执行
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The androidx framework can call both onAttach overloads; the opposite SDK checks mean
        // exactly one of them runs onAttachToContext on any device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            onAttachToContext(context)
        }
    }

    /**
     * Api23以下才会执行
     */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    private fun onAttachToContext(context: Context) {
        try {
            // The cast throws if the context is not an Activity; the catch routes it to
            // catchThrowable, the ViewModel is then left unattached and all visibility callbacks
            // stay disabled.
            viewRef = WeakReference<Activity>(context as Activity)
            // Drops the earlier ViewModel so the viewModel getter fetches it again for this
            // attach.
            _viewModel = null
            attachViewModelAndLifecycle()
        } catch (e: Throwable) {
            catchThrowable(e)
        }
    }

    private fun attachViewModelAndLifecycle() {
        // Reading viewModel here creates it; as a lifecycle observer it then receives this
        // fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        isAttachViewModelOk = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            //去除dialog自带title
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The delegate is replaced before the shell is built, so buildStatusView below
            // configures a fresh delegate for this view.
            initBaseCommonComponentView()
            // When a root already exists, it is returned as is and none of the setup below runs
            // again.
            if (_rootView == null) {
                //获取根布局
                _rootView = inflater.inflate(R.layout.dialog_fragment_base, viewGroup, false)
                baseRootLayout = _rootView!!.findViewById(R.id.ll_base_root)
                //设置顶部导航栏layout
                val toolBarStub = _rootView!!.findViewById<ViewStub>(R.id.vs_toolbar)
                //获取子view的根布局
                childContainerLayout = _rootView!!.findViewById(R.id.fl_container)
                //需要时加载顶部导航栏
                if (enabledVisibleToolBar()) {
                    // The stub layout comes from getToolBarLayoutResId, so overriding that or
                    // initCommonToolBarBg changes which toolbar is inflated.
                    toolBarStub.layoutResource = getToolBarLayoutResId()
                    topBarView = toolBarStub.inflate()
                }
                // Needs the container found above, since the binding root is added straight into
                // it.
                _binding = initViewBinding()
                childContainerLayout!!.addView(_binding!!.root)

                // Runs last so the status layout wraps a container that already holds the binding
                // content.
                initStatusLayoutCoverView()
            }
        } catch (throwable: Throwable) {
            // On any failure the root is dropped and null is returned, so the fragment has no view
            // and the framework skips onViewCreated.
            _rootView = null
            catchThrowable(throwable)
        }
        return _rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // If the Activity was destroyed in between, none of the toolbar, view, LiveData or
            // data setup runs.
            if (isActivityDestroyed()) {
                log("onViewCreated fragment刚创建，Activity就destroy了！")
                return
            }
            // Order matters: the toolbar is looked up before initView so setRound can round it,
            // and the LiveData observers are registered before subclass initData runs.
            initCommonToolBar()
            initView(getRootView(), savedInstanceState)
            initUIChangeLiveDataCallBack()
            initData()
        } catch (throwable: Throwable) {
            catchThrowable(throwable)
        }
    }

    private fun initStatusLayoutCoverView() {
        // A non-zero id selects a descendant of the root to cover, while 0 (the default) covers
        // the child container; if the id is not found, only an error is logged and no status
        // layout is built.
        val statusLayoutID = getCoverStatusLayoutResId()

        val contentView: View? = if (statusLayoutID != 0) {
            getRootView()?.findViewById(statusLayoutID)
        } else {
            childContainerLayout
        }

        CyroVoLogger.d("status layout", "status layout cover container view $contentView")
        contentView?.apply {
            buildStatusView(this)
        } ?: CyroVoLogger.e("status layout", "status layout cover container view is null")
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        // Colors only the child container, not the toolbar or the shell root.
        childContainerLayout?.setBackgroundColor(color)
    }

    /**
     * 初始化 viewBinding
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViewBinding(): VB {
        // genericSuperclass 是一个type
        // 而ParameterizedType属于type的子接口
        val superClass = this.javaClass.genericSuperclass
        // The VB class must expose a static inflate(LayoutInflater), as generated ViewBinding
        // classes do, so it is invoked with a null receiver.
        val vbClass = (superClass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java)
        // Uses the fragment's own layoutInflater, not the one passed to onCreateView; the view is
        // inflated without a parent and the container adds it afterwards.
        return inflate.invoke(null, layoutInflater) as VB
    }

    /**
     * 获取 viewModel
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel(): VM {
        // genericSuperclass 是一个type
        val superClass = this.javaClass.genericSuperclass
        // Scoped to this fragment, so the instance survives re-attaches of the same fragment but
        // is not shared with the Activity or other fragments.
        val vmClass = (superClass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        return ViewModelProvider(this).get(vmClass)
    }

    /**
     * 初始化view
     */
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // An override that does not call super loses the corner rounding applied here.
        setRound()
    }

    /**
     * 设置圆角
     */
    private fun setRound() {
        // The first two entries are 10dp converted to pixels and the last two are 0; the whole
        // array goes to the shell root, and the split below depends on whether a toolbar is shown.
        val floatArray: FloatArray = floatArrayOf(
            dp2px(10f).toFloat(),
            dp2px(10f).toFloat(),
            0f,
            0f
        )

        baseRootLayout?.setRoundEasyArraySize(floatArray)
        // With a toolbar, the toolbar gets the two 10dp values and the container gets 0, 0
        // followed by entries 2 and 3, which are both 0, so the container gets no rounding.
        if (enabledVisibleToolBar()) {
            getCommonToolBarView()?.setRoundEasyArraySize(floatArrayOf(floatArray[0], floatArray[1]))
            childContainerLayout?.setRoundEasyArraySize(
                floatArrayOf(
                    0f, 0f,
                    floatArray[2], floatArray[3]
                )
            )
        } else {
            childContainerLayout?.setRoundEasyArraySize(floatArray)
        }
    }

    /**
     * 初始化viewModel Ui 回调
     */
    open fun initUIChangeLiveDataCallBack() {
        // All observers bind to viewLifecycleOwner, so they are removed at onDestroyView and added
        // fresh on the next onViewCreated without doubling up.
        viewModel.showProgressDialogMuLd.observe(viewLifecycleOwner) {
            showProgressDialog(it.isCancel, it.text)
        }
        viewModel.updateProgressMuLd.observe(viewLifecycleOwner) {
            updateProgress(it)
        }
        viewModel.hideProgressDialogMuLd.observe(viewLifecycleOwner) {
            hideProgressDialog()
        }
        viewModel.showLoadingDialogMuLd.observe(viewLifecycleOwner) {
            showLoadingDialog(it)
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
            // A finish event from the ViewModel closes the hosting Activity, not just this dialog.
            finishAc()
        }
    }

    override fun initData() {
    }

    override fun initLazyData() {
    }

    /**
     * finish activity
     */
    override fun finishAc() {
        activity?.finish()
    }

    private fun isActivityDestroyed(): Boolean {
        // A missing Activity counts as not destroyed, so the guard in onViewCreated stops only
        // when an attached Activity reports isDestroyed.
        return activity?.isDestroyed ?: false
    }

    override fun onResume() {
        super.onResume()
        try {
            log(
                "fragment onResume:" + super.isResumed() + ";isVisible:" + super.isVisible() + ";isHidden:" + super.isHidden() + ";getUserVisibleHint:" + super.getUserVisibleHint() + ";isAdded:" + super.isAdded()
            )
            // userVisibleHint stays true unless something calls setUserVisibleHint(false), so a
            // plainly shown dialog counts as visible on every resume.
            setUserVisible(userVisibleHint)
        } catch (throwable: Throwable) {
            catchThrowable(throwable)
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            log(
                "fragment visible setUserVisibleHint:" + super.isResumed() + ";" + super.isVisible() + ";" + super.isHidden() + ";" + super.getUserVisibleHint() + ";" + super.isAdded()
            )
            // Forwards the hint; before the ViewModel is attached, setUserVisible ignores it.
            setUserVisible(isVisibleToUser)
        } catch (throwable: Throwable) {
            catchThrowable(throwable)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            log(
                "fragment visible onHiddenChanged:" + super.isResumed() + ";" + super.isVisible() + ";" + super.isHidden() + ";" + super.getUserVisibleHint() + ";" + super.isAdded()
            )
            // A hidden fragment reports invisible, and showing it again reports visible.
            setUserVisible(!hidden)
        } catch (throwable: Throwable) {
            catchThrowable(throwable)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            log(
                "fragment visible onPause:" + super.isResumed() + ";" + super.isVisible() + ";" + super.isHidden() + ";" + super.getUserVisibleHint() + ";" + super.isAdded()
            )
            // Pausing always reports invisible, so onInVisible fires on each pause that follows a
            // visible state.
            setUserVisible(false)
        } catch (throwable: Throwable) {
            catchThrowable(throwable)
        }
    }


    /**
     * 可见性发生变化时回调 onVisible / onInVisible
     */
    @Synchronized
    private fun setUserVisible(isUserVisible: Boolean) {
        // Every change is dropped before the ViewModel is attached, including the flag update, so
        // isFVisible stays false.
        if (!isAttachViewModelOk) {
            return
        }
        log("[setUserVisible]isUserVisible:[$isUserVisible]")
        // Acts only on transitions. Example: resume passes true and fires onVisible, a second true
        // is ignored, then pause passes false and fires onInVisible once.
        when {
            isUserVisible -> {
                if (!isFVisible) {
                    isFVisible = true
                    onUserVisible()
                }
            }
            isFVisible -> {
                isFVisible = false
                onUserVisibleHint()
            }
        }
    }

    override fun onBackPressed() {
        try {
            if (getBaseActivity() != null && getBaseActivity() is BaseActivity<*, *>) {
                // Back press is forwarded only when the host is a BaseActivity; any other host
                // gets no action.
                getBaseActivity()!!.onBackPressed()
            }
        } catch (throwable: Throwable) {
            catchThrowable(throwable)
        }
    }

    /**
     * fragment可见
     */
    open fun onVisible() {

    }

    /**
     * fragment不可见
     */
    open fun onInVisible() {

    }

    private fun onUserVisible() {
        log("[onUserVisible]")
        onVisible()
        // Every visible transition reaches doInitLazyData, but its flag lets only the first one
        // post initLazyData.
        doInitLazyData()
    }

    private fun onUserVisibleHint() {
        log("[onUserVisibleHint]")
        onInVisible()
    }

    /**
     * 执行初始化懒加载数据
     */
    private fun doInitLazyData() {
        if (!isInitLazyData) {
            isInitLazyData = true
            // The flag is set even if postInitLazyData posts nothing because the root is null, and
            // then this instance never loads lazy data.
            postInitLazyData()
        }
    }

    /**
     * 初始化懒加载数据
     */
    private fun postInitLazyData() {
        if (getRootView() != null) {
            val fragment = this
            // Runs later from the root view's message queue, so the destroy and finishing checks
            // are repeated at that time rather than trusted from now.
            getRootView()!!.post(Runnable {
                // requireActivity is reached only when activity was just seen as non-null, thanks
                // to the short-circuit.
                val canUse: Boolean = fragment.activity != null && !fragment.requireActivity().isFinishing
                if (!fragment.isViewDestroyed() && canUse) {
                    fragment.initLazyData()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Resetting this lets the next view's first visible transition fire onVisible again; the
        // lazy-data flag is deliberately left as is.
        isFVisible = false

        // Cleared so the next onCreateView builds a new shell instead of reusing views from the
        // destroyed one.
        _rootView = null

        _binding = null
    }

    override fun onDestroy() {
        // Set before super.onDestroy so helper calls made during or after destruction are already
        // ignored.
        isViewDestroy = true
        super.onDestroy()
    }

    /**
     * 创建公共的组件View
     */
    private fun initBaseCommonComponentView() {
        componentView = CommonViewDelegate(requireContext())
    }

    private fun log(args: String) {
        CyroVoLogger.i("BaseFragment", "${javaClass.simpleName} $args")
    }

    private fun getViewDelegate(): CommonViewDelegate {
        // Covers helper calls made before onCreateView created the delegate; requireContext throws
        // if the fragment is not attached.
        if (componentView == null) {
            componentView = CommonViewDelegate(requireContext())
        }
        return componentView!!
    }

    override fun getRootView(): View? {
        return _rootView
    }

    open fun getBaseActivity(): Activity? {
        return if (viewRef != null) {
            viewRef!!.get()
        } else {
            null
        }
    }

    /**
     * 捕获异常
     */
    private fun catchThrowable(throwable: Throwable) {
        // Each throwable caught in the lifecycle methods is handed to CyroVoCoreConfig.throwable
        // instead of propagating.
        CyroVoCoreConfig.throwable(throwable)
    }

    /**
     * 初始化通用ToolBar
     */
    open fun initCommonToolBar() {
        // Searches the whole shell, so it finds a toolbar only when the inflated toolbar layout
        // contains toolBarView; otherwise hasCommonToolBar is false and every toolbar setter
        // returns null.
        commonToolbarView = _rootView!!.findViewById(R.id.toolBarView)
        if (!hasCommonToolBar()) {
            return
        }
        commonToolbarView!!.setToolBarClickListener(this)
        // enabledDefaultBack decides both whether the left image is shown and, in
        // onClickToolBarView, whether tapping it dismisses.
        setToolBarViewVisible(enabledDefaultBack(), CyroVoToolBarView.ViewType.LEFT_IMAGE)
    }

    override fun initCommonToolBarBg(): CyroVoToolBarView.ToolBarBg {
        return CyroVoToolBarView.ToolBarBg.WHITE
    }

    /**
     * Open, so a subclass can turn off toolbar handling even when the toolbar view exists.
     */
    open fun hasCommonToolBar(): Boolean = commonToolbarView != null

    override fun getToolBarLayoutResId(): Int {
        return when (initCommonToolBarBg()) {
            CyroVoToolBarView.ToolBarBg.WHITE -> {
                R.layout.include_common_white_toolbar
            }
            else -> {
                R.layout.include_common_white_toolbar
            }
        }
    }

    override fun setToolBarTitle(resId: Int): CyroVoToolBarView? {
        // Each toolbar setter returns the toolbar for chaining, or null when there is no toolbar,
        // so chained calls need safe calls.
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterText(resId) else null
    }

    override fun setToolBarTitle(title: String): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterText(title) else null
    }

    override fun setToolBarTitleColor(resId: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterTextColor(resId) else null
    }

    override fun setToolBarTitleColorInt(resId: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterTextColorInt(resId) else null
    }

    override fun setRightImageScaleType(scaleType: ImageView.ScaleType): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightImageScaleType(scaleType) else null
    }

    override fun setRightImage(bm: Bitmap): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightImage(bm) else null
    }

    override fun setToolBarRightImage(drawable: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightImage(drawable) else null
    }

    override fun setToolBarRightText(resId: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightText(resId) else null
    }

    override fun setToolBarRightText(text: String): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightText(text) else null
    }

    override fun setToolBarRightTextColor(resId: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightTextColor(resId) else null
    }

    override fun setToolBarRightTextColorInt(resId: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setRightTextColorInt(resId) else null
    }

    override fun setToolBarBottomLineVisible(isVisible: Boolean): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.showBottomLine(isVisible) else null
    }

    override fun setToolBarViewVisible(
        isVisible: Boolean,
        vararg events: CyroVoToolBarView.ViewType
    ): CyroVoToolBarView? {
        // The spread operator passes the vararg items on to the toolbar unchanged.
        return if (hasCommonToolBar()) getCommonToolBarView()?.setToolBarViewVisible(
            isVisible,
            *events
        ) else null
    }

    open fun getTopToolBar(): View? {
        return topBarView
    }

    open fun getCommonToolBarView(): CyroVoToolBarView? {
        return commonToolbarView
    }

    override fun onClickToolBarView(view: View, event: CyroVoToolBarView.ViewType) {
        // Only the left image is handled; with enabledDefaultBack false the tap does nothing, and
        // other items need an override.
        when (event) {
            CyroVoToolBarView.ViewType.LEFT_IMAGE -> {
                if (enabledDefaultBack()) {
                    dismiss()
                }
            }
            else -> {}
        }
    }

    /**
     * 是否可以使用沉浸式
     * 条件是 [Activity] 是 [BaseActivity] 且两者都开启了沉浸式
     *
     * @see .enabledImmersion
     */
    private fun canUsedImmersionBar(): Boolean {
        return getBaseActivity() != null && getBaseActivity() is BaseActivity<*, *>
                && (getBaseActivity() as BaseActivity<*, *>).enabledImmersion()
                && enabledImmersion()
    }

    override fun showProgressDialog(text: CharSequence) {
        // The dialog helpers are skipped once the fragment is destroyed, so calls that arrive
        // after onDestroy have no effect.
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

    open fun processBackPressed(): Boolean {
        return false
    }

    override fun hideLoadingDialog() {
        if (!isViewDestroyed()) {
            getViewDelegate().hideLoadingDialog()
        }
    }

    /**
     * 在内容View上构建状态布局
     */
    private fun buildStatusView(contentView: View) {
        log("[buildStatusView]contentView：$contentView")
        getViewDelegate().initStatusLayout(contentView)
        // statusLayoutManagerBuilder is expected to be set by initStatusLayout just above; if it
        // is null, the !! throws and onCreateView's catch drops the whole root.
        val builder = buildCustomStatusLayoutView(getViewDelegate().statusLayoutManagerBuilder!!)
        // The default retry listener is installed only when the subclass builder has none of its
        // own, and it routes retries to statusLayoutRetry.
        if (builder.onStatusRetryClickListener == null) {
            getViewDelegate().setDefaultStatusListener(object : OnStatusRetryClickListener {
                override fun onClickRetry(view: View, status: StatusLayoutType) {
                    statusLayoutRetry(view, status)
                }
            })
        }
        getViewDelegate().build(builder)
    }

    /**
     * 子类可在此定制状态布局的builder
     */
    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        // Called once per onCreateView from buildStatusView; returning the builder unchanged keeps
        // the delegate's defaults.
        return builder
    }

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
    }

    override fun showEmptyLayout() {
        // Unlike the dialog helpers, the status layout calls do not check isViewDestroyed.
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
        @LayoutRes customLayoutID: Int,
        onStatusCustomClickListener: OnStatusCustomClickListener?,
        @IdRes vararg clickViewID: Int
    ) {
        getViewDelegate().showCustomLayout(customLayoutID, onStatusCustomClickListener, *clickViewID)
    }

    open fun getDefaultEmptyLayout(): DefaultStatusLayout? {
        return getViewDelegate().emptyLayout
    }

    open fun getDefaultLoadErrorLayout(): DefaultStatusLayout? {
        return getViewDelegate().loadErrorLayout
    }

    override fun setDefaultEmptyImg(emptyImgID: Int) {
        // Each of these setters changes the stored builder and rebuilds the status layout from it;
        // when no builder exists, the safe call passes null to build.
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

    override fun getCoverStatusLayoutResId(): Int {
        // 0 means the status layout covers the child container; see initStatusLayoutCoverView.
        return 0
    }

    override fun enabledDefaultBack(): Boolean {
        return true
    }

    override fun enabledImmersion(): Boolean {
        return true
    }

    override fun enabledVisibleToolBar(): Boolean {
        // Off by default, so no toolbar stub is inflated and hasCommonToolBar is false unless a
        // subclass returns true.
        return false
    }

    override fun enableFixImmersionAndEditBug(): Boolean {
        return false
    }
}
