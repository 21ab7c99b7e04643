package com.jalnotra.lib_service

import android.view.WindowManagerGlobal
import backend.Backend
import com.cyrovo.lib_core.resetClickGuard
import com.cyrovo.lib_core.net.NetManager
import com.jalnotra.lib_service.constant.URLConfig
import com.jalnotra.lib_service.model.UserModel
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.user.User
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/**
 * A fresh backend replacement for each test, on the port URLConfig points at. With the plain TestCore
 * application it also builds NetManager, which SusheApplication does itself.
 */
class BackendRule(private val buildNet: Boolean = false) : ExternalResource() {
    lateinit var server: Backend

    override fun before() {
        if (buildNet) NetManager.Builder(URLConfig.HOST).build()
        resetClickGuard()
        server = Backend.start()
    }

    override fun after() {
        User.instance.clearUser()
        server.stop()
        // Screens and pop-ups left open would still lay out when a late answer reaches them as the next test starts.
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.map { windows.getRootView(it) }.forEach { windows.removeView(it, true) }
    }

    /** Logs in through the app's own SMS login (the seed's demo user by default) and stores the user. */
    fun login(mobile: String = "13800000001"): UserModel = runBlocking {
        AppRepository.getCaptcha(mobile)
        AppRepository.mobileLogin(mobile, server.lastCaptcha(mobile)).data!!.also { User.instance.updateUser(it) }
    }
}
