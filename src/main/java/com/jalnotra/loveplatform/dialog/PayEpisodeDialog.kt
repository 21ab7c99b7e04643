/*
 * Shows a popup for unlocking a single episode, filling in its chapter number, its price and the
 * user's coin balance, and remembering an auto-pay checkbox across dialogs. The balance comes from
 * a user-data request started as soon as the dialog is built. The pay button sends the payment
 * request. On success it posts one EventBus message carrying the episode and closes. The recharge
 * button opens the wallet screen while the dialog stays open.
 */
package com.jalnotra.loveplatform.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.WalletDarkActivity
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

/**
 * 单集解锁
 */
class PayEpisodeDialog(
    private val activity: BaseActivity<*, *>,
    val item: ChapterReviewList,
    private var jumpPlayletActivity: Boolean = false
) : BasePopupWindow(activity),
    View.OnClickListener {
    init {
        setContentView(R.layout.dialog_pay_episode)
        val tvPayBtn = findViewById<AppCompatTextView>(R.id.tv_pay_btn)
        val tvRechargeBtn = findViewById<AppCompatTextView>(R.id.tv_recharge_btn)
        val tvChapterId = findViewById<AppCompatTextView>(R.id.tv_chapter_id)
        // The chapter number is inserted into a localized template, so the template must hold
        // exactly one placeholder that fits the type of chapterId.
        val tvText = String.format(
            activity.getString(R.string.dialog_pay_episode_num_title),
            item.chapterId
        )
        tvChapterId.text = tvText
        val tvStarNum = findViewById<AppCompatTextView>(R.id.tv_star_num)
        // The price is shown as the raw pay value, with no unit or formatting.
        tvStarNum.text = item.pay.toString()
        val cbPay = findViewById<AppCompatCheckBox>(R.id.cb_pay)
        // 获取自动支付
        val para = DataStoreUtil.readBooleanBlock("CHAPTER_AUTO_PAY", false)
        cbPay.isChecked = para
        cbPay.setOnCheckedChangeListener { _, isChecked ->
            DataStoreUtil.writeBooleanBlock("CHAPTER_AUTO_PAY", isChecked)
        }
        tvPayBtn.setOnClickListener(this)
        tvRechargeBtn.setOnClickListener(this)
        // The balance label stays as laid out until this request returns. If it fails, only a
        // toast is shown.
        getUserData()
    }

    private fun getUserData() {
        val activity = context as BaseActivity<*, *>
        // The request runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed before it returns.
        activity.lifecycleScope.netLaunch(
            async = {
                AppRepository.getUserData()
            }, success = { result: FindUserByIdEntity?, msg: String? ->
                result?.run {
                    // This runs only for a non-null result. A null result leaves the old balance
                    // text in place.
                    val tvStarCoin = findViewById<AppCompatTextView>(R.id.tv_star_coin_total)
                    tvStarCoin.text = coin.toString()
                }

            }, fail = { errorCode: Int, msg: String? -> showToast(msg) }
        )
    }

    /**
     * The loading dialog is hidden on both success and failure. On failure the popup stays open so
     * the user can retry or recharge.
     */
    private fun chapterPay() {
        val activity = context as BaseActivity<*, *>
        activity.lifecycleScope.netLaunch(
            before = {
                activity.showLoadingDialog()
            }, async = {
                AppRepository.chapterPay(item.chapterId, item.storyId, 1)
            }, success = { result: Any?, msg: String? ->
                activity.hideLoadingDialog()
                if (jumpPlayletActivity) {
                    // The constructor flag picks which event is posted. Both events carry the same
                    // episode item for whoever subscribes.
                    EventBus.getDefault().post(
                        EventMessage(
                            EventMessage.Code.JUMP_PLAYLET_ACTIVITY,
                            item
                        )
                    )
                } else {
                    EventBus.getDefault()
                        .post(EventMessage(EventMessage.Code.SELECTED_EPISODE_PLAYBACK, item))
                }
                dismiss()
            }, fail = { errorCode: Int, msg: String? ->
                activity.hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_pay_btn -> {
                // 调用支付接口
                chapterPay()
            }
            R.id.tv_recharge_btn -> {
                // The dialog is not dismissed here, so it is still showing when the user returns
                // from the wallet.
                WalletDarkActivity.start(activity)
            }
        }
    }
}
