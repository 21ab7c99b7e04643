/*
 * A bottom-sheet dialog that shows a web page through AgentWeb, with a four-slot toolbar (left
 * image, center title, right text, right image) above it. Subclasses supply the progress bar
 * color, and the web page starts loading only when initConfig is called with a URL. initConfig
 * also inflates the layout and looks up the toolbar views; the toolbar setters use safe calls, so
 * they do nothing if they run before it. Toolbar taps reach toolbarClickListener through onClick
 * as a ViewType. Closing the dialog destroys the web view lifecycle, clears AgentWeb's disk cache,
 * and then calls the onDismissListener hook.
 */
package com.cyrovo.lib_core.web

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.listener.OnToolBarClickListener
import com.cyrovo.lib_core.log.CyroVoLogger
import com.cyrovo.lib_core.web.client.MiddlewareChromeClient
import com.cyrovo.lib_core.web.client.MiddlewareWebViewClient
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.MiddlewareWebChromeBase
import com.just.agentweb.MiddlewareWebClientBase

/**
 * @description: dialog加载H5页面
 */
abstract class BaseWebDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog),
    View.OnClickListener {
    val TAG = javaClass.simpleName
    var toolbarClickListener: OnToolBarClickListener? = null
    var agentWeb: AgentWeb? = null
    /**
     * Must be an Activity, because initConfig casts it with as, which throws ClassCastException
     * for any other Context.
     */
    var ctx: Context? = context
    /**
     * A title set by the caller; while it is empty, the page's own title is shown instead.
     */
    private var webTitle: String = ""
    private var imgLeft: AppCompatImageView? = null
    private var tvTitle: AppCompatTextView? = null
    private var tvRight: AppCompatTextView? = null
    private var imgRight: AppCompatImageView? = null
    private var rlContent: CyroVoRoundLinearLayout? = null

    open fun initConfig(url: String) {
        setContentView(R.layout.dialog_common_web)
        imgLeft = findViewById(R.id.img_left)
        rlContent = findViewById(R.id.rl_content)
        tvTitle = findViewById(R.id.tv_title)
        tvRight = findViewById(R.id.tv_right)
        imgRight = findViewById(R.id.img_right)

        // The page is attached inside this layout; the non-null cast below throws if the layout
        // has no linear_dialog_web.
        val linearLayout: LinearLayout? = findViewById(R.id.linear_dialog_web)
        agentWeb = AgentWeb.with(ctx as Activity)
            .setAgentWebParent(
                linearLayout as ViewGroup,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(indicatorColor(), 3)
            .useMiddlewareWebChrome(getMiddlewareWebChrome())
            .useMiddlewareWebClient(getMiddlewareWebClient())
            .createAgentWeb()
            .ready()
            .go(url)
        // agentWeb was just assigned, so !! holds here; this turns off the overscroll glow and
        // bounce of the web view.
        agentWeb!!.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER
        imgLeft?.setOnClickListener(this)
        tvTitle?.setOnClickListener(this)
        tvRight?.setOnClickListener(this)
        imgRight?.setOnClickListener(this)
    }

    /**
     * 加载进度条颜色
     */
    abstract fun indicatorColor(): Int

    /**
     * 设置图层自定义高度
     */
    open fun setDialogHeight(height: Int) {
        // Needs initConfig to have run, since rlContent is null before that and the height change
        // is then skipped.
        val window = window
        if (window != null) {
            val layoutParams: ViewGroup.LayoutParams? = rlContent?.layoutParams
            layoutParams?.height = height
            rlContent?.layoutParams = layoutParams
            // The behavior is read from the sheet container inside the dialog window, not from
            // rlContent.
            val bottomSheetBehavior = BottomSheetBehavior.from(
                window.decorView.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
            )
            // Peek height is set equal to the content height, and the sheet is then expanded, so
            // it opens straight at that size; for example, 1200 gives a 1200 px content area that
            // is fully shown.
            bottomSheetBehavior.peekHeight = height
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    open fun setDialogTitle(title: String?) {
        // Storing the title makes onReceivedTitle keep it over the page title; passing null stores
        // "" and lets later page titles show again.
        webTitle = title ?: ""
        tvTitle?.text = title ?: ""
        tvTitle?.visibility = View.VISIBLE
    }

    fun setDialogRightText(text: String?) {
        tvRight?.text = text ?: ""
        tvRight?.visibility = View.VISIBLE
    }

    fun setDialogRightImage(drawable: Int) {
        imgRight?.setImageResource(drawable)
        imgRight?.visibility = View.VISIBLE
    }

    fun setDialogRightImageScaleType(scaleType: ImageView.ScaleType) {
        imgRight?.scaleType = scaleType
    }

    fun setDialogRightImage(bm: Bitmap) {
        imgRight?.setImageBitmap(bm)
        imgRight?.visibility = View.VISIBLE
    }

    /**
     * Applies the same visibility to each type given; for example, (false, LEFT_IMAGE, RIGHT_TEXT)
     * hides both views, and passing no types does nothing.
     */
    fun setDialogViewVisible(isVisible: Boolean, vararg events: CyroVoToolBarView.ViewType) {
        for (event in events) {
            when (event) {
                CyroVoToolBarView.ViewType.LEFT_IMAGE -> setLeftImageVisible(isVisible)
                CyroVoToolBarView.ViewType.CENTER_TEXT -> setCenterTextVisible(isVisible)
                CyroVoToolBarView.ViewType.RIGHT_TEXT -> setRightTextVisible(isVisible)
                CyroVoToolBarView.ViewType.RIGHT_IMAGE -> setRightImageVisible(isVisible)
            }
        }
    }

    private fun setLeftImageVisible(isVisible: Boolean) {
        setVisible(CyroVoToolBarView.ViewType.LEFT_IMAGE, isVisible)
    }

    private fun setCenterTextVisible(isVisible: Boolean) {
        setVisible(CyroVoToolBarView.ViewType.CENTER_TEXT, isVisible)
    }

    private fun setRightTextVisible(isVisible: Boolean) {
        setVisible(CyroVoToolBarView.ViewType.RIGHT_TEXT, isVisible)
    }

    private fun setRightImageVisible(isVisible: Boolean) {
        setVisible(CyroVoToolBarView.ViewType.RIGHT_IMAGE, isVisible)
    }

    private fun setVisible(type: CyroVoToolBarView.ViewType, isVisible: Boolean) {
        val view = getView(type)
        view?.let {
            // GONE removes the view from layout, so the other toolbar items can take its space.
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The else branch returns a new detached View, so changing its visibility has no visible
     * effect.
     */
    private fun getView(viewType: CyroVoToolBarView.ViewType): View? {
        return when (viewType) {
            CyroVoToolBarView.ViewType.LEFT_IMAGE -> imgLeft
            CyroVoToolBarView.ViewType.CENTER_TEXT -> tvTitle
            CyroVoToolBarView.ViewType.RIGHT_TEXT -> tvRight
            CyroVoToolBarView.ViewType.RIGHT_IMAGE -> imgRight
            else -> View(context)
        }
    }

    /**
     * 监听标题
     */
    open fun getMiddlewareWebChrome(): MiddlewareWebChromeBase? {
        return object : MiddlewareChromeClient() {
            /**
             * For example, with webTitle "" and a page title "Help", the bar shows "Help"; with
             * webTitle "Pay", it keeps "Pay".
             */
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                //title：前端设置的标题
                if (TextUtils.isEmpty(webTitle)) {
                    tvTitle?.text = title ?: ""
                } else {
                    tvTitle?.text = webTitle
                }
            }
        }
    }

    /**
     * 添加JS交互代码
     */
    fun addJavaObject(key: String, androidInterface: Any) {
        // Only valid after initConfig, because agentWeb!! throws while agentWeb is null.
        agentWeb!!.jsInterfaceHolder.addJavaObject(key, androidInterface)
    }

    /**
     * 拦截处理
     */
    open fun getMiddlewareWebClient(): MiddlewareWebClientBase? {
        return object : MiddlewareWebViewClient() {
            /**
             * Each URL is logged at error level. The parent middleware's answer is used when it is
             * true, and otherwise the WebView loads the URL itself.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                CyroVoLogger.e(TAG, "MiddlewareWebClientBase#shouldOverrideUrlLoading url:$url")
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true
                }

                //webview自己处理
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                CyroVoLogger.e(TAG, "MiddlewareWebClientBase#shouldOverrideUrlLoading request url:" + request.url)
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Only the four toolbar ids are mapped; clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_left -> toolbarClickListener?.onClickToolBarView(v, CyroVoToolBarView.ViewType.LEFT_IMAGE)
            R.id.tv_title -> toolbarClickListener?.onClickToolBarView(v, CyroVoToolBarView.ViewType.CENTER_TEXT)
            R.id.tv_right -> toolbarClickListener?.onClickToolBarView(v, CyroVoToolBarView.ViewType.RIGHT_TEXT)
            R.id.img_right -> toolbarClickListener?.onClickToolBarView(v, CyroVoToolBarView.ViewType.RIGHT_IMAGE)
        }
    }

    /**
     * The listener is registered at construction, so cleanup runs on every dismiss, even if
     * initConfig never ran, and agentWeb?. then skips the destroy step.
     */
    init {
        setOnDismissListener {
            // The web view is destroyed before the cache is cleared and before the subclass hook
            // runs, so the hook sees a page that has already stopped.
            agentWeb?.webLifeCycle?.onDestroy()
            AgentWebConfig.clearDiskCache(context)
            onDismissListener()
        }
    }

    /**
     * Empty by default; subclasses override it to react after the built-in cleanup on dismiss.
     */
    open fun onDismissListener() {

    }
}
