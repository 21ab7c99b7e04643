/*
 * Checks that WebViewActivity.start builds an intent that, once the activity is launched from it,
 * makes the web_content WebView load the given URL.
 */
package com.jalnotra.lib_service

import android.content.Intent
import android.webkit.WebView
import com.cyrovo.lib_core.StatusPageActivity
import com.cyrovo.lib_core.TestCore
import com.jalnotra.lib_service.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class WebViewActivityTest {

    @Test
    fun startOpensTheUrlInTheWebView() {
        val caller = Robolectric.buildActivity(StatusPageActivity::class.java).setup().get()
        WebViewActivity.start(caller, "http://127.0.0.1/agreement.html")
        // Robolectric does not launch started activities, so the intent is taken from the caller's
        // shadow and the activity is built from it by hand.
        val intent: Intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.web_content)
        assertEquals("http://127.0.0.1/agreement.html", shadowOf(web).lastLoadedUrl)
    }
}
