/*
 * Global mutable settings for the core library: a data store name, default theme and tab colors,
 * status-layout icons and Lottie assets, a mode flag, and an optional listener that receives
 * framework throwables. Each value starts as an empty string, zero or false until the app assigns
 * it.
 */
package com.cyrovo.lib_core.config

import com.cyrovo.lib_core.listener.UICoreThrowableListener

object CyroVoCoreConfig {
    /**
     * 数据存储名称
     */
    var dataStoreName = ""

    /**
     * 默认Theme主色调
     */
    var defaultThemeColor = 0

    /**
     * 默认Tab选中颜色
     */
    var defaultTabSelectedColor = 0

    /**
     * 默认Tab默认颜色
     */
    var defaultTabNormalColor = 0

    /**
     * BaseList默认的StatusLayout网络加载失败 图标
     */
    var defaultLoadErrorIcon = 0

    /**
     * BaseList默认的StatusLayout网络加载异常: 网络连接失败 图标
     */
    var defaultNetDisconnectIcon = 0

    /**
     * BaseList默认的暂无数据 图标
     */
    var defaultEmptyIcon = 0

    /**
     * BaseList默认的加载Lottie
     */
    var defaultLoadingLottie = ""

    /**
     * BaseList默认的加载中Lottie
     */
    var defaultProgressLottie = ""

    /**
     * 框架全局异常监听
     */
    private var throwableListener: UICoreThrowableListener? = null

    var mode: Boolean = false

    /**
     * Passing null removes the current listener.
     */
    fun setCatchThrowableListener(throwableListener: UICoreThrowableListener?) {
        this.throwableListener = throwableListener
    }

    /**
     * 框架全局异常回调
     */
    fun throwable(throwable: Throwable): Unit? {
        // Returns null and does nothing when no listener is set; otherwise it returns the
        // listener's result.
        return this.throwableListener?.catchThrowable(throwable)
    }
}
