/*
 * Runs an Alipay payment for a prepared order string and reports the outcome through a
 * PayListener. payAliPayTask calls the SDK, copies resultStatus and result out of the returned
 * map, and hands them to handleAliPayResult on the main dispatcher. Status 9000 reports the
 * purchase to analytics and tracking, then calls onPaySuccess. Status 6001 calls onPayCancel. Any
 * other status, a null map, or an exception while paying or reading the map calls onPayFail.
 */
package com.jalnotra.lib_service.pay

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.bytedance.applog.GameReportHelper
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.util.GsonUtils
import com.jalnotra.lib_service.model.AliPayRes
import com.jalnotra.lib_service.util.PromoteUtil
import com.reyun.tracking.sdk.Tracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun payAliPayTask(activity: BaseActivity<*, *>, orderInfo: String, callback: PayListener, amount: Int) {
    try {
        val alipay: PayTask = PayTask(activity)
        // payV2 blocks until the payment flow ends, so every callback below is posted to Main.
        val result = alipay.payV2(orderInfo, true)
        if (result == null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                callback.onPayFail("352", "数据异常")
            }
            return
        }
        // These defaults stay empty if a key is absent; an empty resultStatus then falls through
        // to onPayFail.
        var msg = ""
        var resultStatus = ""
        var memo = ""
        // A null value for any of these keys throws and is reported as a failure below
        for (entry in result.entries) {
            when (entry.key) {
                "resultStatus" -> resultStatus = entry.value
                "result" -> msg = entry.value
                "memo" -> memo = entry.value
            }
        }
        // Posting through lifecycleScope means no callback fires if the activity is already
        // destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            handleAliPayResult(resultStatus, msg, amount, callback)
        }
    } catch (e: Exception) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            callback.onPayFail("352", e.message)
        }
    }
}

private fun handleAliPayResult(
    resultStatus: String, msg: String, amount: Int, callback: PayListener) {
    Log.d("tutu", "AliPayUtil resultStatus:$resultStatus")
    if (TextUtils.equals(resultStatus, "9000")) {
        //当前渠道支持上报
        if (PromoteUtil.isToutiaoChannel()) {
            GameReportHelper.onEventPurchase(
                "gift",
                "flower",
                "008",
                1,
                "zfb",
                "¥",
                true,
                amount
            )
        }

        // msg is the JSON string from the result key; its trade number goes to Tracking.setPayment
        // together with the amount as passed in.
        val payResult: AliPayRes = GsonUtils.fromJson(msg, AliPayRes::class.java)
        val payInfo = payResult.alipay_trade_app_pay_response

        Log.d("tutu", "AliPayUtil setPayment orderInfo:${payInfo?.trade_no.safe()},amount:${amount} ========start=======")
        Tracking.setPayment(payInfo?.trade_no.safe(), "1", "CNY", amount)
        Log.d("tutu", "AliPayUtil setPayment orderInfo:${payInfo?.trade_no.safe()},amount:${amount} ========end=======")
        callback.onPaySuccess("支付成功")
    } else if (TextUtils.equals(resultStatus, "6001")) {
        //用户取消支付
        callback.onPayCancel("您取消了支付")
    } else {
        callback.onPayFail("352", "支付失败")
    }
}
