package com.cyrovo.lib_core

import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.config.CyroVoCoreConfig

/** The lib_core application as an app joins it (theme colour and animations set), for the lib_core tests. */
class TestCore : Core() {
    override fun onCreate() {
        super.onCreate()
        CyroVoCoreConfig.defaultThemeColor = R.color.common_pink_color
        CyroVoCoreConfig.defaultLoadingLottie = "commonLoadingLottie.zip"
        CyroVoCoreConfig.defaultProgressLottie = "commonProgressLottie.zip"
    }
}
