/*
 * Robolectric tests for the episode picker sheet opened from the feed player: how its grid marks
 * the current and locked episodes, the auto-pay checkbox, and the pay dialog's fallback when the
 * balance is short. Each test opens Home through openFeedPage and the sheet through openEpisodes.
 * Locked episodes are paid in a popup window read through Robolectric's shadow application. The
 * auto-pay flag lives in DataStoreUtil and outlives a single test, so it is reset after each one.
 */
package com.jalnotra.loveplatform.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.WalletDarkActivity
import com.jalnotra.loveplatform.dialog.SelectPlayetEpisodesBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EpisodesListFragmentTest {
    @get:Rule val backend = BackendRule()

    /**
     * CHAPTER_AUTO_PAY is persisted through DataStoreUtil, so without this reset a test that ticks
     * it would change how later tests pay.
     */
    @After
    fun autoPayOff() = DataStoreUtil.writeBooleanBlock("CHAPTER_AUTO_PAY", false)

    /**
     * The most recently shown popup window's content, which is where the pay dialog is shown.
     */
    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Reads the signed-in user's coin balance straight from the backend.
     */
    private fun coins() = runBlocking { AppRepository.getUserData().data!!.coin }

    @Test
    fun theCurrentEpisodeAndTheLockedOnesAreMarkedInTabsOf20() {
        backend.login()
        val page = openFeedPage()
        val screen = page.context as FragmentActivity
        val grid = screen.openEpisodes(page)
        val sheet = screen.supportFragmentManager.findFragmentByTag("SelectPlayetEpisodesBottomSheet") as SelectPlayetEpisodesBottomSheet
        // With 4 episodes the first tab covers all of them, so its label is 1-4.
        assertEquals("1-4", sheet.binding.tabLayout.getTabAt(0)!!.text)
        // Only row 0, the episode being played, shows the play flag.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), (0..3).map { grid.row(it).findViewById<View>(R.id.ll_play_flag).visibility })
        // Rows 2 and 3 show the lock icon; rows 0 and 1 are free.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), (0..3).map { grid.row(it).findViewById<View>(R.id.ico_unlock).visibility })
        assertEquals("2", grid.row(1).findViewById<TextView>(R.id.tv_num).text)
        // The grid pages are not in the activity's fragment manager, so they belong to the sheet.
        assertTrue(screen.supportFragmentManager.fragments.none { it is EpisodesListFragment })
    }

    @Test
    fun theAutoPayBoxIsStoredAndThenALockedEpisodeIsPaidWithoutAsking() {
        backend.login()
        val player = openFeedPage()
        val screen = player.context as FragmentActivity
        // Opening locked row 2 shows the pay popup; it is used here only to tick the auto-pay box.
        screen.openEpisodes(player).row(2).performClick()
        ShadowLooper.idleMainLooper()
        popup().findViewById<CheckBox>(R.id.cb_pay).performClick()
        assertTrue(DataStoreUtil.readBooleanBlock("CHAPTER_AUTO_PAY", false))
        // With auto-pay stored, locked row 3 starts episode 4 with no popup.
        screen.openEpisodes(player).row(3).performClick()
        assertEquals(4, screen.startedEpisode())
        // Only the episode in row 3 was paid: 200 coins minus 30 leaves 170.
        assertEquals(170, coins())
    }

    @Test
    fun aShortBalanceFallsBackToTheDialogWhoseRechargeOpensTheWallet() {
        // Auto-pay is already on, yet the popup still appears because this second account's
        // balance is short.
        DataStoreUtil.writeBooleanBlock("CHAPTER_AUTO_PAY", true)
        backend.login("13800000002")
        val page = openFeedPage()
        val screen = page.context as FragmentActivity
        screen.openEpisodes(page).row(2).performClick()
        // The popup is ready once its coin total reads 0.
        awaitUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<TextView>(R.id.tv_star_coin_total)?.text == "0" }
        popup().findViewById<View>(R.id.tv_pay_btn).performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "余额不足，请先充值" }
        popup().findViewById<View>(R.id.tv_recharge_btn).performClick()
        // Recharge starts WalletDarkActivity from the feed activity.
        assertEquals(WalletDarkActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
