/*
 * Opens DebugActivity through a hidden touch gesture on the views it is given. addDebugTouch
 * records, for each view, whether it needs an 8-second hold or only a tap. It also stores the
 * latest context and attaches one shared touch listener. That listener either jumps on release or
 * arms a delayed runnable that jumps when the hold completes.
 */
package com.jalnotra.loveplatform.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.jalnotra.loveplatform.activity.DebugActivity
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class DebugUtil private constructor() {
    // Held weakly, so the process-wide instance does not keep a closed screen and its views.
    private var context = WeakReference<Context>(null)
    /**
     * The weak keys let a view's long-press setting vanish once that view is collected.
     */
    private val pressMap = WeakHashMap<View, Boolean>()

    companion object {
        // A single shared instance is created on first access, with synchronized initialization.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DebugUtil()
        }
    }

    private val mIntoDebugModeRunnable = Runnable {
        jumpToDebug()
    }

    /**
     * Each call replaces the stored context with the newest one and replaces any touch listener
     * already on the view. It returns this so calls can be chained.
     */
    fun addDebugTouch(context: Context, view: View, longPress: Boolean): DebugUtil {
        this.context = WeakReference(context)
        pressMap[view] = longPress
        view.setOnTouchListener(mOnDebugTouchListener)
        return this;
    }

    // 非长按模式抬起即进入调试页，长按模式需按住8秒
    private val mOnDebugTouchListener = View.OnTouchListener { view, event ->
        if (!pressMap[view]!! && event.action == MotionEvent.ACTION_UP) {
            view.removeCallbacks(mIntoDebugModeRunnable)
            jumpToDebug()
            return@OnTouchListener true
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.removeCallbacks(mIntoDebugModeRunnable)
            // Each press restarts the 8-second timer. Release or cancel removes it, so only an
            // unbroken hold reaches jumpToDebug.
            view.postDelayed(mIntoDebugModeRunnable, 8 * 1000)
        } else if (event.action == MotionEvent.ACTION_UP
            || event.action == MotionEvent.ACTION_CANCEL
        ) {
            view.removeCallbacks(mIntoDebugModeRunnable)
        }
        // Returning true consumes every event, so the view's own click handling does not run.
        return@OnTouchListener true
    }

    private fun jumpToDebug() {
        // If the context has already been collected, it returns without doing anything.
        DebugActivity.start(context.get() ?: return)
    }
}
