package com.cyrovo.lib_core

import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import com.cyrovo.lib_core.util.DoubleClickUtil

/** The lib_core application as an app joins it (theme colour and animations set), for the lib_core tests. */
class TestCore : Core() {
    override fun onCreate() {
        super.onCreate()
        CyroVoCoreConfig.defaultThemeColor = R.color.common_pink_color
        CyroVoCoreConfig.defaultLoadingLottie = "commonLoadingLottie.zip"
        CyroVoCoreConfig.defaultProgressLottie = "commonProgressLottie.zip"
        resetClickGuard()
    }
}

/** Robolectric restarts the clock for each test while DoubleClickUtil's last click stays: forget it. */
fun resetClickGuard() {
    DoubleClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(DoubleClickUtil.instance, -500)
}
