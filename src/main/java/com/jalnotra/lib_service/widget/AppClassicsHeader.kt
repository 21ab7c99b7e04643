/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows a single looping Lottie
 * animation instead of text. While the user drags, onMoving scrubs the animation frame by drag
 * percentage. When the refresh starts, onStartAnimator plays the animation and the Refreshing
 * state resumes it. onFinish cancels and hides it, and the None or PullDownToRefresh states show
 * it again for the next pull. The animation view is the only state; it is created once in init and
 * shared by all callbacks.
 */
package com.jalnotra.lib_service.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.ext.gone
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil

class AppClassicsHeader(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), RefreshComponent {

    /**
     * Declared nullable, but it is assigned in init before any callback can run and never reset,
     * so the safe calls below always find a view.
     */
    private var loadingView: LottieAnimationView? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        loadingView = LottieAnimationView(context).apply {
            setAnimation("loading_refreshing.json")
            // Loops without end once played, so it keeps spinning until onFinish cancels it.
            repeatCount = LottieDrawable.INFINITE
            visible()
        }
        addView(loadingView)
        // Keeps the header at least 40dp tall, converted to pixels for the screen density, even if
        // the animation measures smaller.
        minimumHeight = SmartUtil.dp2px(40f)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when(newState) {
            // Showing the view here undoes the gone() from onFinish, so the next pull is not
            // blank.
            RefreshState.None -> {
                loadingView?.visible()
            }
            RefreshState.PullDownToRefresh -> {
                loadingView?.visible()
            }
            RefreshState.Refreshing -> {
                loadingView?.resumeAnimation()
            }
            else -> {}
        }
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header slide down together with the content rather than stay fixed
        // behind it.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (isDragging) {
            // Maps the drag onto the first half of the animation: pulling to exactly the header
            // height (percent 1.0) gives progress 0.5.
            loadingView?.progress = percent / 2
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadingView?.playAnimation()
        loadingView?.visible()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingView?.cancelAnimation()
        loadingView?.gone()
        // The layout waits this many milliseconds before collapsing the header, with the animation
        // already stopped and hidden.
        return 100
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return true
    }
}
