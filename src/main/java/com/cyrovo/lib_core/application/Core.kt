/*
 * Application base class that stores itself as a process-wide context and sets up toasts, the
 * Sonic web engine and per-process WebView data directories. It also registers the activity
 * lifecycle manager and supplies Coil's ImageLoader with GIF and video-frame decoding. The
 * instance is assigned first in onCreate because initSonic reads context.
 */
package com.cyrovo.lib_core.application

import android.app.Application
import android.os.Build
import android.webkit.WebView
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder
import com.hjq.toast.Toaster
import com.cyrovo.lib_core.util.ActivityLifecycleManager
import com.cyrovo.lib_core.util.BlackToastStyle
import com.cyrovo.lib_core.web.sonic.DefaultSonicRuntimeImpl
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine

/**
 * App
 */
abstract class Core : Application(), ImageLoaderFactory {
    /**
     * 伴生对象 可以直接通过类名调用  类似java的static
     * get 直接返回instance给的实例
     */
    companion object {
        /**
         * lateinit 延迟初始化 在onCreate中赋值
         */
        private lateinit var instance: Core
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException,
         * because instance is lateinit.
         */
        val context: Application get() = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initToast()
        initSonic()
        initWebViewDataDirectory()
        ActivityLifecycleManager.getInstance().register(this)
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                // ImageDecoder-based decoding is available from API 28 (P) and handles animated
                // images; older versions fall back to GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
                add(VideoFrameDecoder.Factory())
            }
            .build()
    }

    private fun initToast() {
        Toaster.init(this)
        Toaster.setStyle(BlackToastStyle())
    }

    private fun initSonic() {
        // Creates the Sonic engine only when no instance exists yet.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(
                DefaultSonicRuntimeImpl(context),
                SonicConfig.Builder().build()
            )
        }
    }

    private fun initWebViewDataDirectory() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            // From Android 9, processes cannot share a WebView data directory, so a process other
            // than the main one gets a suffix named after that process.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }
}
