/*
 * This file exposes methods that page scripts can call. Each call is posted to the main looper and
 * then forwarded to the listener registered with setJSBridgeLifeCycleListener. The listener is
 * read when the posted task runs, so a call made while no listener is set is dropped.
 */
package com.jalnotra.lib_service.web.js

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.just.agentweb.AgentWeb

/**
 * The object page scripts reach as `appMethod`. Script calls arrive on a binder thread and are
 * handed to the listener on the main thread.
 */
class AndroidInterface(context: Context, agentWeb: AgentWeb) {

    /**
     * Bound to the main looper, so listener methods run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: JSBridgeLifeCycleListener? = null

    fun setJSBridgeLifeCycleListener(listener: JSBridgeLifeCycleListener) {
        this.listener = listener
    }

    /**
     * The action is a lambda with the listener as its receiver. Inside it, setTitle and the other
     * calls resolve to the listener, not to this class.
     */
    private fun post(action: JSBridgeLifeCycleListener.() -> Unit) {
        handler.post { listener?.action() }
    }

    /**
     * Only methods with this annotation can be reached from script.
     */
    @JavascriptInterface
    fun setTitle(title: String?) = post { setTitle(title) }

    @JavascriptInterface
    fun setBarRightText(name: String?) = post { setBarRightText(name) }

    @JavascriptInterface
    fun setBarRightIcon(url: String?) = post { setBarRightIcon(url) }

    @JavascriptInterface
    fun showLoading() = post { showLoadingDialog() }

    @JavascriptInterface
    fun hideLoading() = post { hideLoadingDialog() }

    @JavascriptInterface
    fun showToast(msg: String?) = post { showToast(msg) }

    @JavascriptInterface
    fun finish() = post { finish() }
}
