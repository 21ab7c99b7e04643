package com.jalnotra.loveplatform.utils

import com.jalnotra.lib_service.constant.URLConfig

/**
 * Media paths come from the server either as full URLs or as paths on the main host.
 */
object KyConstants {
    fun getVideoUrl(path: String?): String = fullUrl(path)

    fun getImgUrl(path: String?): String = fullUrl(path)

    fun getSoundUrl(path: String?): String = fullUrl(path)

    private fun fullUrl(path: String?): String = when {
        path.isNullOrEmpty() -> ""
        path.contains("http") -> path
        else -> URLConfig.HOST.trimEnd('/') + "/" + path.trimStart('/')
    }
}
