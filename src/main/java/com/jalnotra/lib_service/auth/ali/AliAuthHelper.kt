/*
 * Wraps the phone-number authentication SDK in one shared instance. It checks whether one-tap
 * login is available, opens the login page and turns the SDK's JSON results into calls on a single
 * AliAuthCallback. initConfig must run first because it builds both listeners and hands them to
 * PhoneNumberAuthHelper; until then, every other method does nothing because the helper reference
 * is null. Results are parsed into TokenRet and dispatched by code. isGetToken tells the callback
 * whether a failure came from the environment check or from a token request, and isSupportAuth
 * holds the latest check outcome.
 */
package com.jalnotra.lib_service.auth.ali

import android.util.Log
import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.util.GsonUtils
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

class AliAuthHelper private constructor() {

    /**
     * 认证类
     */
    private var phoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    private lateinit var tokenListener: TokenResultListener

    private lateinit var authUIControlClickListener: AuthUIControlClickListener

    /**
     * 是否正在获取登录token
     */
    private var isGetToken = false

    /**
     * 环境是否支持
     */
    var isSupportAuth = false

    /**
     * 回调
     */
    private var callback: AliAuthCallback? = null

    /**
     * 初始化SDK
     */
    fun initConfig() {
        // The listeners must exist first, since the SDK instance and its UI click hook receive
        // them here.
        initListener()
        phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(Core.context, tokenListener)
        phoneNumberAuthHelper?.setUIClickListener(authUIControlClickListener)
        phoneNumberAuthHelper?.reporter?.setLoggerEnable(false)
        phoneNumberAuthHelper?.setAuthSDKInfo("YOUR_ALI_AUTH_SDK_INFO")
        //检查运行环境是否支持
        checkEnvAvailable(2)
    }

    /**
     * 添加拉取授权页布局原xml文件
     */
    fun addAuthRegisterXmlConfig(authRegisterXmlConfig: AuthRegisterXmlConfig) {
        phoneNumberAuthHelper?.addAuthRegisterXmlConfig(authRegisterXmlConfig)
    }

    /**
     * 移除拉取授权页布局原xml文件
     */
    fun removeAuthRegisterXmlConfig() {
        //移除自定义原xml文件
        phoneNumberAuthHelper?.removeAuthRegisterXmlConfig()

        //移除自定义view
        phoneNumberAuthHelper?.removeAuthRegisterViewConfig()
    }

    fun setAuthUIConfig(authUIConfig: AuthUIConfig) {
        phoneNumberAuthHelper?.setAuthUIConfig(authUIConfig)
    }

    /**
     * Marks later results as belonging to a login request; AUTH_TIME_OUT, 5000 ms, is passed as
     * the timeout.
     */
    fun getLoginToken() {
        isGetToken = true
        phoneNumberAuthHelper?.getLoginToken(Core.context, AUTH_TIME_OUT)
    }

    /**
     * Clears isGetToken so failures from this check reach the callback with false; a usable
     * environment returns SUPPORT_AUTH and sets isSupportAuth.
     */
    private fun checkEnvAvailable(authType: Int) {
        isGetToken = false
        phoneNumberAuthHelper?.checkEnvAvailable(authType)
    }

    /**
     * Only one callback is held, and a new one replaces the old; after removeCallBack, results are
     * dropped.
     */
    fun setCallBack(callback: AliAuthCallback) {
        this.callback = callback
    }

    fun removeCallBack() {
        this.callback = null
    }

    /**
     * 退出授权页
     */
    fun quitLoginPage() {
        // Custom registered views are removed before the login page is closed.
        phoneNumberAuthHelper?.removeAuthRegisterViewConfig()
        phoneNumberAuthHelper?.quitLoginPage()
    }

    fun hideLoginLoading() {
        phoneNumberAuthHelper?.hideLoginLoading()
    }

    /**
     * 初始化监听事件
     */
    private fun initListener() {
        tokenListener = object : TokenResultListener {
            /**
             * 获取TOKEN成功
             */
            override fun onTokenSuccess(ret: String?) {
                try {
                    Log.i("AliAuthHelper", "onTokenSuccess")
                    val retBean: TokenRet? = GsonUtils.fromJson(ret, TokenRet::class.java)
                    retBean?.let {
                        // GET_TOKEN_SUCCESS delivers the token, and SUPPORT_AUTH marks the
                        // environment usable; any other code arriving here is reported as a
                        // failure.
                        when (it.code) {
                            GET_TOKEN_SUCCESS -> {
                                callback?.onSuccess(it.token)
                            }

                            SUPPORT_AUTH -> {
                                isSupportAuth = true
                                callback?.onSupportAuth()
                            }

                            // The page-launched code is matched only so it fires no callback
                            // instead of falling into the failure branch.
                            LAUNCH_PAGER_SUCCESS -> {

                            }

                            else -> {
                                callback?.onFailure(isGetToken, it.code, it.msg)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A parsing or callback exception becomes a NORMAL_FAILURE carrying the
                    // exception message.
                    Log.e("AliAuthHelper", "onTokenSuccess=>Exception：${e.message}")
                    callback?.onFailure(isGetToken, NORMAL_FAILURE, e.message.safe())
                }
            }

            /**
             * 获取TOKEN失败
             */
            override fun onTokenFailed(ret: String?) {
                try {
                    Log.i("AliAuthHelper", "onTokenFailed：$ret")
                    val retBean: TokenRet? = GsonUtils.fromJson(ret, TokenRet::class.java)
                    // An unparsed result is reported once as NORMAL_FAILURE with the raw text.
                    if (retBean == null) {
                        callback?.onFailure(isGetToken, NORMAL_FAILURE, ret.safe())
                    }
                    retBean?.let {
                        // The back code and the switch-login-method code both count as
                        // cancellation and are checked before any other code.
                        if (isUserCancel(it.code)) {
                            callback?.onCancel()
                        } else {
                            when (it.code) {
                                // A timeout also clears isSupportAuth, so it reads false
                                // afterwards.
                                TIME_OUT -> {
                                    isSupportAuth = false
                                    callback?.onTimeOut()
                                }

                                else -> {
                                    callback?.onFailure(isGetToken, it.code, it.msg)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("AliAuthHelper", "onTokenFailed=>Exception：${e.message}")
                    callback?.onFailure(isGetToken, NORMAL_FAILURE, e.message.safe())
                }
            }
        }

        // Only the login-button and checkbox click codes are forwarded; all other UI codes are
        // ignored.
        authUIControlClickListener = AuthUIControlClickListener { code, _, _ ->
            when (code) {
                USER_CLICK_LOGIN -> callback?.onClickLogin()
                USER_CLICK_CHECK_BOX -> callback?.onClickCheckBox()
            }
        }
    }

    /**
     * 判断是否是用户取消
     */
    private fun isUserCancel(code: String): Boolean = code == USER_BACK_CANCEL || code == USER_SWITCH_CANCEL

    /**
     * getInstance is exposed to Java as sharedInstance and returns the same lazy instance.
     */
    companion object {

        /**
         * 单例对象
         */
        @JvmName("sharedInstance")
        fun getInstance(): AliAuthHelper = instance

        /**
         * The instance is built on first access under a lock, so concurrent first calls get the
         * same object; the private constructor makes this the only source.
         */
        val instance: AliAuthHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AliAuthHelper()
        }

        /**
         * 超时时间（单位ms）
         */
        private const val AUTH_TIME_OUT = 5000

        /**
         * 普通错误
         */
        const val NORMAL_FAILURE = "1"

        /**
         * 获取token成功
         */
        private const val GET_TOKEN_SUCCESS = "600000"

        /**
         * 成功拉起授权页
         */
        private const val LAUNCH_PAGER_SUCCESS = "600001"

        /**
         * 支持认证
         */
        private const val SUPPORT_AUTH = "600024"

        /**
         * 超时
         */
        private const val TIME_OUT = "600015"

        /**
         * 用户主动返回
         */
        private const val USER_BACK_CANCEL = "700000"

        /**
         * 用户切换其他登录方式
         */
        private const val USER_SWITCH_CANCEL = "700001"

        /**
         * 用户点击登录
         */
        private const val USER_CLICK_LOGIN = "700002"

        /**
         * 用户点击勾选框
         */
        private const val USER_CLICK_CHECK_BOX = "700003"
    }
}
