/*
 * Diagnostic screen that displays the app's name, version name, version code and the channel code
 * read from ChannelUtil. Tapping the channel row opens a dialog listing each channel name with its
 * number, so the shown code can be matched to a channel. Clicks go through this activity's single
 * onClick handler, which is debounced before it dispatches on the clicked view.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrovo.lib_core.dialog.confirm.SimpleConfirmDialog
import com.cyrovo.lib_core.util.AppUtils
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.util.ChannelUtil
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.databinding.ActivityDebugBinding

class DebugActivity : SusheBaseActivity<ActivityDebugBinding, SusheDefaultViewModel>(),
    View.OnClickListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugActivity::class.java))
        }
    }

    /**
     * Lazily built on the first tap and reused; its content is a fixed, hand-written table of
     * channel names and numbers, independent of the code the device reports.
     */
    private val channelCodeDialog: SimpleConfirmDialog by lazy {
        SimpleConfirmDialog(this).apply {
            type = SimpleConfirmDialog.DialogType.SINGLE
            title = "渠道信息"
            content = "web 1\n应用宝 2\n小米 3\n华为 4\n百度 5\n360 6\n联想 7\noppo 8\nvivo 9\n阿里 11\n魅族 13\n"
            confirmText = "知道了"
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setToolBarTitle("版本信息")
        binding.tvAppName.text = AppUtils.getAppName()
        binding.tvVersionName.text = AppUtils.getAppVersionName()
        // The version code is numeric, so it is converted to text before being set.
        binding.tvVersionCode.text = AppUtils.getAppVersionCode().toString()
        binding.tvChannelCode.text = ChannelUtil.getChannelCode()

        // This is the only view registered with this listener, so it is the only one onClick can
        // receive.
        binding.linearChannelCode.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (DoubleClickUtil.getInstance().isInvalidClick()) return

        // Dispatch compares the clicked view with the binding's view, so a new clickable row needs
        // both a registration in initView and a branch here.
        when (v) {
            binding.linearChannelCode -> {
                channelCodeDialog.showPopupWindow()
            }
        }
    }
}
