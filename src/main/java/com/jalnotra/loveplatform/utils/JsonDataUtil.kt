package com.jalnotra.loveplatform.utils

import android.content.Context

class JsonDataUtil {
    /**
     * The whole asset as text, or null when it cannot be read.
     */
    fun getJson(context: Context, fileName: String): String? =
        runCatching { context.assets.open(fileName).bufferedReader().use { it.readText() } }.getOrNull()
}
