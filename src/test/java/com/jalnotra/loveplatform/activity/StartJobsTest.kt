/*
 * Robolectric tests of the app's first screens: the splash with its agreement dialog, the SMS,
 * one-click, WeChat and QQ logins, the update prompt, and Home's pop-up and tabs. open records
 * each controller in screens. reset destroys those screens and undoes the hooks set on the
 * phone-number helper, the social login helper, the one-click support flag and the stored
 * agreement flag. Dialogs are found with popup, which scans window roots newest first. started
 * reads and consumes the next intent an activity launched, and awaitStarted polls until there is
 * one.
 */
package com.jalnotra.loveplatform.activity

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.blankj.utilcode.util.Utils
import com.cyrovo.lib_core.util.DataStoreUtil
import com.google.android.material.imageview.ShapeableImageView
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.auth.ali.AliAuthHelper
import com.jalnotra.lib_service.model.UpdateModel
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.web.WebViewActivity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.UpgradeDialog
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The start from the launcher, the logins, the update prompt and the home pop-up. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule val backend = BackendRule()

    /**
     * Runs after every test, so a hook set in one test cannot affect another.
     */
    @After fun reset() {
        screens.forEach { it.pause().stop().destroy() }
        PhoneNumberAuthHelper.setTestNumber(null)
        UMShareAPI.setTestUser(SHARE_MEDIA.WEIXIN, null)
        UMShareAPI.setTestUser(SHARE_MEDIA.QQ, null)
        AliAuthHelper.getInstance().isSupportAuth = false
        DataStoreUtil.writeBooleanBlock("is_app_agreement", false)
    }

    /** A view of the newest window holding [id]; searched by hand, as pop-ups mark their content a root namespace. */
    private fun <T : View> popup(id: Int): T? = WindowManagerGlobal.getInstance().let { wm ->
        ShadowLooper.idleMainLooper()
        // Depth-first search that returns the first view with the id in a window, or null when
        // there is none.
        fun View.find(): View? = if (this.id == id) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find() }
        // The window list is reversed so the most recently added root is searched first and its
        // match wins over an older window's.
        @Suppress("UNCHECKED_CAST")
        wm.viewRootNames.map { wm.getRootView(it) }.reversed().firstNotNullOfOrNull { it.find() } as T?
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun tap(v: View) {
        // Idling a second before the click lets layout and delayed posts finish; the idle after
        // the click delivers whatever the click posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        v.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees either a new launch or
     * null.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun awaitStarted(activity: Activity): String {
        var next: String? = null
        // The intent is kept as soon as it is found, because a second read would find it already
        // consumed.
        awaitUntil { started(activity)?.also { next = it } != null }
        return next!!
    }

    /**
     * Filled by open and destroyed by reset; a test that destroys a screen itself must remove it
     * from this list first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Starts [T]; the screens are destroyed after the test, so their global player and auth settings are undone. */
    private inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java).setup().also { screens += it }.get()

    private fun login() = open<LoginActivity>()

    @Test
    fun agreementOnFirstStartThenCountdownRoutesByStoredUser() {
        val splash = open<SplashActivity>()
        val content = popup<TextView>(R.id.tv_content)!!
        // The spans are sorted by start position, so the first link in the list is the first one
        // in the text.
        val links = (content.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).sortedBy { t.getSpanStart(it) } }
        // Each link's intent is taken right after its click, so the next link's launch cannot be
        // mixed up with it.
        val pages = links.map { it.onClick(content); shadowOf(splash).nextStartedActivity }
        assertEquals(listOf("agreement.html", "policy.html"), pages.map { it.getStringExtra("url")!!.substringAfterLast('/') })
        assertEquals(WebViewActivity::class.java.name, pages[0].component!!.className)

        // Accepting stores the flag, and the splash then moves on to login.
        tap(popup(R.id.rtv_ok)!!)
        assertTrue(DataStoreUtil.readBooleanBlock("is_app_agreement", false))
        assertEquals(LoginActivity::class.java.name, awaitStarted(splash))
        assertTrue(splash.isFinishing)
        // The device-id callback that comes after the countdown opens no second screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(started(splash))
        // Removed from screens before being destroyed here, so reset does not destroy it a second
        // time.
        screens.removeAt(0).destroy()

        // With a user stored and the flag already set, a second start shows no agreement dialog
        // and goes straight to Home.
        backend.login()
        val again = open<SplashActivity>()
        assertNull(popup<View>(R.id.rtv_ok))
        assertEquals(HomeActivity::class.java.name, awaitStarted(again))
    }

    @Test
    fun refusingTheAgreementClosesTheApp() {
        val splash = open<SplashActivity>()
        // Refusing leaves the flag unset and starts no screen.
        tap(popup(R.id.tv_finish)!!)
        assertTrue(splash.isFinishing)
        assertFalse(DataStoreUtil.readBooleanBlock("is_app_agreement", false))
        assertNull(started(splash))
    }

    @Test
    fun smsLoginWithCountdownStoresTheUserAndOpensHome() {
        val screen = login()
        val mobile = "13912345678"
        screen.view<EditText>(R.id.et_phone).setText(mobile)
        val sms = screen.view<TextView>(R.id.rtv_sms)
        tap(sms)
        // The text changes once the code request succeeds and the countdown starts; while it
        // counts down, the button cannot be clicked.
        awaitUntil { sms.text == "59后重新发送" }
        assertFalse(sms.isClickable)
        // The code is read from the test server's record for this number, as a user would read it
        // from the SMS.
        screen.view<EditText>(R.id.et_code).setText(backend.server.lastCaptcha(mobile))
        screen.view<CheckBox>(R.id.cb_agree).isChecked = true
        tap(screen.view(R.id.rtv_login))
        assertEquals(HomeActivity::class.java.name, awaitStarted(screen))
        assertEquals(mobile, User.instance.userModel()!!.mobile)
    }

    @Test
    fun loginRefusesAMissingAgreementPhoneOrCodeAndAWrongCode() {
        val screen = login()
        val phone = screen.view<EditText>(R.id.et_phone)
        val code = screen.view<EditText>(R.id.et_code)
        val button = screen.view<View>(R.id.rtv_login)
        fun refused(toast: String) {
            tap(button)
            awaitUntil { ShadowToast.getTextOfLatestToast() == toast }
        }
        // Each cause of refusal is fixed before the next tap, so the checks are reached in order:
        // agreement, missing phone, phone format, missing code, then the server's answer to a
        // wrong code.
        refused("请先同意协议后操作")
        screen.view<CheckBox>(R.id.cb_agree).isChecked = true
        refused("请输入手机号！")
        phone.setText("1234")
        refused("请输入正确的手机号码！")
        phone.setText("13800000001")
        refused("请输入验证码！")
        code.setText("000000")
        refused("验证码错误或已过期")
        assertNull(started(screen))
        // No screen was started and no token was stored.
        assertNull(User.instance.authorization())
    }

    @Test
    fun oneClickLoginWithTheSimNumber() {
        // The test number is set before the helper is configured and the screen is opened, so the
        // screen comes up offering one-click login.
        PhoneNumberAuthHelper.setTestNumber("13800000001")
        AliAuthHelper.getInstance().initConfig()
        val screen = login()
        val button = screen.view<TextView>(R.id.rtv_login)
        assertEquals("本机号码一键登录", button.text)
        // The button must be visible and laid out wider than it is tall.
        assertTrue(button.isShown && button.width > button.height)
        screen.view<CheckBox>(R.id.cb_agree).isChecked = true
        tap(button)
        assertEquals(HomeActivity::class.java.name, awaitStarted(screen))
        // The server's user for this number has id 1.
        assertEquals(1, User.instance.userId())
    }

    @Test
    fun oneClickLoginFallsBackToSmsWhenTheNumberCannotBeRead() {
        PhoneNumberAuthHelper.setTestNumber("13800000001")
        AliAuthHelper.getInstance().initConfig()
        val screen = login()
        // Cleared only after the screen has offered one-click login, so reading the number fails
        // at tap time.
        PhoneNumberAuthHelper.setTestNumber(null)
        screen.view<CheckBox>(R.id.cb_agree).isChecked = true
        tap(screen.view(R.id.rtv_login))
        // The screen falls back to the SMS form: the button's text changes and the code row
        // becomes visible.
        assertEquals("登录", screen.view<TextView>(R.id.rtv_login).text)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.linear_code).visibility)
        assertNull(started(screen))
    }

    @Test
    fun wechatAndQqLoginCreateTheirUsers() {
        // The WeChat name has nine characters and is expected back with eight, so a social login
        // name is cut to eight characters.
        UMShareAPI.setTestUser(SHARE_MEDIA.WEIXIN, mapOf("openid" to "wx-7", "name" to "微信里的长长名字呀", "gender" to "女"))
        UMShareAPI.setTestUser(SHARE_MEDIA.QQ, mapOf("openid" to "qq-7", "name" to "企鹅", "gender" to "男"))
        for ((icon, name) in listOf(R.id.iv_login_wechat to "微信里的长长名字", R.id.iv_login_qq to "企鹅")) {
            val screen = login()
            screen.view<CheckBox>(R.id.cb_agree).isChecked = true
            tap(screen.view(icon))
            assertEquals(HomeActivity::class.java.name, awaitStarted(screen))
            assertEquals(name, User.instance.nickname())
            // Cleared so the second pass logs in afresh instead of reusing the first user.
            User.instance.clearUser()
        }
    }

    /** The installed version; Blankj's Utils keeps the first test's application unless told the current one. */
    private fun version(name: String) {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // Sets the version that the package manager reports for the app.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = name
    }

    @Test
    fun newerVersionPromptsAndTheDownloadOpensTheInstaller() {
        // Clears the stored flag that limits the prompt, so it may show in this test.
        DataStoreUtil.writeBooleanBlock("isOpenUpdateDialog", false)
        version("1.0.0")
        val screen = login()
        awaitUntil { popup<View>(R.id.tv_update) != null }
        // The server offers 1.0.1 while the installed version is 1.0.0.
        assertEquals("发现新版本 1.0.1", popup<TextView>(R.id.tv_title)!!.text)
        assertEquals(View.VISIBLE, popup<View>(R.id.img_close)!!.visibility)
        tap(popup(R.id.tv_update)!!)
        var install: Intent? = null
        // Polls for the install intent and keeps it once it appears, because the download finishes
        // asynchronously.
        awaitUntil { shadowOf(screen).nextStartedActivity?.also { install = it } != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    @Test
    fun updatePromptShowsOnceADayUnlessForced() {
        DataStoreUtil.writeBooleanBlock("isOpenUpdateDialog", false)
        val screen = login()
        fun prompt(optionalFor: String) = UpgradeDialog(screen).apply {
            // Each call builds a new dialog for version 1.0.2 with one version in its list,
            // passing true to pushData.
            pushData(UpdateModel("1.0.2", listOf(optionalFor), backend.server.url() + "files/app.apk", "新版本", "内容"), true)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(prompt("1.0.1").isShowing)
        // A second prompt with the same list is not shown once the first one has been shown.
        assertFalse(prompt("1.0.1").isShowing)
        // With 1.0.0 in the list, the prompt shows again on the same day and hides its close
        // button.
        val forced = prompt("1.0.0")
        assertTrue(forced.isShowing)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.img_close).visibility)
    }

    @Test
    fun homePopupShowsTheAdAndATapOpensItsPage() {
        backend.login()
        val home = open<HomeActivity>()
        // The ad image sits somewhere inside the banner, so the search goes down the view tree to
        // the first ShapeableImageView.
        fun View.image(): View? = this as? ShapeableImageView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.image() }
        // Waits until the banner has bound an image.
        awaitUntil { popup<View>(R.id.banner)?.image() != null }
        tap(popup<View>(R.id.banner)!!.image()!!)
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The ad's page opens in the web screen, with a URL ending in the ad's file.
        assertTrue(page.getStringExtra("url")!!.endsWith("/files/pop_1.png"))
    }

    @Test
    fun homeTabsSwitchAndTheDrawerRowsOpenTheirScreens() {
        backend.login()
        val home = open<HomeActivity>()
        tap(home.view(R.id.tab_mine))
        val tabs = home.supportFragmentManager
        // Choosing the mine tab hides the recommend fragment rather than removing it.
        assertTrue(tabs.findFragmentByTag("CenterFragment")!!.isVisible && tabs.findFragmentByTag("RecommendFragment")!!.isHidden)
        val rows = mapOf(R.id.tv_wallet to WalletActivity::class, R.id.tv_task to TaskActivity::class, R.id.tv_super_bag to EventActivity::class,
            R.id.tv_conversion_code to ConversionCodeActivity::class, R.id.linear_feedback to FeedbackActivity::class)
        // started consumes each intent, so every row is checked against its own launch.
        rows.forEach { (row, screen) -> tap(home.view(row)); assertEquals(screen.java.name, started(home)) }
    }
}
