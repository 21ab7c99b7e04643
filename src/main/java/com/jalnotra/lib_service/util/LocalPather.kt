package com.jalnotra.lib_service.util

import android.content.Context
import java.io.File

/** App-private folders under one root name, made on first ask. */
object LocalPather {

    private var rootName = "app"

    fun init(rootName: String) {
        this.rootName = rootName
    }

    fun getAppPathOrMk(context: Context, sub: String): String {
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(File(base, rootName), sub.trim('/'))
        dir.mkdirs()
        return dir.absolutePath
    }
}
