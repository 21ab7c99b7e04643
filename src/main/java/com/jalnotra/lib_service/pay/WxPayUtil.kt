/*
 * Builds a WeChat Open SDK PayReq from the server's unified-order entity and sends it to the
 * WeChat app. It then posts a sticky PaymentSense event with the nonce, amount and callback, so a
 * subscriber that registers after the request still receives it.
 */
package com.jalnotra.lib_service.pay

import android.util.Log
import com.cyrovo.lib_core.activity.BaseActivity
import com.jalnotra.lib_service.model.PaymentSense
import com.jalnotra.lib_service.model.WxSaveUnifiedOrderEntity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

object WxPayUtil {

    fun pay(
        activity: BaseActivity<*, *>,
        wxPayModel: WxSaveUnifiedOrderEntity,
        amount: Int,
        callback: PayListener
    ) {
        try {
            val msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false)
            // Without the WeChat app the request cannot be delivered, so this reports code 351 and
            // stops before building it.
            if (!msgApi.isWXAppInstalled) {
                callback.onPayFail("351", "未安装微信哦~")
                return
            }
            val request = PayReq()
            request.appId = wxPayModel.appid
            request.partnerId = wxPayModel.partnerid
            request.prepayId = wxPayModel.prepayid
            request.nonceStr = wxPayModel.noncestr
            request.timeStamp = wxPayModel.timestamp
            request.packageValue = "Sign=WXPay"
            request.sign = wxPayModel.sign
            msgApi.registerApp(wxPayModel.appid)
            msgApi.sendReq(request)
            Log.d("tutu", "WxPayUtil pay")
            EventBus.getDefault().postSticky(PaymentSense(wxPayModel.noncestr, amount, callback))
        } catch (e: Exception) {
            // Any exception raised while creating the API, registering or sending is reported as
            // code 352 with the exception message, which may be null.
            callback.onPayFail("352", e.message)
        }
    }


}
