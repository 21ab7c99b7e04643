/*
 * Shows an app-update popup from an UpdateModel, then downloads the package and hands it to the
 * installer. pushData must run first: it fills the texts, stores downUrl and whether the update is
 * optional, and decides whether to show the popup. When filter is true, optional prompts are
 * limited through DataStore keys to at most one a day. The update button calls download, which
 * swaps the info area for the progress bar and runs the downloader on a background coroutine. Its
 * callbacks switch to the main dispatcher to update progress, install, or call reset.
 */
package com.jalnotra.loveplatform.dialog

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.util.AppUtils
import com.cyrovo.lib_core.util.DataStoreUtil
import com.cyrovo.lib_core.util.DateUtil
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.cyrovo.lib_core.widget.CyroVoCircleBar
import com.jalnotra.lib_service.download.CyroVoDownloader
import com.jalnotra.lib_service.model.UpdateModel
import com.jalnotra.lib_service.util.LocalPather
import com.jalnotra.loveplatform.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import java.io.File
import java.util.Calendar

class UpgradeDialog(val activity: BaseActivity<*, *>) : BasePopupWindow(activity),
    View.OnClickListener {

    /**
     * The content view must be set before the property initializers below call findViewById,
     * because Kotlin runs init blocks and initializers in declaration order.
     */
    init {
        setContentView(R.layout.dialog_upgrade)
    }

    private val linearInfo: LinearLayout = findViewById(R.id.linear_info)
    val progressbar: CyroVoCircleBar = findViewById(R.id.progressbar)
    private val tvTitle: AppCompatTextView = findViewById(R.id.tv_title)
    private val tvContent: AppCompatTextView = findViewById(R.id.tv_content)
    private val tvUpdate: AppCompatTextView = findViewById(R.id.tv_update)
    private val tvCancel: AppCompatTextView = findViewById(R.id.tv_cancel)
    private val imgClose: AppCompatImageView = findViewById(R.id.img_close)

    private var downUrl = ""
    private var isNormalUpdate = true

    /**
     * Listeners are attached only after the views above have been assigned, for the same ordering
     * reason.
     */
    init {
        tvUpdate.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        imgClose.setOnClickListener(this)
    }

    /**
     * download reads downUrl and isNormalUpdate, so this must be called before the update button
     * can work. The update counts as optional only when model.update contains the running app's
     * version name. Otherwise it is forced.
     */
    fun pushData(model: UpdateModel, filter: Boolean) {
        // 版本控制逻辑
        isNormalUpdate = model.update?.contains(AppUtils.getAppVersionName()).safe()

        downUrl = model.download.safe()
        tvTitle.text = model.title.safe()
        // The content may hold a literal backslash followed by n; each such pair becomes a real
        // line break.
        tvContent.text = model.content.safe().replace("\\n","\n")

        // 若非普通更新，强制更新，隐藏关闭按钮[imgClose]，禁止点击外部关闭[setOutSideDismiss(false)]、禁止返回键关闭 [setBackPressEnable(false)]
        if (isNormalUpdate) {
            imgClose.visible()
        } else {
            setOutSideDismiss(false)
            setBackPressEnable(false)
            imgClose.gone()
        }

        // The popup is shown without a daily check in two cases: when filter is false, or when the
        // update is forced.
        if (filter) {
            if (isNormalUpdate) {
                val lastOpenTime = DataStoreUtil.readStringBlock("lastOpenUpdateDialogTime", "")
                // Today's date string is stored afterwards as the new last-open time, so several
                // launches on one day share a single prompt.
                val currentTime = DateUtil.getTimeString(Calendar.getInstance(), DateUtil.FORMAT_DATE)

                // 若距最后执行时间已跨天，重置弹窗状态
                if (DateUtil.differDays(
                        currentTime,
                        lastOpenTime
                    ) > 0.toLong()
                ) {
                    DataStoreUtil.writeBooleanBlock("isOpenUpdateDialog",false)
                }
                // 若尚未弹出过升级弹窗则弹窗
                val isOpen = DataStoreUtil.readBooleanBlock("isOpenUpdateDialog", false)
                if (!isOpen) {
                    showPopupWindow()
                    DataStoreUtil.writeBooleanBlock("isOpenUpdateDialog",true)
                }
                // 无论是否打开升级弹窗，均更新最后执行时间
                DataStoreUtil.writeStringBlock(
                    "lastOpenUpdateDialogTime",
                    currentTime
                )
            } else {
                showPopupWindow()
            }
        } else {
            showPopupWindow()
        }
    }

    private fun download() {
        // An empty address only shows a toast and leaves the dialog in its initial state.
        if (downUrl.isEmpty()) {
            "下载地址异常".showToast()
            return
        }
        linearInfo.gone()
        progressbar.visible()
        // A forced update hides both buttons, so the user can only wait for the download. An
        // optional one keeps cancel available.
        if (isNormalUpdate) {
            tvUpdate.gone()
            tvCancel.visible()
        } else {
            tvUpdate.gone()
            tvCancel.gone()
        }
        // The download runs off the main thread, so every callback below relaunches on
        // Dispatchers.Main before touching views.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            // The current time in milliseconds is the file name, so each attempt writes a new file
            // in the app_download folder.
            CyroVoDownloader.file(
                downUrl,
                System.currentTimeMillis().toString(),
                LocalPather.getAppPathOrMk(
                    Core.context,
                    "/app_download"
                ),
                callback = object : CyroVoDownloader.DownLoadCallback {
                    override fun onProgress(currentSize: Long, totalSize: Long) {
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            // The guard skips updates while the total size is unknown or zero,
                            // which avoids dividing by zero. For example, 512 of 2048 bytes gives
                            // 25.
                            if (totalSize > 0) {
                                progressbar.updateProgress(currentSize.toFloat() / totalSize * 100)
                            }
                        }
                    }

                    override fun onSuccess(file: File?) {
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            // A success callback without a file is handled like a failure.
                            if (file != null) {
                                AppUtils.installApp(file)
                            } else {
                                "下载失败".showToast()
                                reset()
                            }
                        }
                    }

                    override fun onError(message: String?) {
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            if (!message.isNullOrEmpty()) {
                                message.showToast()
                            }
                            reset()
                        }
                    }
                }
            )
        }
    }

    /**
     * Restores the layout shown before download, hides cancel again and zeroes the progress bar so
     * a retry starts clean.
     */
    internal fun reset() {
        linearInfo.visible()
        progressbar.gone()
        tvUpdate.visible()
        tvCancel.gone()
        progressbar.updateProgress(0F)
    }

    override fun onClick(v: View) {
        // Repeated taps within the debounce window are ignored, so download is not started twice.
        if (DoubleClickUtil.instance.isInvalidClick()) {
            return
        }
        when (v.id) {
            R.id.tv_update -> {
                download()
            }

            R.id.tv_cancel -> {
                // The downloader is stopped before the views are restored.
                CyroVoDownloader.cancel()
                reset()
            }

            R.id.img_close -> {
                reset()
                dismiss()
            }
        }
    }
}
