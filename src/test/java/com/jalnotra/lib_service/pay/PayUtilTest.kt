/*
 * Runs PayUtil.pay through two routes, chosen by the first argument, against the test backend with
 * a logged-in user. It checks that the server's order reaches the SDK, that the SDK's answer is
 * not a paid one, and that each call ends in exactly one onPayFail with its own code.
 */
package com.jalnotra.lib_service.pay

import com.cyrovo.lib_core.StatusPageActivity
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.model.PaymentSense
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PayUtilTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theServersOrderGoesToEachSdkAndTheirUnpaidAnswerReachesTheListener() {
        backend.login()
        val activity = Robolectric.buildActivity(StatusPageActivity::class.java).setup().get()
        val seen = mutableListOf<String>()
        val listener = object : PayListener {
            override fun onPaySuccess(message: String?) { seen.add("paid") }
            override fun onPayFail(code: String?, message: String?) { seen.add("fail:$code") }
        }
        PayUtil.pay(activity, 1, 1, 1, 6, listener)
        // awaitUntil keeps the main looper running, because the answer arrives from another
        // thread.
        awaitUntil { seen.isNotEmpty() }
        val sdkLog = ShadowLog.getLogsForTag("tutu").map { it.msg }
        assertTrue(sdkLog.any { it.startsWith("orderInfo:app_id=") && "out_trade_no" in it })
        // The SDK reported a result status, and it is not the one ending in ":9000".
        assertTrue(sdkLog.any { it.startsWith("AliPayUtil resultStatus:") && !it.endsWith(":9000") })

        PayUtil.pay(activity, 2, 1, 1, 6, listener)
        awaitUntil { seen.size == 2 }
        // Each pay call adds one entry in call order: 352 for the first route, then 351 for the
        // second.
        assertEquals(listOf("fail:352", "fail:351"), seen)
        // After two failed payments, no PaymentSense sticky event is left on the bus.
        assertNull(EventBus.getDefault().getStickyEvent(PaymentSense::class.java))
    }
}
