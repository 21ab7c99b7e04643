package com.jalnotra.lib_service.pay

import androidx.lifecycle.lifecycleScope
import com.cyrovo.lib_core.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AliPayUtil {

    /** Hands the order to the Alipay SDK off the main thread; payAliPayTask posts the outcome. */
    fun pay(activity: BaseActivity<*, *>, orderInfo: String, amount: Int, callback: PayListener) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            payAliPayTask(activity, orderInfo, callback, amount)
        }
    }
}
