/*
 * Robolectric tests for the three event tabs of EventActivity, run against a logged-in test
 * backend from BackendRule. Each test first calls open. It launches the activity on one tab, waits
 * for that tab's fragment list and the banner image, and sets button so later steps can read a
 * row's button by position. labels and tap only work after open. The last test also calls
 * AppRepository directly, to check the server's view of claims, card state and coins after the
 * screen has acted.
 */
package com.jalnotra.loveplatform.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.result
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.fragment.DailyRechargeFragment
import com.jalnotra.loveplatform.fragment.SuperBagFragment
import com.jalnotra.loveplatform.fragment.WeeklyMonthCardFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import kotlin.reflect.KClass

/**
 * The tall-screen qualifier gives the list room to lay out every row.
 * findViewHolderForAdapterPosition then finds a holder for each position the tests read; on a
 * short screen, later rows would have no holder and button would throw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class EventActivityTest {
    @get:Rule val backend = BackendRule()

    private lateinit var activity: EventActivity
    /**
     * Set by open. Each call looks the list up again, so it follows the rows after they are
     * rebound by a claim.
     */
    private lateinit var button: (Int) -> TextView

    /** Opens the tab as the drawer does and waits for its rows and its banner; [button] then reads a row's button. */
    private fun open(tab: Int, page: KClass<*>, id: Int, banner: String) {
        backend.login()
        activity = Robolectric.buildActivity(EventActivity::class.java, Intent().putExtra("position", tab)).setup().get()
        // Looks the fragment up again on each call, because it may not be attached yet when
        // polling starts; the result stays null until its view and list exist.
        fun rows() = activity.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        // The list counts as ready when it has at least one item and a bound holder for the last
        // one; for example, three items need a holder at position 2.
        awaitUntil { rows()?.adapter?.itemCount?.let { n -> n > 0 && rows()!!.findViewHolderForAdapterPosition(n - 1) != null } == true }
        button = { rows()!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(id) }
        val img = activity.findViewById<ImageView>(R.id.shape_banner)
        // Idles the main looper on each poll, so the image loader's posted result reaches the view
        // before result is read.
        awaitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); img.result != null }
        assertTrue(img.result!!.request.data.toString().endsWith(banner))
        // Lets pending main-thread work settle, so the first clicks act on a stable screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun labels(n: Int) = (0 until n).map { button(it).text.toString() }

    /**
     * Clicks, polls until the given condition holds, then idles a second so toasts and rebinding
     * after the response are in place.
     */
    private fun tap(row: Int, until: () -> Boolean) {
        button(row).performClick()
        awaitUntil(done = until)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun dailyRechargeClaimsAReachedTierAndSendsAnOpenOneToTheWallet() {
        open(0, DailyRechargeFragment::class, R.id.tv_recharge, "banner_8.png")
        // Only the first tier can be claimed; the other two rows show a different label.
        assertEquals(listOf("领取", "去充值", "去充值"), labels(3))
        tap(0) { button(0).text == "已领取" }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        // A tier that is not yet reached starts the wallet screen instead of making a claim.
        button(1).performClick()
        assertEquals(WalletActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun cardsClaimTheOpenedCardOnce() {
        open(1, WeeklyMonthCardFragment::class, R.id.tv_get, "banner_9.png")
        assertEquals(listOf("领取", "开通"), labels(2))
        tap(0) { button(0).text == "已领取" }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun giftPacksClaimTheFreePackOnce() {
        open(2, SuperBagFragment::class, R.id.tv_buy, "banner_10.png")
        assertEquals(listOf("免费领取", "¥6", "¥30"), labels(3))
        assertEquals(listOf("新人专享", "超值推荐", "豪华尊享"), (0..2).map { (button(it).parent as View).findViewById<TextView>(R.id.tv_show).text.toString() })
        // The first tap on the free pack gives one toast and the second tap on the same row gives
        // another, so the pack is claimed only once.
        tap(0) { ShadowToast.getTextOfLatestToast() == "领取成功" }
        tap(0) { ShadowToast.getTextOfLatestToast() == "已领取" }
    }

    @Test
    fun aClaimIsRefusedTwiceAndAnOfferToBuyGoesToPayWhereTheSdkLeavesItUnpaid() = runBlocking {
        open(1, WeeklyMonthCardFragment::class, R.id.tv_get, "banner_9.png")
        tap(0) { button(0).text == "已领取" }
        // Card 1 was just claimed through the screen, so a direct second claim is refused; card 2
        // was never opened and is refused for that reason.
        assertEquals("已领取", AppRepository.getWeekMonthCardGift(1).msg)
        assertEquals("请先开通该卡", AppRepository.getWeekMonthCardGift(2).msg)
        // Coins are read before the purchase attempt, so the end of the test can show that none
        // moved.
        val coins = AppRepository.getUserData().data!!.coin
        button(1).performClick()
        ShadowLooper.idleMainLooper()
        // The payment choice appears as a popup window and is read from the application's latest
        // one.
        val pay = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        pay.findViewById<View>(R.id.rb_ailipay).performClick()
        pay.findViewById<View>(R.id.tv_pay).performClick()
        fun log() = ShadowLog.getLogsForTag("tutu").joinToString { it.msg }
        // Waits until the payment helper logs a result status under the tag, which happens only
        // after the SDK answers.
        awaitUntil(60) { log().contains("AliPayUtil resultStatus:") }
        // The log must carry the order's goods string and must not carry the 9000 status; on
        // failure the message prints the whole log.
        assertTrue(log(), log().contains("goods+2-12") && !log().contains("resultStatus:9000"))
        // Reads card 2's state from the server after the unpaid attempt.
        assertEquals(3, AppRepository.weekMonthCard().data!!.list!![1].state)
        assertEquals(coins, AppRepository.getUserData().data!!.coin)
    }
}
