/*
 * Adds a toolbar click setter to BaseWebDialog and requires a BaseActivity host.
 */
package com.cyrovo.lib_core.web

import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.listener.OnToolBarClickListener

/**
 * Web dialog hosted by a BaseActivity.
 */
abstract class SonicWebDialog(activity: BaseActivity<*, *>) : BaseWebDialog(activity) {

    /**
     * Renamed for Java so it cannot clash with the JVM setter of the inherited
     * toolbarClickListener property.
     */
    @JvmName("setToolbarClickListenerFun")
    fun setToolbarClickListener(listener: OnToolBarClickListener?) {
        toolbarClickListener = listener
    }
}
