/*
 * Reports the distribution channel read from the app manifest's meta-data, plus a fixed app type.
 * channelCode and appType are property forms of the getters, named for Java callers.
 */
package com.jalnotra.lib_service.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.cyrovo.lib_core.application.Core

/**
 * @description 渠道信息
 */
object ChannelUtil {

    /**
     * 渠道ID
     */
    fun getChannelCode(): String? {
        var channel: String? = null
        try {
            val pm: PackageManager? = Core.context.getPackageManager()
            if (pm != null) {
                val appInfo: ApplicationInfo =
                    pm.getApplicationInfo(Core.context.getPackageName(), PackageManager.GET_META_DATA)
                channel = appInfo.metaData?.getString("UMENG_CHANNEL")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // A missing entry, an empty value or any failure while reading falls back to channel 1, so
        // the result is never null.
        if (channel.isNullOrEmpty()) {
            channel = "1"
        }


        return channel
    }

    fun getChannelName(): String? {
        return getChannelCode()
    }

    val channelCode: String @JvmName("channelCode") get() = getChannelCode().orEmpty()

    val appType: Int @JvmName("appType") get() = getAppType()

    fun getAppType(): Int {
        return 2
    }
}
