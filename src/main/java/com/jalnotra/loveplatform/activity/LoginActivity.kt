/*
 * Drives the login screen: it first flags an emulator, then either offers one-tap login of the
 * device's number through AliAuthHelper or falls back to phone-plus-SMS-code login, and also
 * offers QQ and WeChat sign-in through UMShareAPI. Every login path is gated by isAgreeProtocol,
 * which only the agreement checkbox listener writes. The activity collects input or third-party
 * profile data and hands it to LoginViewModel, then reacts to its LiveData: an upgrade dialog, a
 * looping background video, the SMS countdown, behaviour recording and navigation to HomeActivity.
 * Lifecycle overrides pause, resume and finally release the video player, the share SDK and the
 * auth helper together with the activity.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.log.CyroVoLogger
import com.cyrovo.lib_core.util.AppUtils
import com.cyrovo.lib_core.util.DataStoreUtil
import com.cyrovo.lib_core.util.RegexUtils
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.auth.ali.AliAuthCallback
import com.jalnotra.lib_service.auth.ali.AliAuthHelper
import com.jalnotra.lib_service.util.KyUtils
import com.jalnotra.lib_service.web.WebViewActivity
import com.jalnotra.loveplatform.databinding.ActivityLoginBinding
import com.jalnotra.loveplatform.dialog.UpgradeDialog
import com.jalnotra.loveplatform.utils.VersionUtil
import com.jalnotra.loveplatform.utils.checkemulator.EmulatorCheckUtil
import com.jalnotra.loveplatform.viewmodel.LoginViewModel
import com.jalnotra.loveplatform.worker.UserWorker
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginActivity :
    SusheBaseActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Mirrors the cbAgree checkbox and is checked before every login or third-party sign-in
     * starts; starting false means nothing proceeds until the box is ticked.
     */
    private var isAgreeProtocol = false
    /**
     * Tracks the privacy checkbox inside the one-tap auth page; it flips on each click there and
     * is reset to false by normalLogin.
     */
    private var isAuthPhoneLoginDoing = false


    override fun enabledVisibleToolBar(): Boolean {
        return false
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        /**
         * NEW_TASK allows starting from a non-activity context, and CLEAR_TOP removes activities
         * above an existing LoginActivity in the task.
         */
        fun startNewTask(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {

        // Runs before either login mode is configured.
        checkIsRunningInEmulator()

        // With one-tap support, the phone and code rows are hidden and the main button requests a
        // token instead; otherwise normalLogin sets up SMS login.
        if (AliAuthHelper.getInstance().isSupportAuth) {
            binding.linearPhone.gone()
            binding.linearCode.gone()
            binding.rtvLogin.text = "本机号码一键登录"
            binding.rtvLogin.setOnClickListener {
                if (isAgreeProtocol) {
                    AliAuthHelper.getInstance().getLoginToken()
                } else {
                    showToast("请先同意协议后操作")
                }
            }

            // The config reads isAgreeProtocol when it is built, so the auth page's checkbox
            // starts in the activity's current state.
            AliAuthHelper.getInstance().setAuthUIConfig(getNumberAuthHelperUIConfig())
            AliAuthHelper.getInstance().setCallBack(object : AliAuthCallback {
                override fun onSupportAuth() {

                }

                // The auth page is closed before the token goes to the view model, whose later
                // results are handled by the observers in initUIChangeLiveDataCallBack.
                override fun onSuccess(token: String) {
                    AliAuthHelper.getInstance().hideLoginLoading()
                    AliAuthHelper.getInstance().quitLoginPage()
                    viewModel.aliTokenReport(token)
                }

                // Failure, cancel and timeout all fall back to normalLogin, which closes the auth
                // page and re-shows the SMS inputs; code and msg are not used.
                override fun onFailure(isGetToken: Boolean, code: String, msg: String) {
                    normalLogin()
                }

                override fun onCancel() {
                    normalLogin()
                }

                override fun onTimeOut() {
                    normalLogin()
                }

                // Setting cbAgree.isChecked fires its change listener, so isAgreeProtocol follows
                // the auth page's checkbox as well.
                override fun onClickCheckBox() {
                    isAuthPhoneLoginDoing = !isAuthPhoneLoginDoing
                    binding.cbAgree.isChecked = isAuthPhoneLoginDoing
                }

                // Only shows a reminder while the auth page's checkbox is off; nothing else
                // happens here.
                override fun onClickLogin() {
                    if (!isAuthPhoneLoginDoing) {
                        showToast("请先同意协议后操作")
                    }
                }
            })
        } else {
            normalLogin()
        }

        binding.ivLoginQq.setOnClickListener {
            if (isAgreeProtocol) {
                loginQQ()
            } else {
                showToast("请先同意协议后操作")
            }
        }

        binding.ivLoginWechat.setOnClickListener {
            if (isAgreeProtocol) {
                loginWechat()
            } else {
                showToast("请先同意协议后操作")
            }
        }

        // Requesting a code needs only a valid phone number, not agreement to the protocol.
        binding.rtvSms.setOnClickListener {
            if (isRightPhoneOrShow()) {
                viewModel.getSms(binding.etPhone.text.toString())
            }
        }

        binding.tvAgreement.setOnClickListener {
            WebViewActivity.start(
                this,
                "https://web.loveapp.example/protocol/agreement.html"
            )
        }

        binding.tvPolicy.setOnClickListener {
            WebViewActivity.start(
                this,
                "https://web.loveapp.example/protocol/policy.html"
            )
        }

        // The only place isAgreeProtocol is written.
        binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            isAgreeProtocol = isChecked
        }

        GSYVideoType.setShowType(-4)
    }

    private fun checkIsRunningInEmulator() {
        // readSysProperty returns true for an emulator, and its callback logs the collected info;
        // only 1 is ever written here, so an earlier flag is never cleared.
        if (
            EmulatorCheckUtil.getSingleInstance()
                .readSysProperty(this) { emulatorInfo ->
                    CyroVoLogger.e("emulatorInfo: ", emulatorInfo)
                }
        ) {
            DataStoreUtil.writeIntBlock("sp_is_emulator", 1)
        }
    }

    /**
     * May run twice or more (initial fallback and each auth failure); each call replaces the
     * button's listener, so handlers do not pile up.
     */
    private fun normalLogin() {
        AliAuthHelper.getInstance().hideLoginLoading()
        AliAuthHelper.getInstance().quitLoginPage()
        isAuthPhoneLoginDoing = false
        binding.linearPhone.visible()
        binding.linearCode.visible()
        binding.rtvLogin.text = "登录"
        binding.rtvLogin.setOnClickListener {
            if (isAgreeProtocol) {
                // && short-circuits, so when both fields are bad only the phone toast appears;
                // each validator shows its own message.
                if (isRightPhoneOrShow() && isRightVerifyOrShow()) {
                    showLoadingDialog()
                    viewModel.phoneLogin(
                        binding.etPhone.text.toString(),
                        binding.etCode.text.toString()
                    )
                }
            } else {
                showToast("请先同意协议后操作")
            }
        }
    }

    /**
     * QQ登录
     */
    private fun loginQQ() {
        // getPlatformInfo hands off to the QQ client; the result returns through onActivityResult,
        // which forwards it to UMShareAPI so these callbacks fire.
        UMShareAPI.get(this).getPlatformInfo(
            this,
            SHARE_MEDIA.QQ,
            object : UMAuthListener {
                override fun onStart(share_media: SHARE_MEDIA) {
                    showLoadingDialog()
                }

                override fun onComplete(
                    platform: SHARE_MEDIA,
                    action: Int,
                    data: MutableMap<String, String>
                ) {
                    // A missing key gives an empty string, and safe() turns the nullable map
                    // lookup into a non-null String.
                    val openid =
                        if (data.containsKey("openid")) data["openid"]
                            .safe() else ""
                    val sex =
                        if (data.containsKey("gender")) data["gender"]
                            .safe() else ""
                    val headUrl =
                        if (data.containsKey("profile_image_url")) data["profile_image_url"]
                            .safe() else ""
                    var nickName =
                        if (data.containsKey("name")) data["name"].safe() else ""
                    // Nicknames are cut to 8 characters, e.g. "abcdefghij" becomes "abcdefgh".
                    if (nickName.length > 8) {
                        nickName = nickName.substring(0, 8)
                    }
                    viewModel.qqLogin(openid, sex, headUrl, nickName)
                }

                override fun onError(
                    platform: SHARE_MEDIA,
                    action: Int,
                    error: Throwable
                ) {
                    // Error and cancel close the loading dialog opened in onStart; onComplete
                    // leaves it open while the login request runs.
                    hideLoadingDialog()
                    showToast(error.message)
                }

                override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                    hideLoadingDialog()
                    showToast("您取消了登录")
                }
            })
    }

    /**
     * 微信登录
     */
    private fun loginWechat() {
        // Same flow as loginQQ, but with SHARE_MEDIA.WEIXIN and viewModel.wechatLogin.
        UMShareAPI.get(this).getPlatformInfo(
            this,
            SHARE_MEDIA.WEIXIN,
            object : UMAuthListener {
                override fun onStart(share_media: SHARE_MEDIA) {
                    showLoadingDialog()
                }

                override fun onComplete(
                    platform: SHARE_MEDIA,
                    action: Int,
                    data: MutableMap<String, String>
                ) {
                    val openid =
                        if (data.containsKey("openid")) data["openid"]
                            .safe() else ""
                    val sex =
                        if (data.containsKey("gender")) data["gender"]
                            .safe() else ""
                    val headUrl =
                        if (data.containsKey("profile_image_url")) data["profile_image_url"]
                            .safe() else ""
                    var nickName =
                        if (data.containsKey("name")) data["name"].safe() else ""
                    // Same 8-character cut as for QQ.
                    if (nickName.length > 8) {
                        nickName = nickName.substring(0, 8)
                    }
                    viewModel.wechatLogin(openid, sex, headUrl, nickName)
                }

                override fun onError(
                    platform: SHARE_MEDIA,
                    action: Int,
                    error: Throwable
                ) {
                    hideLoadingDialog()
                    showToast(error.message)
                }

                override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                    hideLoadingDialog()
                    showToast("您取消了登录")
                }
            })
    }

    /**
     * "" shows the empty-number toast and returns false; "12345" fails isMobileSimple and shows
     * the wrong-number toast; only a regex match returns true.
     */
    private fun isRightPhoneOrShow(): Boolean {
        val phone = binding.etPhone.text.toString()
        return when {
            phone.isEmpty() -> {
                showToast("请输入手机号！")
                false
            }

            RegexUtils.isMobileSimple(phone) -> {
                true
            }

            else -> {
                showToast("请输入正确的手机号码！")
                false
            }
        }
    }

    private fun isRightVerifyOrShow(): Boolean {
        // Any non-empty code passes; no length or format is checked here.
        return if (binding.etCode.text.toString().length > 0) {
            true
        } else {
            showToast("请输入验证码！")
            false
        }
    }

    /**
     * Both requests answer through the upgradeMuLd and videoMuLd observers registered below.
     */
    override fun initData() {
        viewModel.update()
        viewModel.getVideoUrl()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // The dialog appears only for a non-null response whose lastVersion is newer than the
        // installed version name.
        viewModel.upgradeMuLd.observe(this) {
            if (it != null) {
                if (VersionUtil.isExistNewVersion(
                        it.lastVersion.safe(),
                        AppUtils.getAppVersionName()
                    )
                ) {
                    upgradeDialog.pushData(it, true)
                }
            }
        }

        viewModel.videoMuLd.observe(this) {
            // A fresh listener with empty callbacks replaces the previous one each time a video
            // URL arrives.
            GSYVideoManager.instance().setListener(object : GSYMediaPlayerListener {
                override fun onPrepared() {}

                override fun onAutoCompletion() {}

                override fun onCompletion() {}

                override fun onBufferingUpdate(percent: Int) {}

                override fun onSeekComplete() {}

                override fun onError(what: Int, extra: Int) {}

                override fun onInfo(what: Int, extra: Int) {}

                override fun onVideoSizeChanged() {}

                override fun onBackFullscreen() {}

                override fun onVideoPause() {}

                override fun onVideoResume() {}

                override fun onVideoResume(seek: Boolean) {}
            })
            // The background video loops; setUp passes true for caching while playing and an empty
            // title before playback starts.
            binding.gsyPlayer.isLooping = true
            binding.gsyPlayer.setUp(it, true, "")
            binding.gsyPlayer.startPlayLogic()
        }

        // Any emission means login succeeded: open home and drop this screen from the back stack.
        viewModel.startHomeMuLd.observe(this) {
            HomeActivity.start(this)
            finish()
        }

        viewModel.recordUserBehaviorMuLd.observe(this) {
            recordUserBehavior(it)
        }



        // Emitting CUT_TIME disables the button without changing its text; later non-zero values
        // show the remaining seconds, and 0 restores the label and clickability. If CUT_TIME were
        // 60, then 60 locks it, 59 shows "59后重新发送", and 0 resets it.
        viewModel.cutDownMuLd.observe(this) {
            if (it == viewModel.CUT_TIME) {
                binding.rtvSms.isClickable = false
            } else if (it != 0) {
                binding.rtvSms.text = "${it}后重新发送"
            } else {
                binding.rtvSms.text = "获取验证码"
                binding.rtvSms.isClickable = true
            }
        }
    }

    /**
     * 升级弹窗
     */
    private val upgradeDialog: UpgradeDialog by lazy {
        UpgradeDialog(this)
    }

    /**
     * Lays out the one-tap page: dark status and nav bars, button size and bottom offsets in dp,
     * both protocol links, switch-account hidden, and the SDK's own unchecked-privacy toast hidden
     * so onClickLogin shows the reminder instead.
     */
    private fun getNumberAuthHelperUIConfig(): AuthUIConfig {
        return AuthUIConfig.Builder()
            .setStatusBarColor(Color.parseColor("#222222"))
            .setLightColor(false).setNavColor(Color.parseColor("#222222"))
            .setNumFieldOffsetY_B(229) //文本“本机号码”，目前“本机号码”相对于屏幕底部的偏移为229dp
            .setLogBtnText("一键登录")
            .setLogBtnWidth(331)
            .setLogBtnHeight(53)
            .setLogBtnOffsetY_B(161) //登录按钮，目前“登录按钮”相对于屏幕底部的偏移为161dp
            .setPrivacyState(isAgreeProtocol) //复选框勾选状态，传入true表示复选框为已选中，否则未选中
            .setAppPrivacyOne(
                "《用户协议》",
                "https://web.loveapp.example/protocol/agreement.html"
            )
            .setAppPrivacyTwo(
                "《隐私政策》",
                "https://web.loveapp.example/protocol/policy.html"
            )
            .setPrivacyOffsetY_B(15) //隐私栏相对于屏幕底部的偏移为15dp
            .setPrivacyTextSize(10) //隐私协议名称内容字体大小
            .setCheckboxHidden(false)
            .setPrivacyBefore("登录即表明同意")
            .setPrivacyEnd("并授权随心获得本机号码")
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setSwitchAccHidden(true) //隐藏切换账号
            .setLogBtnToastHidden(true) //设置隐私条款不选中Toast
            .create()
    }

    private fun recordUserBehavior(req: String) {
        // The md5 of the ANDROID_ID is passed as email and the serial from KyUtils as sn; safe()
        // makes both non-null before they go to UserWorker with req.
        val email = KyUtils.md5(
            Settings.System.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        ).safe()
        val sn = KyUtils.getSn(this).safe()
        UserWorker.recordUserBehavior(email, sn, req)
    }

    override fun onPause() {
        super.onPause()
        // Keeps the background video paused while the screen is not in front.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needed for the QQ and WeChat UMAuthListener callbacks to receive the platform result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Drops the auth callback that refers to this activity, restores the video show type set
        // in initView, and releases the players and share SDK before super.onDestroy.
        AliAuthHelper.getInstance().removeAuthRegisterXmlConfig()
        AliAuthHelper.getInstance().removeCallBack()
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        GSYVideoManager.releaseAllVideos()
        UMShareAPI.get(this).release()
        super.onDestroy()
    }
}
