package com.jalnotra.lib_service

import backend.Backend
import com.cyrovo.lib_core.net.NetManager
import com.jalnotra.lib_service.constant.URLConfig

/** One backend replacement per test run, on the port the app's URLConfig points at. */
object TestBackend {
    val server: Backend by lazy {
        NetManager.Builder(URLConfig.HOST).build()
        Backend.start()
    }
}
