/*
 * Sets up the app when the process starts: core library config, the network client, a local
 * storage folder named "sushe", a notification channel, analytics, and dynamic Material colors.
 * onCreate calls these in a fixed order after super.onCreate(), and each helper reads or writes
 * shared library singletons rather than fields of this class.
 */
package com.jalnotra.loveplatform.app

import com.google.android.material.color.DynamicColors
import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import com.cyrovo.lib_core.net.NetManager
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.constant.URLConfig
import com.jalnotra.lib_service.util.LocalPather
import com.jalnotra.lib_service.util.NotificationTool
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.interceptor.HeaderInterceptor
import com.jalnotra.loveplatform.interceptor.LoginInterceptor
import com.jalnotra.loveplatform.throwable.CatchUICoreThrowableImpl
import com.jalnotra.loveplatform.utils.UmengUtil
import com.umeng.commonsdk.UMConfigure
import okhttp3.logging.HttpLoggingInterceptor

class SusheApplication : Core(){
    override fun onCreate() {
        super.onCreate()
        initCoreConfig()
        initNetWork()
        initLocalPath()
        initPush()
        initUmeng()
        // On devices that support dynamic color (Android 12 and later), the Material library tints
        // every activity with system colors; elsewhere this does nothing.
        DynamicColors.applyToActivitiesIfAvailable(this)
    }

    private fun initCoreConfig(){
        CyroVoCoreConfig.apply {
            mode = false
            dataStoreName = "sushe"
            defaultThemeColor = R.color.colorPrimary

            //全局加载页
            defaultEmptyIcon = R.mipmap.ic_status_layout_load_empty
            defaultLoadErrorIcon =  R.mipmap.ic_status_layout_load_failure
            defaultNetDisconnectIcon = R.mipmap.ic_status_layout_net_disconnect
            defaultLoadingLottie = "commonLoadingLottie.zip"
            defaultProgressLottie = "commonProgressLottie.zip"

            //异常监听 - 全局异常 UI 内异常
            setCatchThrowableListener(CatchUICoreThrowableImpl())
        }
    }

    private fun initPush(){
        NotificationTool.createNotificationChannel(this,getString(R.string.app_name))
    }

    private fun initUmeng(){
        //预初始化一下
        UMConfigure.preInit(this@SusheApplication, null, null)
        UMConfigure.setLogEnabled(false)

        //隐私是否同意了
        if (DataStoreUtil.readBooleanBlock("is_app_agreement", false)){
            UmengUtil.initConfig()
        }
    }

    private fun initLocalPath(){
        LocalPather.init("sushe")
    }

    private fun initNetWork(){
        // The interceptors are added in this order: logging at BODY level (full request and
        // response bodies), then headers, then login handling.
        NetManager.Builder(URLConfig.HOST)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LoginInterceptor())
            .build()
    }
}
