/*
 * Settings screen that wires each row's click to an action: an upgrade check, clearing the
 * internal cache, opening notification settings, cancelling the account, opening two web pages, or
 * logging out. Every click goes through the shared onClick, which first drops rapid repeat clicks
 * and then either calls the view model or shows a confirmation dialog. Results come back through
 * the view model's LiveData. The logout stream ends the session, and the upgrade stream shows
 * either the upgrade dialog or a toast. The notification row's label is refreshed in onResume, so
 * it reflects changes made in system settings.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrovo.lib_core.dialog.confirm.SimpleConfirmDialog
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.setDrawableRight
import com.cyrovo.lib_core.listener.SimpleConfirmClickListener
import com.cyrovo.lib_core.util.ActivityLifecycleManager
import com.cyrovo.lib_core.util.AppUtils
import com.cyrovo.lib_core.util.CleanUtils
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.cyrovo.lib_core.util.NotificationUtils
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.model.UpdateModel
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.util.NotificationTool
import com.jalnotra.lib_service.web.WebViewActivity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivitySettingBinding
import com.jalnotra.loveplatform.dialog.UpgradeDialog
import com.jalnotra.loveplatform.utils.DebugUtil
import com.jalnotra.loveplatform.utils.VersionUtil
import com.jalnotra.loveplatform.viewmodel.SettingViewModel

class SettingActivity : SusheBaseActivity<ActivitySettingBinding, SettingViewModel>(), View.OnClickListener {
    // 升级弹窗
    private val upgradeDialog by lazy {
        UpgradeDialog(this)
    }

    // 退出提示弹窗
    private val logoutTipDialog by lazy {
        SimpleConfirmDialog(this).apply {
            type = SimpleConfirmDialog.DialogType.ASK
            title = getString(R.string.cancel_account_title)
            content = getString(R.string.cancel_account_hint)

            leftText = getString(R.string.cancel)
            rightText = getString(R.string.confirm)

            listener = object : SimpleConfirmClickListener.DefaultListener() {
                override fun onRightBtnClick(view: View) {
                    // Confirming only asks the view model to close the account. The screen logs
                    // out later, when logoutMuLd emits.
                    viewModel.closeAccount()
                }
            }
        }
    }

    // 清除弹窗
    private val clearCacheDialog by lazy {
        SimpleConfirmDialog(this).apply {
            type = SimpleConfirmDialog.DialogType.ASK
            title = "提示"
            content = "是否清除缓存？"

            leftText = "取消"
            rightText = "确定"

            listener = object : SimpleConfirmClickListener.DefaultListener() {
                override fun onRightBtnClick(view: View) {
                    // The toast follows the cleanup call unconditionally, without checking any
                    // result.
                    CleanUtils.cleanInternalCache()
                    showToast("清除成功")
                }
            }
        }
    }

    // 开启打开消息推送弹窗
    private val settingNotificationDialog by lazy {
        SimpleConfirmDialog(this).apply {
            type = SimpleConfirmDialog.DialogType.ASK
            titleResId = R.string.notification_permission_title
            contentResId = R.string.notification_permission_content
            leftText = "取消"
            rightText = "去打开"
            listener = object : SimpleConfirmClickListener.DefaultListener() {
                override fun onRightBtnClick(view: View) {
                    NotificationTool.startNotifySetting(this@SettingActivity)
                }
            }
        }
    }

    override fun initCommonToolBarBg(): CyroVoToolBarView.ToolBarBg {
        return CyroVoToolBarView.ToolBarBg.BLACK171721
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // The non-null assertion requires the base activity to already have a top toolbar when
        // initView runs.
        DebugUtil.instance.addDebugTouch(this, getTopToolBar()!!, true)

        setToolBarTitle("设置")
        // The same version name is what the upgrade check compares against.
        binding.tvUpgrade.text = AppUtils.getAppVersionName()

        binding.clUpgrade.setOnClickListener(this)
        binding.clClear.setOnClickListener(this)
        binding.clNotification.setOnClickListener(this)
        binding.clLogout.setOnClickListener(this)
        binding.clUserAgreement.setOnClickListener(this)
        binding.clPrivateAgreement.setOnClickListener(this)
        binding.rtvExit.setOnClickListener(this)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Any emission triggers logout, whatever value it carries.
        viewModel.logoutMuLd.observe(this) {
            logout()
        }
        viewModel.upgradeMuLd.observe(this) { it: UpdateModel? ->
            if (it != null && VersionUtil.isExistNewVersion(it.lastVersion.safe(), AppUtils.getAppVersionName())) {
                upgradeDialog.pushData(it, false)
            } else {
                showToast("已是最新版本")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Rechecked on every resume, so coming back from the system notification settings updates
        // the label.
        updateNotifyStatus(NotificationUtils.areNotificationsEnabled())
    }

    private fun updateNotifyStatus(isOpenNotification: Boolean) {
        if (isOpenNotification) {
            binding.tvNotification.text = "已开启"
            // Resource id 0 leaves no arrow while notifications are on, because tapping the row
            // then does nothing. The off state shows an arrow.
            binding.tvNotification.setDrawableRight(0)
        } else {
            binding.tvNotification.text = "已关闭"
            binding.tvNotification.setDrawableRight(R.mipmap.icon_arrow)
        }
    }

    private fun logout() {
        // The session is cleared before all activities finish and the login screen starts, so
        // login begins with no stored user.
        User.getInstance().clearUser()
        ActivityLifecycleManager.getInstance().finishAll()
        LoginActivity.start(this)
    }

    override fun onClick(v: View) {
        // One check guards all rows, so a second tap on any row inside the invalid-click window is
        // ignored.
        if (DoubleClickUtil.getInstance().isInvalidClick()) {
            return
        }

        when (v) {
            binding.clUpgrade -> {
                // 点击升级
                viewModel.update()
            }

            binding.clClear -> {
                // 清除弹窗
                clearCacheDialog.showPopupWindow()
            }

            binding.clNotification -> {
                // The dialog appears only while notifications are off.
                if (!NotificationUtils.areNotificationsEnabled()) {
                    settingNotificationDialog.showPopupWindow()
                }
            }

            binding.clLogout -> {
                // 点击退出
                logoutTipDialog.showPopupWindow()
            }

            binding.clUserAgreement -> {
                WebViewActivity.start(this, "https://web.example/protocol/agreement.html")
            }

            binding.clPrivateAgreement -> {
                WebViewActivity.start(this, "https://web.example/protocol/policy.html")
            }

            binding.rtvExit -> {
                // Unlike the account row, exit logs out at once, with no dialog and no view model
                // call.
                logout()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // A plain intent with no extras or flags.
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
