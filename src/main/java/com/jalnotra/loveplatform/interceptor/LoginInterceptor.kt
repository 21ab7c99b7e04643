/*
 * Checks every response for the server's session-expired code and, when it appears, clears the
 * local user and sends the app to the login screen. The response itself is always returned
 * unchanged to the caller, whether or not its body parses as JSON.
 */
package com.jalnotra.loveplatform.interceptor

import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.util.ActivityLifecycleManager
import com.jalnotra.lib_service.user.User
import com.jalnotra.loveplatform.activity.LoginActivity
import com.jalnotra.loveplatform.utils.ResponseUtil
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class LoginInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val proceed = chain.proceed(chain.request())
        val body = proceed.body
        if (body != null) {
            val readResponseString = ResponseUtil.readResponseString(body)
            if (!readResponseString.isNullOrEmpty()) {
                try {
                    val obj = JSONObject(readResponseString)
                    // optInt gives 0 when code is missing, so such bodies never trigger the
                    // logout.
                    val code = obj.optInt("code")
                    // 登录过期：清除用户信息并跳转登录页
                    if (code == 500108) {
                        "登录过期，请重新登录".showToast()
                        User.instance.clearUser()
                        // The current screen is finished before the login page is started as a new
                        // task.
                        val activity = ActivityLifecycleManager.getInstance().getCurrentActivity()
                        if (activity != null) {
                            ActivityLifecycleManager.getInstance().finishActivity(activity)
                        }
                        LoginActivity.startNewTask(context = Core.context)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        return proceed
    }
}
