/*
 * Drives a login screen: it fetches SMS codes, turns QQ, WeChat, one-tap token or phone-code
 * credentials into a logged-in user, and asks for update info. Each network method hands netLaunch
 * a request plus success and fail callbacks, and reports results through lazily created LiveData
 * that the screen observes. All successful logins go through loginSuccess, which records tracking
 * and registration events, stores the user, then signals behavior codes and navigation. A sent
 * code starts a countdown in whole seconds, and the login video falls back to a built-in address
 * when the server gives none.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.applog.GameReportHelper
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.UpdateModel
import com.jalnotra.lib_service.model.UserModel
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.util.PromoteUtil
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import com.jalnotra.loveplatform.R
import com.reyun.tracking.sdk.Tracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class LoginViewModel : SusheBaseViewModel(){

    /**
     * Countdown length in seconds; doCutDown emits this value down to 0, so 60 gives 61 ticks.
     */
    val CUT_TIME = 60

    val videoMuLd by lazy {
        MutableLiveData<String>()
    }
    val startHomeMuLd by lazy {
        MutableLiveData<Any>()
    }
    val recordUserBehaviorMuLd by lazy {
        MutableLiveData<String>()
    }
    val upgradeMuLd by lazy {
        MutableLiveData<UpdateModel>()
    }
    val cutDownMuLd by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Fallback video address used when the response has no login video URL or the request fails.
     */
    private val DEFAULT_VIDEO_URL =
        "http://video.example/app_start_default_video.mp4"


    /**
     * 获取验证码
     */
    fun getSms(mobile: String) {
        // Only a successful send starts the countdown; a failure shows the server message instead.
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = { AppRepository.getCaptcha(mobile) },
            success = { _, _ ->
                hideLoadingDialog()
                showToast("验证码已发送")
                doCutDown()
            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    fun getVideoUrl(){
        viewModelScope.netLaunch(
            async = { AppRepository.videoUrl() },
            success = { entity, _ ->
                if(entity?.loginVideoUrl.isNullOrEmpty()){
                    // Covers both a null entity and an empty URL, since the safe call makes the
                    // whole expression null-or-empty.
                    videoMuLd.value = DEFAULT_VIDEO_URL
                }else{
                    videoMuLd.value = entity?.loginVideoUrl
                }
            },
            fail = { _, _ ->
                videoMuLd.value = DEFAULT_VIDEO_URL
            }
        )
    }

    /**
     * qq登录
     */
    fun qqLogin(openid: String, gender: String, profileImageUrl: String, name: String){
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = { AppRepository.qqLogin(openid, gender, profileImageUrl, name) },
            success = { data, _ ->
                hideLoadingDialog()
                loginSuccess(data)
            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    /**
     * 微信登录
     */
    fun wechatLogin(openid: String, gender: String, profileImageUrl: String, name: String){
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = { AppRepository.wxLogin(openid, gender, profileImageUrl, name) },
            success = { data, _ ->
                hideLoadingDialog()
                loginSuccess(data)
            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    /**
     * 阿里一键登录token验证
     */
    fun aliTokenReport(token: String){
        // The dialog is hidden before phoneLogin runs, and phoneLogin never shows one, so the
        // phone login step runs with no loading dialog.
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = { AppRepository.getMobileByToken(token) },
            success = { model, _ ->
                hideLoadingDialog()
                phoneLogin(model?.getMobileResultDTO?.mobile.safe(), "")
            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    /**
     * 手机号登录
     */
    fun phoneLogin(phone: String, code: String){
        // No before callback here, yet both outcomes still call hideLoadingDialog, so the method
        // also closes a dialog opened by a caller.
        viewModelScope.netLaunch(
            async = { AppRepository.mobileLogin(phone, code) },
            success = { data, _ ->
                hideLoadingDialog()
                loginSuccess(data)
            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    /**
     * 检查升级
     */
    fun update(){
        // Failures are ignored, so observers of upgradeMuLd only hear about successful checks.
        viewModelScope.netLaunch(
            async = { AppRepository.update() },
            success = { data, _ ->
                upgradeMuLd.value = data
            },
            fail = { _, _ ->

            }
        )
    }

    /**
     * 保存用户信息
     */
    private fun loginSuccess(data: UserModel?){
        // A response with an empty token counts as failure even when the request succeeded.
        if (data != null && data.token.isNotEmpty()) {
            Tracking.setLoginSuccessBusiness(data.uniqueId)
            reportToutiaoRegisterInfo(data)
            User.getInstance().updateUser(data)
            // setValue on the main thread notifies active observers right away, so they receive
            // "2" and then "4" in that order, rather than only the last value.
            recordUserBehaviorMuLd.value = "2"
            recordUserBehaviorMuLd.value = "4"
            // Reassigning the current value (even null) still makes LiveData dispatch, which
            // serves as a bare signal to open the home screen.
            startHomeMuLd.value = startHomeMuLd.value
        } else {
            showToast(R.string.bad_thing)
        }
    }

    /**
     * 注册时上报注册信息,头条渠道额外上报注册事件
     */
    private fun reportToutiaoRegisterInfo(data: UserModel){
        // Only a response with register equal to 1 reports a registration; other values skip both
        // events.
        if(data.register == 1){
            Tracking.setRegisterWithAccountID(data.uniqueId)
            if(PromoteUtil.isToutiaoChannel()){
                GameReportHelper.onEventRegister("register", true)
            }
        }
    }

    /**
     * 倒计时
     */
    private fun doCutDown() {
        val time = CUT_TIME
        viewModelScope.launch(Dispatchers.Main) {
            flow {
                if (time < 0) return@flow
                // Emits time - i for i in 0..time, for example 60, 59, …, 0, waiting one second
                // after each value, including after 0.
                for (i in 0..time) {
                    emit(time - i)
                    delay(1000)
                }
            }
                .flowOn(Dispatchers.IO)
                .collect { t ->
                    cutDownMuLd.value = t
                }

        }
    }

}
