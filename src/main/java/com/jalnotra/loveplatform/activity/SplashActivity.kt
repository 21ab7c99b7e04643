/*
 * Gates startup on a stored agreement flag, then runs SDK setup alongside a three-second countdown
 * before routing the user to login or home. onStart either shows the agreement dialog or, when the
 * flag is already stored, starts the countdown and initConfig; agreeing in the dialog does the
 * same, and also stores the flag and initialises Umeng. initConfig queues an OAID lookup whose
 * callback runs runConfig, which sets up tracking and then calls start. So start is reached from
 * both the countdown and runConfig. Whichever comes first navigates and finishes, and the
 * isFinishing check makes the later call return without acting.
 */
package com.jalnotra.loveplatform.activity

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bun.miitmdid.core.MdidSdkHelper
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.log.CyroVoLogger
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.auth.ali.AliAuthHelper
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.util.ChannelUtil
import com.jalnotra.lib_service.util.KyUtils
import com.jalnotra.lib_service.util.PromoteUtil
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.databinding.ActivitySplashBinding
import com.jalnotra.loveplatform.dialog.AppAgreementDialog
import com.jalnotra.loveplatform.listener.AppAgreementCallback
import com.jalnotra.loveplatform.utils.UmengUtil
import com.jalnotra.loveplatform.worker.UserWorker
import com.reyun.tracking.sdk.InitParameters
import com.reyun.tracking.sdk.Tracking
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SplashActivity : SusheBaseActivity<ActivitySplashBinding, SusheDefaultViewModel>() {
    override fun enabledVisibleToolBar(): Boolean {
        return false
    }

    /**
     * Set by both the agreement callback and onStart, so a later onStart returns early instead of
     * launching a second countdown and init.
     */
    private var configRunning = false

    /**
     * Built lazily, so the dialog is created only when onStart finds no stored agreement.
     */
    private val appAgreementDialog by lazy {
        AppAgreementDialog(this).apply {
            callback = object : AppAgreementCallback {
                override fun onAgree() {
                    try {
                        // Marked before the flag is written, so an onStart that later finds the
                        // flag returns early and does not repeat the setup started here.
                        configRunning = true
                        gatherSafe()
                        DataStoreUtil.writeBooleanBlock(
                            "is_app_agreement",
                            true
                        )

                        UmengUtil.initConfig()
                        initConfig()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Reached even when a step above threw, so agreeing always closes the dialog,
                    // though the steps after the failing one are skipped.
                    dismiss()
                }

                // Declining calls finishAc without storing the flag, so the next onStart shows the
                // dialog again.
                override fun onFinish() {
                    dismiss()
                    finishAc()
                }

            }
        }
    }

    //等待3秒
    fun gatherSafe() {
        val time = 3
        lifecycleScope.launch(Dispatchers.Main) {
            // 倒计时 time..0，每秒一次，到 0 时进入下一页
            flow {
                // Emits 3, 2, 1, 0 one second apart, so start runs about three seconds after
                // launch; the delay after 0 only keeps the flow open one more second.
                for (i in 0..time) {
                    emit(time - i)
                    delay(1000)
                }
            }
                .flowOn(Dispatchers.IO)
                .collect { if (it <= 0) start() }
        }
    }

    private fun initAliAuth() {
        AliAuthHelper.getInstance().initConfig()
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {

    }

    override fun onStart() {
        super.onStart()
        // No SDK is initialised until the agreement flag is stored. onStart runs on every return
        // to the foreground, but the countdown and init start only once.
        if (DataStoreUtil.readBooleanBlock("is_app_agreement", false)) {
            if (configRunning) return
            configRunning = true
            gatherSafe()
            initConfig()
        } else {
            appAgreementDialog.showPopupWindow()
        }
    }

    fun initConfig() {
        try {
            // Ali auth is initialised only when no authorization is stored, which is the case
            // start will route to LoginActivity.
            val authorized = User.getInstance().authorization()
            if (authorized.isNullOrEmpty()) {
                initAliAuth()
            }
            initPromote()
            // A null supplier still reaches runConfig through safe(), so start is called even when
            // no OAID is available.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                MdidSdkHelper.InitSdk(this@SplashActivity, true) { _, supplier ->
                    runConfig(supplier?.oaid.safe())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initPromote() {
        if (PromoteUtil.isToutiaoChannel()) {
            // AppLog is configured and started only for the Toutiao channel, tagged with the
            // current channel name; other channels skip it.
            val config = InitConfig("YOUR_APPLOG_APP_ID", ChannelUtil.getChannelName())
            config.setUriConfig(0)

            config.setEnablePlay(true)

            // "enable_ab_test"字段，true 为初始化AbTest，false 不初始化AbTest
            config.setAbEnable(false)

            // "enable_auto_start"字段，启动Applog，true 为启动Applog，false 不启动
            config.setAutoStart(true)

            // 将config传入init方法，初始化SDK，且在其他初始化方法之前调用
            AppLog.init(this, config)
            val env = HashMap<String, Any?>()
            env["level"] = 8
            env["gender"] = "female"
            //下面是设置默认参数
            AppLog.setHeaderInfo(env)
        }
    }

    private fun logPromoteReport(msg: String, t: Throwable) {
        CyroVoLogger.d("巨量引擎投放","${msg}上报${t}")
    }


    /**
     * Runs from the OAID callback; a failure in Tracking init, storage or recordUserBehavior is
     * caught, so start at the end still runs.
     */
    private fun runConfig(oaid: String) {
        try {
            Tracking.setDebugMode(false)
            val ctx = Core.context
            val initParameters = InitParameters()
            initParameters.appKey = "YOUR_REYUN_APP_KEY"
            initParameters.channelId = ChannelUtil.getChannelName()
            initParameters.oid = oaid
            Tracking.initWithKeyAndChannelId(ctx, initParameters)
            // Written only after Tracking init returns; if init throws, the OAID is not saved and
            // no behaviour is recorded.
            DataStoreUtil.writeStringBlock("oaid", oaid)

            recordUserBehavior()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        start()
    }

    /**
     * Routes by stored authorization: null or empty goes to LoginActivity, anything else to
     * HomeActivity, and the splash finishes either way.
     */
    fun start() {
        if (isFinishing) return
        val authorised = User.getInstance().authorization()
        if (authorised.isNullOrEmpty()) {
            LoginActivity.start(this)
            finish()
        } else {
            HomeActivity.start(this)
            finish()
        }
    }


    private fun recordUserBehavior() {
        // ANDROID_ID is hashed with md5 before being reported together with the value from getSn.
        val aid = KyUtils.md5(Settings.System.getString(contentResolver,Settings.System.ANDROID_ID)).safe()
        val sn = KyUtils.getSn(this).safe()
        UserWorker.recordUserBehavior(aid,sn,"1")
    }

}
