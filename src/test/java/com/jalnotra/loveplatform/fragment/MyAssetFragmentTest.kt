/*
 * A Robolectric test that walks the three asset pages in the wallet screen and opens an item's
 * detail popup. WalletActivity's outer pager is moved to page 1, where a MyAssetFragment with its
 * own inner pager appears. For each page index the test switches the inner pager and reads the
 * first row's tv_money_num. Both pagers attach their fragments lazily, so every step waits with
 * awaitUntil before it reads a view.
 */
package com.jalnotra.loveplatform.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.WalletActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MyAssetFragmentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun assetTabsListGiftsPropsAndTicketsAndAnItemOpensItsDetail() {
        backend.login()
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        // Page 1 of the wallet's pager is where MyAssetFragment shows up.
        activity.findViewById<ViewPager2>(R.id.view_pager2).currentItem = 1
        val pages = listOf(AssetGiftListFragment::class, AssetPropsListFragment::class, AssetMovieListFragment::class)
        // Returns null until a fragment of that page's class exists and has a view.
        fun list(page: Int) = activity.supportFragmentManager.fragments.firstOrNull { pages[page].isInstance(it) }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        // MyAssetFragment is re-found on each pass, because the test only relies on it having a
        // view at the moment the pager is switched.
        val names = pages.indices.map { page ->
            awaitUntil { activity.supportFragmentManager.fragments.any { it is MyAssetFragment && it.view != null } }
            activity.supportFragmentManager.fragments.first { it is MyAssetFragment }.requireView().findViewById<ViewPager2>(R.id.view_pager2).currentItem = page
            awaitUntil { list(page)?.findViewHolderForAdapterPosition(0) != null }
            list(page)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_money_num).text.toString()
        }
        // Each page's first row shows its item name in tv_money_num, in gift, prop and ticket
        // order.
        assertEquals(listOf("玫瑰", "加速卡", "凤鸣九天影券"), names)
        // well past the click times other tests leave in the static DoubleClickUtil
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        list(0)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Lets the click's popup be shown before it is read.
        ShadowLooper.idleMainLooper()
        val detail = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("玫瑰", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        // The gift's detail popup shows its count as x3.
        assertEquals("x3", detail.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
