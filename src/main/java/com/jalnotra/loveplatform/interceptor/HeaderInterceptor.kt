/*
 * Adds the app's common headers to every outgoing OkHttp request. When a request carries a
 * BaseUrlName header equal to URLConfig.STORY_HOST, it also moves the request onto that host's
 * scheme, host and port, keeping the original path and query. intercept decides whether the URL is
 * rewritten, and both branches build the request through setHeader.
 */
package com.jalnotra.loveplatform.interceptor

import android.webkit.WebSettings
import com.cyrovo.lib_core.application.Core
import com.jalnotra.lib_service.constant.URLConfig
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.util.ChannelUtil
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val builder: Request.Builder = request.newBuilder()
        val baseUrlName = request.header("BaseUrlName")

        // Without a BaseUrlName the URL stays as it is, and only the common headers are applied.
        if (baseUrlName.isNullOrEmpty()) {
            return chain.proceed(setHeader(builder).build())
        }
        // 根据 BaseUrlName 替换请求的 scheme、host 和 port
        val temp = when (URLConfig.STORY_HOST) {
            baseUrlName -> URLConfig.STORY_HOST.toHttpUrlOrNull()
            else -> null
        }
        val targetUrl = temp ?: url
        val newRequest = setHeader(builder)
            .url(
                url.newBuilder()
                    .scheme(targetUrl.scheme)
                    .host(targetUrl.host)
                    .port(targetUrl.port)
                    .build()
            ).build()
        return chain.proceed(newRequest)
    }

    private fun setHeader(builder: Request.Builder): Request.Builder {
        val token = User.instance.authorization()
        if (!token.isNullOrEmpty()) {
            builder.addHeader("Authorization", token).build()
        }
        val context = Core.context
        // header replaces any existing value, so channelId, versionCode, clientType and User-Agent
        // each end up with a single value.
        builder.header("channelId", ChannelUtil.channelCode)
        // A failed package lookup is only logged, so the request still goes out, just without a
        // versionCode header.
        kotlin.runCatching {
            context.packageManager?.run {
                val lpi = getPackageInfo(context.packageName, 0).longVersionCode
                builder.header("versionCode", lpi.toString())
            }
        }.onFailure { it.printStackTrace() }
        builder.header("clientType", "1")
        val defaultUserAgent = WebSettings.getDefaultUserAgent(context)
        builder.header("User-Agent", defaultUserAgent)
        return builder
    }
}
