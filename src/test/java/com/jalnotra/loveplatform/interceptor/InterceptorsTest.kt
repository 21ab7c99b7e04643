/*
 * Checks the interceptors on the app's shared OkHttp client by sending requests to a local
 * HttpServer. Reflection pulls the client out of NetManager's retrofit field. call() sends a GET
 * for the subscribeInfo path to that server. The server records each request's headers and answers
 * with the code held in answer. The single test runs in order: it logs in through BackendRule and
 * checks the headers a plain call carries. It then checks that a BaseUrlName header naming the
 * story host sends the call elsewhere. Last, it makes the server answer 500108 and checks that the
 * login is cleared and LoginActivity is started.
 */
package com.jalnotra.loveplatform.interceptor

import android.content.Intent
import com.cyrovo.lib_core.net.NetManager
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.constant.URLConfig
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.util.ChannelUtil
import com.jalnotra.loveplatform.activity.LoginActivity
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {
    @get:Rule val backend = BackendRule()

    /** A loopback server that keeps each request's headers and answers with [answer]'s code. */
    private val seen = mutableListOf<Headers>()
    private var answer = 0
    /**
     * Port 0 takes a free loopback port. The server starts as each test instance is built and is
     * stopped again in stopOther.
     */
    private val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            seen.add(ex.requestHeaders)
            val body = """{"code":$answer,"msg":"other"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @After fun stopOther() = other.stop(0)

    /** The OkHttp client of the Retrofit that SusheApplication built through NetManager. */
    private val client = NetManager::class.java.getDeclaredField("retrofit").let {
        // Setting the field accessible lets it be read even though it is not public.
        it.isAccessible = true
        (it.get(NetManager) as Retrofit).callFactory() as OkHttpClient
    }

    private fun call(vararg headers: Pair<String, String>): String {
        val request = Request.Builder().url("http://127.0.0.1:${other.address.port}/v1/rest/user/subscribeInfo")
        headers.forEach { request.header(it.first, it.second) }
        // execute() runs the request on this thread and returns once the whole exchange has
        // finished, so seen is already filled when call returns.
        return client.newCall(request.build()).execute().body!!.string()
    }

    @Test
    fun requestsCarryTheUserAndCommonHeadersStoryHostSwapsAndAnExpiredLoginStartsLogin() {
        val user = backend.login()
        call()
        // single() fails unless the server saw exactly one request, so this also proves that one
        // call sends one request.
        val headers = seen.single()
        // The user header joins id and token with an underscore, for example 7_abc for id 7 and
        // token abc.
        assertEquals("${user.id}_${user.token}", headers.getFirst("Authorization"))
        assertEquals(ChannelUtil.channelCode, headers.getFirst("channelId"))
        assertEquals("1", headers.getFirst("clientType"))
        assertTrue(headers.getFirst("versionCode").toLong() >= 0 && headers.getFirst("User-Agent").isNotEmpty())

        val fromStoryHost = call("BaseUrlName" to URLConfig.STORY_HOST)
        // The count stays at 1, so the story-host call never reached this server. Its reply of
        // code 0 with msg success cannot come from here, because this server always sends msg
        // other.
        assertEquals(1, seen.size)
        assertTrue(fromStoryHost, fromStoryHost.startsWith("""{"code":0,"msg":"success""""))

        // 500108 is the code the backend returns for an expired login.
        answer = 500108
        call()
        // Runs the work queued on the main looper before the checks below read its effects.
        ShadowLooper.idleMainLooper()
        assertNull(User.instance.authorization())
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Starting an activity from the application context, rather than from an activity,
        // requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
