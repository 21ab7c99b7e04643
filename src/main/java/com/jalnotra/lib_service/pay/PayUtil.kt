/*
 * Routes a purchase to Alipay or WeChat Pay by payType, and asks AppRepository for a server-built
 * order on the activity's lifecycleScope while a loading dialog shows. A usable order is recorded
 * with Tracking and passed, with the same callback, to AliPayUtil or WxPayUtil. Empty data or a
 * network failure goes to callback.onPayFail instead.
 */
package com.jalnotra.lib_service.pay

import androidx.lifecycle.lifecycleScope
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.netLaunch
import com.jalnotra.lib_service.constant.Constant
import com.jalnotra.lib_service.net.AppRepository
import com.reyun.tracking.sdk.Tracking
import android.util.Log

object PayUtil {

    /**
     * 支付
     * @param payType 支付类型 1 支付宝 2 微信
     * @param amount 金额
     */
    fun pay(
        activity: BaseActivity<*, *>,
        @Constant.PayType payType: Int,
        goodsId: Int,
        goodsType: Int,
        amount: Int,
        callback: PayListener
    ) {
        // Only 1 and 2 are handled; any other payType does nothing, and the callback is never
        // invoked.
        when (payType) {
            1 -> {
                aliPay(activity, goodsId, goodsType, amount, callback)
            }
            2 -> {
                wxPay(activity, goodsId, goodsType, amount, callback)
            }
        }
    }

    private fun aliPay(
        activity: BaseActivity<*, *>,
        goodsId: Int,
        goodsType: Int,
        amount: Int,
        callback: PayListener
    ) {
        activity.lifecycleScope.netLaunch(
            before = { activity.showLoadingDialog() },
            async = {
                AppRepository.alipayBuildOrderInfo(goodsId, goodsType)
            },
            success = { data, _ ->
                activity.hideLoadingDialog()
                if (data == null || data.info.isNullOrEmpty()) {
                    // A null response and a null or empty info string both count as failure and
                    // are reported with code 352, since there is no order string to hand to
                    // AliPayUtil.
                    callback.onPayFail("352", "支付失败")
                } else {
                    Log.d("tutu", "orderInfo:" + data.info)
                    // The second argument "1" matches the Alipay payType, and the raw order string
                    // serves as the tracking order id.
                    Tracking.setOrder(data.info, "1", amount)
                    AliPayUtil.pay(activity, data.info, amount, callback)
                }
            },
            fail = { code, message ->
                callback.onPayFail(code.toString(), message)
                activity.hideLoadingDialog()
            }
        )
    }

    private fun wxPay(
        activity: BaseActivity<*, *>,
        goodsId: Int,
        goodsType: Int,
        amount: Int,
        callback: PayListener
    ) {
        activity.lifecycleScope.netLaunch(
            before = { activity.showLoadingDialog() },
            async = {
                AppRepository.wxSaveUnifiedOrder(goodsId, goodsType)
            },
            success = { data, _ ->
                activity.hideLoadingDialog()
                if (data != null) {
                    // WeChat orders are tracked by their noncestr, the same value WxPayUtil puts
                    // into the sticky PaymentSense event, so the two can be matched.
                    Tracking.setOrder(data.noncestr, "2", amount)
                    WxPayUtil.pay(activity, data, amount, callback)
                } else {
                    callback.onPayFail("352", "支付失败")
                }
            },
            fail = { code, message ->
                activity.hideLoadingDialog()
                callback.onPayFail(code.toString(), message)

            }
        )
    }
}
