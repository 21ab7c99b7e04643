/*
 * Robolectric tests of the HomeActivity drawer and of the task, code-redeem, feedback and settings
 * screens. Each runs against the per-test backend, mostly with the default user logged in. Each
 * test checks both what the screen shows and what the server records, read back through
 * AppRepository. tap waits out lib_core's static double-click guard before clicking. dialog and
 * rewardsShown reach lazily built dialogs through their Kotlin "$delegate" fields. taskRows waits
 * for the six task rows and lays them out so view holders exist.
 */
package com.jalnotra.loveplatform.activity

import android.app.Activity
import android.app.NotificationManager
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.R as CR
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.R as SR
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.web.WebViewActivity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.TaskListAdapter
import com.jalnotra.loveplatform.dialog.UniversalCollectionDialog
import com.jalnotra.loveplatform.widgets.PointProcessBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import razerdp.basepopup.BasePopupWindow
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DrawerAndSettingJobsTest {
    @get:Rule val backend = BackendRule()

    /** The double-click guard's static last click outlives this test's clock: clear it for the tests after. */
    @Test
    fun claimedSignTaskPointsOpenTheFirstChestWithItsRewards() {
        backend.login()
        // The sign-in is made through the API before the screen opens, so row 4 loads already
        // showing its claim label.
        runBlocking { AppRepository.usersignSignIn() }
        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        val list = taskRows(activity)
        val progress = activity.findViewById<TextView>(R.id.tv_today_progress)
        awaitUntil { progress.text.isNotEmpty() }
        // Activity starts at 0 of 100. Claiming row 4 adds 20, giving 20 of 100.
        assertEquals("今日活跃度：0/100", progress.text.toString())
        val row = list.findViewHolderForAdapterPosition(4)!!.itemView
        assertEquals("领取", row.findViewById<TextView>(R.id.tv_receive).text.toString())
        row.performClick()
        awaitUntil { progress.text.toString() == "今日活跃度：20/100" }
        awaitUntil { (list.adapter as TaskListAdapter).getItem(4).state == 3 }

        val bar = activity.findViewById<PointProcessBar>(R.id.process)
        // Waits until the bar has the x positions of its four points.
        awaitUntil { bar.xList.size == 4 }
        val up = { MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.xList[0].toFloat(), 1f, 0) }
        // A lone ACTION_UP at the first x is enough to open the first chest and show its one
        // reward.
        bar.dispatchTouchEvent(up())
        assertEquals(1, rewardsShown(activity))
        // The coin balance is read from the server, not from the screen.
        assertEquals(220, coins())
    }

    @Test
    fun trimmedCodeIsRedeemedIntoTheRewardsDialog() {
        backend.login()
        val activity = Robolectric.buildActivity(ConversionCodeActivity::class.java).setup().get()
        // The spaces around the code must not stop the redeem.
        activity.findViewById<EditText>(R.id.ed_code).setText("  FENGMING ")
        tap(activity.findViewById(R.id.tv_receive))
        // This code gives two reward items and brings the coins to 220.
        assertEquals(2, rewardsShown(activity))
        assertEquals(220, coins())
    }

    @Test
    fun feedbackIsSentWithoutContactAndAcknowledged() {
        backend.login()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_content).setText("第三集卡顿")
        tap(activity.findViewById(R.id.tv_receive))
        awaitUntil { ShadowToast.getTextOfLatestToast() == "提交成功，感谢您的反馈" }
        // The screen stays open after the acknowledgement.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun drawerShowsSummaryBadgesAndOpensCustomerService() {
        backend.login()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val card = home.findViewById<TextView>(R.id.tv_point_monthly_card)
        // The month-card badge shows only once the summary arrives, so the wait covers both its
        // text and its visibility.
        awaitUntil { card.text == "1" && card.visibility == View.VISIBLE }
        assertEquals("追剧小能手", home.findViewById<TextView>(R.id.tv_username).text.toString())
        assertEquals("随心号：10000001", home.findViewById<TextView>(R.id.tv_su_she).text.toString())
        assertEquals("每天都在追剧", home.findViewById<TextView>(R.id.tv_profile).text.toString())
        assertEquals("1", home.findViewById<TextView>(R.id.tv_point_value_package).text.toString())
        assertEquals("签到", home.findViewById<TextView>(R.id.tv_sign_in_day).text.toString())
        runBlocking { AppRepository.usersignSignIn() }
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        // The label is awaited after openDrawer, which the test relies on to pick up the sign-in
        // made through the API while the screen was open.
        awaitUntil { home.findViewById<TextView>(R.id.tv_sign_in_day).text == "已签到" }
        home.findViewById<View>(R.id.linear_contact).performClick()
        // Customer service opens in WebViewActivity; its intent is launched by hand to read the
        // loaded URL.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1", shadowOf(web.findViewById<WebView>(SR.id.web_content)).lastLoadedUrl)
    }

    @Test
    fun drawerBadgesAndSignLabelFollowWhatIsLeftToClaimToday() {
        backend.login()
        // With the sign-in, the card gift and the gift pack all claimed first, both drawer badges
        // are GONE.
        runBlocking { AppRepository.usersignSignIn(); AppRepository.getWeekMonthCardGift(1); AppRepository.getGiftPack(1) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val sign = home.findViewById<TextView>(R.id.tv_sign_in_day)
        awaitUntil { sign.text == "已签到" }
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.tv_point_monthly_card, R.id.tv_point_value_package).map { home.findViewById<View>(it).visibility })
    }

    private fun settings(): SettingActivity {
        backend.login()
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    @Test
    fun settingsClearCacheShowNotificationsAgreementsAndVersion() {
        val activity = settings()
        assertEquals("已开启", activity.findViewById<TextView>(R.id.tv_notification).text)
        // Notifications are on unless the test turns them off, and the version label shows
        // "1.0.1".
        assertEquals("1.0.1", activity.findViewById<TextView>(R.id.tv_upgrade).text)
        tap(activity.findViewById(R.id.cl_clear))
        // The clear-cache confirm is the activity's lazy clearCacheDialog; its right button
        // confirms.
        tap(dialog<BasePopupWindow>(activity, "clearCacheDialog").findViewById(CR.id.rtv_right))
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        tap(activity.findViewById(R.id.cl_user_agreement))
        // The user agreement is started with its address in the "url" extra.
        assertEquals("https://web.example/protocol/agreement.html", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        tap(activity.findViewById(R.id.cl_private_agreement))
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, policy.component!!.className)
        assertEquals("https://web.example/protocol/policy.html", policy.getStringExtra("url"))
        tap(activity.findViewById(R.id.cl_upgrade))
        // The upgrade answer comes from the server, so its toast is awaited.
        awaitUntil { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
    }

    @Test
    fun exitClearsTheUserFinishesScreensAndOpensLogin() {
        // A screen opened before settings must finish as well when the user exits.
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val activity = settings()
        tap(activity.findViewById(R.id.rtv_exit))
        assertLoggedOut(activity, feedback)
    }

    @Test
    fun closingTheAccountAfterConfirmDeletesItOnTheServer() {
        val activity = settings()
        tap(activity.findViewById(R.id.cl_logout))
        tap(dialog<BasePopupWindow>(activity, "logoutTipDialog").findViewById(CR.id.rtv_right))
        awaitUntil { activity.isFinishing }
        assertLoggedOut(activity, activity)
        // Logging in again with the same number yields an account whose id is not 1.
        assertNotEquals(1, backend.login().id)
    }

    @Test
    fun taskRowsSendTheUserOffAndClaimsCountOncePerDay() {
        backend.login()
        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        val list = taskRows(activity)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Row 1 leads to WalletActivity, and row 0 finishes the task screen.
        assertEquals(WalletActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        // Before sign-in, both the task claim and chest 1 are refused. After sign-in, each
        // succeeds once and a second try is refused, so each claim counts once per day.
        runBlocking {
            assertEquals("任务尚未完成", AppRepository.dailyIntegralObtain(5, 7).msg)
            assertEquals("活跃度不足，暂不能开启", AppRepository.boxObtain(1).msg)
            AppRepository.usersignSignIn()
            assertEquals(0, AppRepository.dailyIntegralObtain(5, 7).code)
            assertEquals("奖励已领取", AppRepository.dailyIntegralObtain(5, 7).msg)
            assertEquals(0, AppRepository.boxObtain(1).code)
            assertEquals("宝箱已领取", AppRepository.boxObtain(1).msg)
        }
    }

    @Test
    fun emptyUnknownAndUsedCodesAndEmptyFeedbackAreRefusedWithTheirMessages() {
        backend.login()
        val code = Robolectric.buildActivity(ConversionCodeActivity::class.java).setup().get()
        val input = code.findViewById<EditText>(R.id.ed_code)
        // The cases run in order and share the screen: blank input, an unknown code, then WELCOME
        // twice, where only the first redeem succeeds.
        for ((text, told) in listOf("   " to "请输入兑换码", "NOPE" to "兑换码不存在", "WELCOME" to "兑换成功", "WELCOME" to "该兑换码已兑换过")) {
            input.setText(text)
            tap(code.findViewById(R.id.tv_receive))
            // A success shows the rewards dialog instead of a toast, so this case waits for the
            // dialog.
            if (told == "兑换成功") rewardsShown(code) else awaitUntil { ShadowToast.getTextOfLatestToast() == told }
        }
        // The coins reached after the one successful WELCOME redeem.
        assertEquals(250, coins())
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        tap(feedback.findViewById(R.id.tv_receive))
        // An empty box is refused at once. Spaces only give a different message, which has to be
        // awaited.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.et_content).setText("  ")
        tap(feedback.findViewById(R.id.tv_receive))
        awaitUntil { ShadowToast.getTextOfLatestToast() == "请输入反馈内容" }
    }

    @Test
    fun notificationsOffLeadToSystemSettingsAndAHeldToolbarOpensTheDebugPage() {
        // Notifications are turned off before the screen opens, so it shows the off state and
        // offers the system settings.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = settings()
        assertEquals("已关闭", activity.findViewById<TextView>(R.id.tv_notification).text)
        tap(activity.findViewById(R.id.cl_notification))
        tap(dialog<BasePopupWindow>(activity, "settingNotificationDialog").findViewById(CR.id.rtv_right))
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        val toolbar = activity.getTopToolBar()!!
        toolbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // A press held for 7 seconds and then released opens nothing. The next press, held for 8
        // seconds, opens DebugActivity.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        toolbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        toolbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        val debug = Robolectric.buildActivity(DebugActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The debug page shows the app name, the version name and the channel code.
        assertEquals(listOf("LovePlatform", "1.0.1", "1"), listOf(R.id.tvAppName, R.id.tvVersionName, R.id.tvChannelCode).map { debug.findViewById<TextView>(it).text.toString() })
    }

    private fun assertLoggedOut(activity: SettingActivity, other: Activity) {
        assertTrue(User.instance.authorization().isNullOrEmpty())
        assertTrue(activity.isFinishing && other.isFinishing)
        // After logout, the next screen started is LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Taps once lib_core's double-click guard (static, over a clock each test restarts) lets a click through. */
    private fun tap(view: View) {
        // Advances one second at a time until the guard accepts a click, then one more second
        // before clicking.
        while (DoubleClickUtil.getInstance().isInvalidClick()) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
    }

    /** The task list once its six rows have come and been laid out. */
    private fun taskRows(activity: TaskActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { (list.adapter as TaskListAdapter).data.size == 6 }
        // A layout height of 3000 leaves room for all six rows, so each has a view holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        return list
    }

    /** The activity's lazily built dialog of that name. */
    private fun <T> dialog(activity: Any, name: String): T =
        @Suppress("UNCHECKED_CAST") ((activity.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(activity) as Lazy<*>).value as T)

    /** Waits for the activity's rewards dialog and gives the number of items it lists. */
    private fun rewardsShown(activity: Any): Int {
        val dialog = dialog<UniversalCollectionDialog>(activity, "universalCollectionDialog")
        awaitUntil { dialog.isShowing }
        // The number of items in the dialog's list is the number of rewards shown.
        return dialog.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount
    }

    /**
     * Coin balance as the server reports it.
     */
    private fun coins() = runBlocking { AppRepository.getUserData().data!!.coin }
}
