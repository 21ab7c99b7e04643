/*
 * Tests AppRepository against the backend that BackendRule starts for each test, with NetManager
 * built over the TestCore application. One test runs the SMS captcha login end to end and checks
 * that User stores the returned account and clears it again. The other checks the exact JSON text
 * and content type that RequestBodyBuilder produces.
 */
package com.jalnotra.lib_service

import com.cyrovo.lib_core.TestCore
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.net.RequestBodyBuilder
import com.jalnotra.lib_service.user.User
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class AppRepositoryTest {
    @get:Rule val backendRule = BackendRule(buildNet = true)

    @Test
    fun smsLoginGoesOutThroughNetManagerAndComesBackAsAUser() = runBlocking {
        val backend = backendRule.server
        val mobile = "13912345678"
        // Asking for a captcha first is needed because lastCaptcha further down reads the code the
        // backend issued for this number.
        assertEquals(0, AppRepository.getCaptcha(mobile).code)

        // A made-up code must be refused: a nonzero code and no user data.
        val wrong = AppRepository.mobileLogin(mobile, "000000")
        assertNotEquals(0, wrong.code)
        assertNull(wrong.data)

        val login = AppRepository.mobileLogin(mobile, backend.lastCaptcha(mobile))
        val user = login.data!!
        assertEquals(0, login.code)
        assertEquals(mobile, user.mobile)
        assertTrue(user.token.isNotEmpty())

        User.instance.updateUser(user)
        // authorization joins the id and token with an underscore; for example, id 1 and token
        // "abc" give "1_abc".
        assertEquals("${user.id}_${user.token}", User.instance.authorization())
        assertEquals(user.id, User.instance.userId())
        // After clearUser, authorization reads null and userId reads 0.
        User.instance.clearUser()
        assertNull(User.instance.authorization())
        assertEquals(0, User.instance.userId())
    }

    @Test
    fun requestBodyIsAJsonObjectOfTheAddedParams() {
        val body = RequestBodyBuilder().addParams("storyId", 3).addParams("mobile", "139").build()
        // Writes the body into an okio Buffer to read back its exact text. The keys keep the order
        // they were added in, and the Int stays unquoted.
        val json = Buffer().also { body.writeTo(it) }.readUtf8()
        assertEquals("""{"storyId":3,"mobile":"139"}""", json)
        assertEquals("application/json; charset=utf-8", body.contentType().toString())
    }
}
