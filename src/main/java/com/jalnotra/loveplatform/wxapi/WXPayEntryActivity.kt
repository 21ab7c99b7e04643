/*
 * Receives a WeChat payment result and passes it to the listener held by the current PaymentSense.
 * In onStart the activity registers with EventBus, which delivers the sticky PaymentSense. It then
 * hands the intent to the WeChat API, which calls onResp. onResp reports success, cancel or
 * failure, records successful payments with the tracking libraries, and finishes the activity.
 */
package com.jalnotra.loveplatform.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.bytedance.applog.GameReportHelper
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.PaymentSense
import com.jalnotra.lib_service.util.PromoteUtil
import com.reyun.tracking.sdk.Tracking
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var paymentSense: PaymentSense? = null

    /**
     * The sticky event is removed after it is stored, so a later registration does not receive the
     * same payment again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventMessage(paymentSense: PaymentSense) {
        this.paymentSense = paymentSense
        Log.d("tutu", "支付頁面 eventMessage")
        EventBus.getDefault().removeStickyEvent(paymentSense);
    }

    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("tutu", "支付頁面 onCreate")
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

    }

    /**
     * Registration comes before handleIntent so that paymentSense can be set before onResp reads
     * it. With no PaymentSense posted, the listener calls are skipped.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        wxApi?.handleIntent(intent, this)
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent lets the next onStart pass the newest result to handleIntent.
        setIntent(intent)

    }

    override fun onReq(req: BaseReq) {
    }


    override fun onResp(resp: BaseResp) {
        // Only type 5 responses are handled and finish the activity. An errCode of 0 is success
        // and -2 is cancel. Any other code, such as -1, goes to onPayFail as "-1".
        if (5 == resp.type) {
            if (resp.errCode == 0) {
                Log.d("tutu", "支付頁面 orderInfo:${paymentSense?.orderInfo.safe()}")
                Log.d("tutu", "支付頁面 amount:${paymentSense?.amount.safe()}")
                Tracking.setPayment(paymentSense?.orderInfo.safe(), "2", "CNY", paymentSense?.amount.safe())
                if (PromoteUtil.isToutiaoChannel()) {
                    GameReportHelper.onEventPurchase(
                        "gift",
                        "flower",
                        "008",
                        1,
                        "wechat",
                        "¥",
                        true,
                        paymentSense?.amount.safe()
                    );
                }
                paymentSense?.payListener?.onPaySuccess("支付成功")
            } else if (resp.errCode == -2) {
                paymentSense?.payListener?.onPayCancel("您取消了支付")
            } else {
                paymentSense?.payListener?.onPayFail(resp.errCode.toString(), resp.errStr)
            }
            finish()
        }
    }

}
