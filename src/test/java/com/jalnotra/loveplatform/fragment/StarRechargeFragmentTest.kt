/*
 * A Robolectric test of buying a coin package in WalletDarkActivity with WeChat when WeChat is not
 * installed. The test waits for the 4 packages and the 200-coin balance, advances the clock past
 * the click interval kept by the shared double-click guard, and opens the pay popup from package
 * 1. Tapping pay must end with the not-installed toast and leave the backend's coin balance at
 * 200.
 */
package com.jalnotra.loveplatform.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.WalletDarkActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StarRechargeFragmentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun aPackagePaidWithWechatEndsUnpaidAndAddsNoCoins() {
        backend.login()
        val activity = Robolectric.buildActivity(WalletDarkActivity::class.java).setup().get()
        // Both the package list and the balance come from the backend, so the test waits for 4
        // packages and a balance of 200.
        awaitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 4 && activity.findViewById<TextView>(R.id.tv_star_coin_balance).text == "200" }
        // well past the click times other tests leave in the static DoubleClickUtil
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        // Package 1 opens the pay popup.
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Lets the popup be shown before it is read.
        ShadowLooper.idleMainLooper()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_pay).performClick()
        // Robolectric has no WeChat installed, so the pay ends with this toast.
        awaitUntil { ShadowToast.getTextOfLatestToast() == "未安装微信哦~" }
        // The balance is still 200, so the failed pay added no coins.
        assertEquals(200, runBlocking { AppRepository.getUserData() }.data!!.coin)
    }
}
