/*
 * Presents a popup asking the user to unlock a chapter, built from prices and ids given by the
 * caller. Confirm calls chapterPay with type 2. Exchange first asks in a second dialog and then
 * calls chapterPay with type 1. Recharge opens the wallet screen. A successful payment posts an
 * UPDATE_NEXT_CHAPTER event carrying the chapter data and closes the popup. A failure shows either
 * the server message or a fixed failure dialog.
 */
package com.jalnotra.loveplatform.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.dialog.confirm.SimpleConfirmDialog
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.listener.SimpleConfirmClickListener
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.NextChapterEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.WalletActivity
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

class PayChapterDialog constructor(
    private val activity: BaseActivity<*, *>,
    private val storyId: Int,
    private val chapterId: Int,
    private val pay: Int,
    private val chapterNodeId: Int,
    private val chapterName: String,
    private val chapterIdName: String,
    private val coin: Int,
) : BasePopupWindow(activity), View.OnClickListener {

    /**
     * This is built only on the first failure that needs it, then reused for later failures.
     */
    private val payConfirmDialog: SimpleConfirmDialog by lazy {
        SimpleConfirmDialog(activity).apply {
            type = SimpleConfirmDialog.DialogType.SINGLE
            titleResId = R.string.pay_chapter_fail_title
            contentResId = R.string.pay_chapter_fail_content
            confirmTextResId = R.string.confirm

        }
    }

    init {
        setContentView(R.layout.dialog_pay_chapter)

        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
        val tvCoin = findViewById<AppCompatTextView>(R.id.tv_coin)
        val tvConfirm = findViewById<AppCompatTextView>(R.id.tv_confirm)
        val tvExchange = findViewById<AppCompatTextView>(R.id.tv_exchange)
        val tvRecharge = findViewById<AppCompatTextView>(R.id.tv_recharge)
        val cbPay = findViewById<AppCompatCheckBox>(R.id.cb_pay)

        // Both texts are set once at construction, so the balance shown does not change while the
        // popup stays open, even after a recharge.
        tvTitle.text = "是否消耗$pay" + "个钥匙解锁本集？"
        tvCoin.text = "影券余额:${coin}"

        // The checkbox only reads and writes the CHAPTER_AUTO_PAY preference; nothing else here
        // acts on its value.
        cbPay.isChecked = DataStoreUtil.readBooleanBlock("CHAPTER_AUTO_PAY", false)
        cbPay.setOnCheckedChangeListener { _, isChecked ->
            DataStoreUtil.writeBooleanBlock("CHAPTER_AUTO_PAY", isChecked)
        }

        tvConfirm.setOnClickListener(this)
        tvExchange.setOnClickListener(this)
        tvRecharge.setOnClickListener(this)
    }

    private fun exchange() {
        // A new dialog is built on each tap, and only its right button starts the payment.
        val confirmDialog = SimpleConfirmDialog(activity).apply {
            type = SimpleConfirmDialog.DialogType.ASK
            titleResId = R.string.coin_exchange_title
            content = "是否消耗$pay" + "影券兑换钥匙解锁本集？ （ 兑换比例1:1 ）"
            leftTextResId = R.string.cancel
            rightTextResId = R.string.confirm
            listener = object : SimpleConfirmClickListener.DefaultListener() {
                override fun onRightBtnClick(view: View) {
                    chapterPay(1)
                }
            }
        }
        confirmDialog.showPopupWindow()
    }

    private fun chapterPay(type: Int) {
        // The request runs in the activity's lifecycleScope, so it is tied to the activity rather
        // than to this popup. Success and failure both hide the loading dialog that before shows.
        activity.lifecycleScope.netLaunch(async = {
            AppRepository.chapterPay(chapterId, storyId, type)
        }, before = {
            activity.showLoadingDialog()
        }, success = { _, _ ->
            activity.hideLoadingDialog()
            EventBus.getDefault().post(
                EventMessage(
                    EventMessage.Code.UPDATE_NEXT_CHAPTER,
                    NextChapterEntity(
                        chapterId,
                        chapterNodeId,
                        storyId,
                        chapterName,
                        chapterIdName
                    )
                )
            )
            dismiss()
        }, fail = { code, msg ->
            activity.hideLoadingDialog()
            if (9009 == code) {
                // For code 9009 the server's own message is shown. Any other failure falls through
                // to the fixed dialog.
                showToast(msg)
            } else {
                payConfirmDialog.showPopupWindow()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                chapterPay(2)
            }

            R.id.tv_exchange -> {
                exchange()
            }

            R.id.tv_recharge -> {
                // This does not dismiss the popup, so the user comes back to it after recharging.
                WalletActivity.start(activity)
            }
        }
    }
}
