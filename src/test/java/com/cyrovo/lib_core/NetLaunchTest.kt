/*
 * Checks netLaunch's routing of a request's outcome to the callbacks: before runs first, then
 * success with data and message on code 0, or fail with the code and message for any other code.
 * Thrown exceptions reach fail as code 9009, with a message chosen by the exception type.
 */
package com.cyrovo.lib_core

import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.model.BaseResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class NetLaunchTest {

    /** Runs one request through netLaunch and returns what reached the screen's callbacks. */
    private fun outcome(request: suspend () -> BaseResponse<String>): List<String> {
        val seen = mutableListOf<String>()
        // Starts with Dispatchers.Unconfined and idles the main looper three times, so every
        // callback posted back has run before seen is returned.
        MainScope().netLaunch(
            start = Dispatchers.Unconfined,
            before = { seen.add("before") },
            async = request,
            success = { data, msg -> seen.add("ok:$data:$msg") },
            fail = { code, msg -> seen.add("fail:$code:$msg") })
        repeat(3) { ShadowLooper.idleMainLooper() }
        return seen
    }

    @Test
    fun codeZeroIsSuccessAnyOtherCodeIsFailure() {
        // Code 0 yields "ok:data:done", and the error code 100208 passes through to fail
        // unchanged.
        assertEquals(listOf("before", "ok:data:done"), outcome { BaseResponse(0, "done", "data") })
        assertEquals(listOf("before", "fail:100208:余额不足"), outcome { BaseResponse(100208, "余额不足") })
    }

    @Test
    fun exceptionsBecomeCode9009WithAReadableMessage() {
        // Timeouts and unknown hosts each get a fixed message, and any other exception passes on
        // its own message, here "boom".
        assertEquals(listOf("before", "fail:9009:连接超时"), outcome { throw SocketTimeoutException() })
        assertEquals(listOf("before", "fail:9009:无法连接网络，请检查网络后重试"), outcome { throw UnknownHostException() })
        assertEquals(listOf("before", "fail:9009:boom"), outcome { throw IllegalStateException("boom") })
    }
}
