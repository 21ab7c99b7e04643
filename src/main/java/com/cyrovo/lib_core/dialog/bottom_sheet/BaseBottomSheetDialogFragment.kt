/*
 * Base class for bottom-sheet dialogs whose view binding and view model come from the concrete
 * subclass's two type arguments, found by reflection. Attaching creates the view model and adds it
 * as a lifecycle observer. Only after that do visibility events count. onCreateView wraps the
 * binding root in a shared rounded container with an optional toolbar stub and a status-layout
 * cover. onViewCreated wires the toolbar, corners, LiveData observers and initData, and onStart
 * sizes the window and expands the sheet. Resume, pause, hidden and user-hint changes feed one
 * visibility flag that drives onVisible, onInVisible and a one-shot initLazyData, and errors
 * caught in lifecycle steps go to CyroVoCoreConfig.throwable.
 */
package com.cyrovo.lib_core.dialog.bottom_sheet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
 * Subclasses must extend this class directly with concrete binding and view-model classes.
 * initViewBinding and initViewModel cast javaClass.genericSuperclass to ParameterizedType and read
 * type arguments 0 and 1.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment(), IBaseView,
    OnToolBarClickListener {

    /******************************************public*******************************************************************/



    /**
     * 是否启用默认的返回事件
     *
     * @return Boolean
     */
    override fun enabledDefaultBack(): Boolean {
        // Read in two places: initCommonToolBar uses it to show or hide the toolbar's left image,
        // and onClickToolBarView uses it to decide whether that image dismisses the sheet.
        return true
    }

    /**
     * canUsedImmersionBar needs this and the host BaseActivity's own enabledImmersion() to both be
     * true.
     */
    override fun enabledImmersion(): Boolean {
        return true
    }

    /**
     * When false, onCreateView leaves the vs_toolbar stub uninflated, and setRound gives the whole
     * radius array to the child container.
     */
    override fun enabledVisibleToolBar(): Boolean {
        return false
    }

    /**
     * Runs last in onViewCreated, after the LiveData observers are registered, so values the view
     * model posts from here reach the UI.
     */
    override fun initData() {

    }



    open fun processBackPressed(): Boolean {
        return false
    }

    /**
     * Runs at most once per fragment instance. It is posted to the root view the first time the
     * sheet becomes visible, and runs only if the activity is not finishing and onDestroy has not
     * happened yet.
     */
    override fun initLazyData() {

    }



    /**
     * Called once per change from not visible to visible, before any lazy data load.
     */
    open fun onVisible() {
    }

    /**
     * Called once per change from visible to not visible. Nothing calls it when onDestroyView
     * resets the flag.
     */
    open fun onInVisible() {
    }




    /******************************************private*******************************************************************/
    private var _binding: VB? = null
    /**
     * Non-null only from initViewBinding in onCreateView until onDestroyView; reading it outside
     * that span throws NullPointerException.
     */
    val binding get() = _binding!!

    private var _viewModel: VM? = null
    /**
     * Created on first read through initViewModel and cached in _viewModel. onAttachToContext
     * clears the cache, so each attach resolves the instance again from ViewModelProvider.
     */
    val viewModel: VM get() = _viewModel ?: initViewModel().also { _viewModel = it }
    // 当前是否对用户可见
    private var isFVisible = false

    /**
     * Never reset, so initLazyData happens once per instance, even when the view is destroyed and
     * rebuilt.
     */
    private var isInitLazyData: Boolean = false
    /**
     * Set only in onDestroy, not in onDestroyView. It gates the progress and loading-dialog
     * methods and the posted lazy load.
     */
    private var isViewDestroy: Boolean = false
    /**
     * Held weakly, so getBaseActivity returns null once the activity has been collected or before
     * any attach.
     */
    private var viewRef: Reference<Activity>? = null
    /**
     * setUserVisible ignores every call until this is true, so a failed attach means onVisible,
     * onInVisible and initLazyData never run.
     */
    private var isAttachViewModelOk = false

    /**
     * Caches the built view tree. onCreateView builds only while it is null, and onDestroyView
     * clears it so the next view creation builds again.
     */
    private var _rootView: View?= null

    /**
     * The next four views come from dialog_fragment_base. topBarView stays null unless the toolbar
     * stub was inflated.
     */
    private var baseRootLayout: CyroVoRoundLinearLayout? = null
    private var topBarView: View? = null
    private var commonToolbarView: CyroVoToolBarView? = null
    private var childContainerLayout: CyroVoRoundFrameLayout? = null

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window size and the expanded state are applied again each
        // time the dialog starts.
        initWindow()
    }

    /**
     * Pixel height (or a LayoutParams constant) that setWindowParams places in the window params.
     * initWindow then reuses it as the sheet's height and peek height.
     */
    abstract fun initSheetHeight(): Int

    /***
     * 弹窗对齐方式
     */
    private fun initWindow() {
        // Does nothing when there is no dialog or window.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            // An override may change params.height. Whatever height it leaves is read back on the
            // next line as the sheet height.
            setWindowParams(params)
            // 窗口铺满，弹窗内容使用设定的高度
            val sheetHeight = params.height
            // Example: with initSheetHeight() = 800, the window becomes MATCH_PARENT while the
            // sheet view and peek height become 800.
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
            // The Material container view that BottomSheetDialog wraps the content in. Clearing
            // its background lets the rounded container below draw the visible shape.
            val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = sheetHeight
            bottomSheet.layoutParams = layoutParams
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // A peek height equal to the sheet height, plus the expanded state, opens the sheet at
            // full height with no partly collapsed step.
            behavior.peekHeight = sheetHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Default: full width, with height from initSheetHeight.
     */
    open fun setWindowParams(params: WindowManager.LayoutParams) {
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = initSheetHeight()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // If this instance is already added, it is dismissed before being shown again, so a second
        // show does not add the same fragment twice.
        if (isAdded) {
            // 说明已经添加过这个fragment了
            dismiss()
        }
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Same guard for the transaction path; the value from super.show is returned unchanged.
        if (isAdded) {
            dismiss()
        }
        return super.show(transaction, tag)
    }
    /******************************************view*******************************************************************/

    override fun onAttach(context: Context) {
        // Fragment.onAttach(Context) also calls onAttach(Activity) when the host is an activity.
        // The two SDK checks make sure onAttachToContext runs once per attach.
        super.onAttach(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            onAttachToContext(context)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }

    }

    /**
     * If the context is not an Activity, the cast throws and catchThrowable handles it.
     * isAttachViewModelOk then stays false.
     */
    private fun onAttachToContext(activity: Context) {
        try {
            _viewModel = null
            activity.let {
                viewRef = WeakReference(activity as Activity)
                attachViewModelAndLifecycle()
            }
        } catch (e: Throwable) {
            e.catchThrowable()
        }

    }

    private fun attachViewModelAndLifecycle() {
        // Reading viewModel here fetches it at attach time from this fragment's current store,
        // scoped to this fragment.
        lifecycle.addObserver(viewModel)
        // Set only after addObserver returns, so an exception while the view model is created
        // leaves visibility tracking off.
        isAttachViewModelOk = true
    }

    /**创建底部弹窗*/
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the library's BottomSheetDialog style instead of the default theme.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // requestWindowFeature has to happen before the window gets content, which is why it
            // comes first here.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Each view creation gets a fresh CommonViewDelegate, so the status layout built below
            // is bound to this view tree.
            initBaseCommonComponentView()
            if (_rootView == null) {
                _rootView = inflater.inflate(R.layout.dialog_fragment_base, container, false)
                baseRootLayout = _rootView!!.findViewById(R.id.ll_base_root)
                val viewStub = _rootView!!.findViewById<ViewStub>(R.id.vs_toolbar)
                childContainerLayout = _rootView!!.findViewById(R.id.fl_container)
                if (enabledVisibleToolBar()) {
                    // The layout must be set before inflate(). A ViewStub inflates only once, and
                    // the _rootView check keeps that from being tried twice.
                    viewStub.layoutResource = getToolBarLayoutResId()
                    topBarView = viewStub.inflate()
                }
                // The binding inflates with the fragment's layoutInflater and no parent, then its
                // root is added into fl_container.
                _binding = initViewBinding()
                childContainerLayout!!.addView(binding.root)
                // Built after the binding root is added, so a cover id from
                // getCoverStatusLayoutResId can match a view inside the binding.
                initStatusLayoutCoverView()
            }
            return _rootView
        } catch (e: Throwable) {
            // After an exception, the method returns whatever _rootView holds, which may be null
            // or only partly set up.
            e.catchThrowable()
        }


        return _rootView
    }

    override fun setBackgroundColor(color: Int) {
        // Colors only the child container; the toolbar and the rounded root keep their own
        // background.
        childContainerLayout?.setBackgroundColor(color)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // If the activity is already destroyed, all setup below is skipped, including the
            // observers and initData.
            if (isActivityDestroyed()) {
                log("onViewCreated fragment刚创建，Activity就destroy了！")
                return
            }
            // Order matters: the toolbar lookup comes before initView, and the observers are
            // registered before initData posts anything.
            initCommonToolBar()
            initView(getRootView(), savedInstanceState)
            initUIChangeLiveDataCallBack()
            initData()
        } catch (e: Throwable) {
            e.catchThrowable()
        }

    }


    open fun initCommonToolBar() {
        // Finds toolBarView in the whole root, so it is found when the toolbar stub was inflated
        // or when the binding layout has that id. hasCommonToolBar depends on this assignment.
        commonToolbarView = _rootView!!.findViewById(R.id.toolBarView)
        if (!hasCommonToolBar()) {
            return
        }
        commonToolbarView!!.setToolBarClickListener(this)
        // When enabledDefaultBack() is false, the left image is hidden.
        setToolBarViewVisible(enabledDefaultBack(), CyroVoToolBarView.ViewType.LEFT_IMAGE)
    }

    /**初始化StatusLayout*/
    private fun initStatusLayoutCoverView() {
        val coverResId = getCoverStatusLayoutResId()
        // A value of 0 means the status layout covers the whole child container. Any other value
        // is looked up in the root view tree.
        val coverView: View? = if (coverResId != 0) {
            getRootView()?.findViewById<View>(coverResId)
        } else {
            childContainerLayout
        }
        // A null cover view is logged as an error and no status layout is built, so the later
        // show*Layout calls go to an unbuilt delegate.
        CyroVoLogger.d("initStatusLayoutCoverView", "status layout cover container view $coverView")
        coverView?.let {
            buildStatusView(it)
        } ?: CyroVoLogger.e("initStatusLayoutCoverView", "status layout cover container view is null")
    }

    override fun initCommonToolBarBg(): CyroVoToolBarView.ToolBarBg {
        return CyroVoToolBarView.ToolBarBg.WHITE
    }

    override fun getToolBarLayoutResId(): Int {
        // Both branches return the white toolbar layout.
        return when (initCommonToolBarBg()) {
            CyroVoToolBarView.ToolBarBg.WHITE -> R.layout.include_common_white_toolbar
            else -> R.layout.include_common_white_toolbar
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // Rounded corners are applied only here, so an override that skips super loses them.
        setRound()
    }

    open fun initUIChangeLiveDataCallBack() {
        // Each observer is tied to viewLifecycleOwner, so it is removed in onDestroyView and
        // registered again on the next onViewCreated.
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
            finishAc()
        }


    }

    override fun finishAc() {
        // Finishes the host activity rather than only dismissing this sheet.
        activity?.finish()
    }

    private fun setRound() {
        // Default radii are 10dp for the first two entries and 0 for the last two. An initRound()
        // result of null keeps this default.
        var roundArray = floatArrayOf(10f.dp2px().toFloat(), 10f.dp2px().toFloat(), 0f, 0f)
        roundArray = initRound() ?:roundArray
        baseRootLayout?.setRoundEasyArraySize(roundArray)
        if (enabledVisibleToolBar()) {
            // With a toolbar, entries 0 and 1 go to the toolbar and entries 2 and 3 go to the
            // container's last two slots. The array must have at least four entries. Example: the
            // default array gives the toolbar [10dp,10dp] and the container [0,0,0,0].
            getCommonToolBarView()?.setRoundEasyArraySize(floatArrayOf(roundArray[0],roundArray[1]))
            childContainerLayout?.setRoundEasyArraySize(floatArrayOf(0f,0f,roundArray[2],roundArray[3]))
        }else{
            childContainerLayout?.setRoundEasyArraySize(roundArray)
        }
    }

    open fun isViewDestroyed(): Boolean {
        // True only after onDestroy, not after onDestroyView.
        return isViewDestroy
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets visibility without calling onInVisible. The CommonViewDelegate and the view model
        // are kept.
        isFVisible = false
        _rootView = null
        _binding = null
    }

    override fun getRootView(): View? {
        return _rootView
    }


    override fun onDestroy() {
        // Set before super.onDestroy, so posted work that checks isViewDestroyed during teardown
        // already sees true.
        isViewDestroy = true
        super.onDestroy()
    }



    /******************************************visible*******************************************************************/

    override fun onResume() {
        super.onResume()
        try {
            log("fragment onResume:${super.isResumed()};isVisible:${super.isVisible()};isHidden:${super.isHidden()};getUserVisibleHint:${super.getUserVisibleHint()};" +
                    "isAdded:${super.isAdded()}")
            // userVisibleHint defaults to true, so a plain resume normally reports visible.
            setUserVisible(userVisibleHint)
        } catch (e: Throwable) {
            e.catchThrowable()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            log("fragment visible setUserVisibleHint:${super.isResumed()};${super.isVisible()};${super.isHidden()};${super.getUserVisibleHint()};${super.isAdded()}")
            // Entry point for hosts that still drive visibility through the user-visible hint.
            setUserVisible(isVisibleToUser)
        } catch (e: Throwable) {
            e.catchThrowable()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            log("fragment visible onHiddenChanged:${super.isResumed()};${super.isVisible()};${super.isHidden()};${super.getUserVisibleHint()};${super.isAdded()}")
            // hide() and show() on the fragment arrive here as invisible and visible.
            setUserVisible(!hidden)
        } catch (e: Throwable) {
            e.catchThrowable()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            log("fragment visible onPause:${super.isResumed()};${super.isVisible()};${super.isHidden()};${super.getUserVisibleHint()};${super.isAdded()}")
            // Pausing always reports not visible.
            setUserVisible(false)
        } catch (e: Throwable) {
            e.catchThrowable()
        }
    }


    /**
     * Synchronized on this fragment. Callbacks fire only when the stored flag changes. Example:
     * resume(true) calls onVisible, a second visible report does nothing, and pause calls
     * onInVisible.
     */
    @Synchronized
    private fun setUserVisible(isUserVisible: Boolean) {
        if (!isAttachViewModelOk) {
            return
        }
        log("[setUserVisible]isUserVisible:[" + isUserVisible + "]")
        if (isUserVisible) {
            if (!isFVisible) {
                isFVisible = true
                onUserVisible()
            }
        } else {
            if (isFVisible) {
                isFVisible = false
                onUserVisibleHint()
            }
        }
    }









    /******************************************back*******************************************************************/

    override fun onBackPressed() {
        // When no activity is held, nothing happens. The back press is forwarded only to a
        // BaseActivity host.
        try {
            if (getBaseActivity() == null) {
                return
            }
            if (getBaseActivity() is BaseActivity<*, *>) {
                (getBaseActivity() as BaseActivity<*, *>).onBackPressed()
            }
        } catch (e: Throwable) {
            e.catchThrowable()
        }

    }
    /**
     * Default retry handler does nothing. buildStatusView routes the status layout's retry clicks
     * here when the builder has no listener of its own.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {

    }



    open fun getBaseActivity(): Activity? {
        // Null before the first attach or once the weak reference has been cleared.
        return viewRef?.get()
    }


    /******************************************private*******************************************************************/
    @Suppress("UNCHECKED_CAST")
    private fun initViewBinding(): VB {
        // Type argument 0 is the binding class, whose static inflate(LayoutInflater) is called
        // reflectively. Example: a subclass declared with <DialogFooBinding, FooViewModel> gets
        // DialogFooBinding.inflate(layoutInflater).
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0].let {
            it as Class<VB>
        }.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    /**
     * Type argument 1 is the view-model class, resolved through a ViewModelProvider owned by this
     * fragment.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel(): VM {
        return ViewModelProvider(this)[((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>)]
    }



    private fun isActivityDestroyed(): Boolean {
        // A missing activity counts as not destroyed.
        return activity?.isDestroyed ?: false
    }



    private fun onUserVisible() {
        // 用户可见时调用
        log("[onUserVisible]")
        // onVisible runs before the lazy-load check on every visible change.
        onVisible()
        doInitLazyData()
    }

    private fun onUserVisibleHint() {
        // 用户不可见时调用
        log("[onUserVisibleHint]")
        onInVisible()
    }

    private fun doInitLazyData() {
        // The flag is set before posting. If the root view is null, nothing is posted and no later
        // attempt is made.
        if (!isInitLazyData) {
            isInitLazyData = true
            postInitLazyData()
        }
    }

    private fun postInitLazyData() {
        if (getRootView() != null) {
            // The checks inside run when the posted block executes, not at posting time, so a
            // teardown in between is still caught.
            getRootView()!!.post {
                // 判断页面是否销毁了
                var flag = true
                // A null activity short-circuits, so requireActivity is never reached without an
                // activity.
                if (activity == null || requireActivity().isFinishing) {
                    // Activity已经销毁
                    flag = false
                }
                if (!isViewDestroyed() && flag) {
                    initLazyData()
                }
            }
        }
    }


    private fun initBaseCommonComponentView() {
        // Replaces any earlier delegate every time it is called.
        val context = requireContext()
        componentView = CommonViewDelegate(context)
    }

    private fun log(msg: String) {
        // Every message is tagged BaseFragment and prefixed with the concrete class name.
        CyroVoLogger.i("BaseFragment", javaClass.simpleName + " " + msg)
    }
    private var componentView : CommonViewDelegate? = null
    private fun getViewDelegate(): CommonViewDelegate {
        // Builds a delegate on demand. requireContext throws IllegalStateException when the
        // fragment is not attached.
        if (componentView == null) {
            val context = requireContext()
            componentView = CommonViewDelegate(context)
        }
        return componentView!!
    }


    /**
     * Private extension used by every try/catch in this class.
     */
    private fun Throwable.catchThrowable() {
        // Every caught error in this class is handed to CyroVoCoreConfig.throwable instead of being
        // rethrown.
        CyroVoCoreConfig.throwable(this)
    }

    open fun hasCommonToolBar(): Boolean {
        // False until initCommonToolBar has found toolBarView, so toolbar setters called earlier
        // return null.
        return commonToolbarView != null
    }

    override fun setToolBarTitle(title: String): CyroVoToolBarView? {
        // Each toolbar setter below returns null when there is no toolbar, and otherwise returns
        // the toolbar view so calls can be chained.
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterText(title) else null
    }

    override fun setToolBarTitle(resId: Int): CyroVoToolBarView? {
        return if (hasCommonToolBar()) getCommonToolBarView()?.setCenterText(resId) else null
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

    override fun setToolBarViewVisible(isVisible: Boolean, vararg events: CyroVoToolBarView.ViewType): CyroVoToolBarView? {
        // The vararg is spread as it is passed on, so each listed view type gets the same
        // visibility.
        return if (hasCommonToolBar()) getCommonToolBarView()?.setToolBarViewVisible(isVisible, *events) else null
    }

    open fun getTopToolBar(): View? {
        // The view inflated from the stub; null when enabledVisibleToolBar() is false.
        return topBarView
    }

    open fun getCommonToolBarView(): CyroVoToolBarView? {
        return commonToolbarView
    }

    override fun onClickToolBarView(view: View, event: CyroVoToolBarView.ViewType) {
        // Only LEFT_IMAGE is handled. It dismisses the sheet and does not forward a back press.
        when (event) {
            CyroVoToolBarView.ViewType.LEFT_IMAGE -> {
                if (enabledDefaultBack()) {
                    dismiss()
                }
            }

            else -> {}
        }
    }


    private fun canUsedImmersionBar(): Boolean {
        // All four checks must pass: an activity is held, it is a BaseActivity, it enables
        // immersion, and this sheet enables immersion.
        return getBaseActivity() != null
                && getBaseActivity() is BaseActivity<*, *>
                && (getBaseActivity() as BaseActivity<*, *>).enabledImmersion()
                && enabledImmersion()
    }




    /******************************************progress*******************************************************************/



    override fun showProgressDialog(text: CharSequence) {
        // Each progress and loading-dialog method below returns silently after onDestroy and
        // otherwise delegates to CommonViewDelegate.
        if (isViewDestroyed()) {
            return
        }
        getViewDelegate().showProgressDialog(text)
    }

    override fun showProgressDialog(isCancel: Boolean,text: CharSequence) {
        if (isViewDestroyed()) {
            return
        }
        getViewDelegate().showProgressDialog(isCancel,text)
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



    /******************************************StatusLayout*******************************************************************/
    override fun getCoverStatusLayoutResId(): Int {
        // 0 selects the child container as the area the status layout covers.
        return 0
    }



    private fun buildStatusView(contentView: View) {
        // Order: the delegate's status layout is set up on the content, the subclass customizes
        // the builder, a default retry listener is added if the builder has none, and then it is
        // built.
        log("[buildStatusView]contentView：${contentView}")
        getViewDelegate().initStatusLayout(contentView)
        // Throws NullPointerException if initStatusLayout left the delegate without a builder.
        var builder = getViewDelegate().getStatusLayoutManagerBuilder()!!
        builder = buildCustomStatusLayoutView(builder)
        if (builder.onStatusRetryClickListener == null) {
            // 用户没有自定义 需要再设置
            getViewDelegate().setDefaultStatusListener(object : OnStatusRetryClickListener {
                override fun onClickRetry(view: View, status: StatusLayoutType) {
                    statusLayoutRetry(view, status)
                }
            })
        }
        getViewDelegate().build(builder)
    }

    override fun showEmptyLayout() {
        // The status-layout methods below skip the destroyed check and go straight to the
        // delegate, which getViewDelegate creates if missing.
        getViewDelegate().showEmptyLayout()
    }

    /**方法：展示加载中*/
    override fun showLoadingLayout() {
        getViewDelegate().showLoadingLayout()
    }

    /**方法：展示加载失败*/
    override fun showLoadErrorLayout() {
        getViewDelegate().showLoadErrorLayout()
    }

    override fun showNetDisconnectLayout() {
        getViewDelegate().showNetDisconnectLayout()
    }

    /**方法：隐藏加载状态*/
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


    open fun getDefaultEmptyLayout(): DefaultStatusLayout {
        // Returns the delegate's default layout objects so subclasses can change them directly.
        return getViewDelegate().getEmptyLayout()
    }

    open fun getDefaultLoadErrorLayout(): DefaultStatusLayout {
        return getViewDelegate().getLoadErrorLayout()
    }


    override fun setDefaultEmptyImg(emptyImgID: Int) {
        // Each default setter below applies one change to the current builder and rebuilds. With
        // no builder yet, build receives null.
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultEmptyImg(emptyImgID))
    }

    override fun setDefaultEmptyText(emptyText: String?) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultEmptyText(emptyText))
    }

    override fun setDefaultLoadErrorImg(errorImgID: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultLoadErrorImg(errorImgID))
    }

    override fun setDefaultLoadErrorText(errorText: String?) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultLoadErrorText(errorText))
    }

    override fun setDefaultNetDisconnectImg(imgID: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultNetDisconnectImg(imgID))
    }

    override fun setDefaultNetDisconnectText(disconnectText: String?) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultNetDisconnectText(disconnectText))
    }

    override fun setDefaultThemeColor(defaultThemeColor: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultThemeColor(defaultThemeColor))
    }

    override fun setDefaultStatusTextColor(defaultStatusTextColor: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultStatusTextColor(defaultStatusTextColor))
    }

    override fun setDefaultLayoutsBackgroundResource(defaultBackgroundResource: Int) {
        getViewDelegate().build(getViewDelegate().getStatusLayoutManagerBuilder()?.setDefaultLayoutsBackgroundResource(defaultBackgroundResource))
    }

    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        // Hook that receives the builder after initStatusLayout. Setting a retry listener here
        // stops statusLayoutRetry from being wired.
        return builder
    }

    override fun enableFixImmersionAndEditBug(): Boolean {
        // Returns false by default.
        return false
    }

    /**
     * Return null for the default radii. With the toolbar enabled, a non-null array needs at least
     * four entries.
     */
    abstract fun initRound():FloatArray?
}
