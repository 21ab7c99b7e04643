/*
 * Checks the wallet screen: the balance, the subscription badge and four ticket packages. Tapping
 * the badge cancels the active subscription, after which the badge can no longer be clicked and
 * the backend reports status 0.
 */
package com.jalnotra.loveplatform.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun walletShowsBalanceAndTicketPackagesAndRefundsTheActiveSubscription() {
        backend.login()
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val coins = activity.findViewById<TextView>(R.id.tv_wallet_num)
        val badge = activity.findViewById<TextView>(R.id.tv_subscribe)
        // The balance and the badge load separately from the package list, so the test waits for
        // each.
        awaitUntil { coins.text == "200" && badge.text == "订阅月卡" }
        awaitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 4 }
        badge.performClick()
        awaitUntil { badge.text == "未订阅" }
        // Once the subscription is gone, the badge loses its click listener.
        assertFalse(badge.hasOnClickListeners())
        assertEquals(0, runBlocking { AppRepository.subscribeInfo() }.data!!.status)
    }
}
