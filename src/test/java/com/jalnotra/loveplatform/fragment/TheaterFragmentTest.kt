/*
 * Robolectric tests for the theater tab of HomeActivity: coins, category tabs, the banner,
 * category paging and opening a cover in PlayletActivity. Each test builds Home, clicks
 * tab_theater, waits for TheaterFragment's view and then for its category pages to load. The
 * intent that opens PlayletActivity is checked through its int extras. Every test ends by taking
 * the activity through pause, stop and destroy. The last test empties the running backend's
 * category list before Home is built.
 */
package com.jalnotra.loveplatform.fragment

import android.content.Intent
import backend.Backend
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.cyrovo.lib_core.widget.banner.CyroVoBanner
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.crashesDuring
import com.jalnotra.loveplatform.activity.HomeActivity
import com.jalnotra.loveplatform.activity.PlayletActivity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.jalnotra.lib_service.net.AppRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TheaterFragmentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theaterTabShowsCoinsCategoriesAndOpensACoverAtItsFirstEpisode() {
        backend.login()
        val app = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = app.get()
        home.findViewById<android.view.View>(R.id.tab_theater).performClick()
        // The theater fragment is added under the tag TheaterFragment once its tab is clicked.
        awaitUntil { home.supportFragmentManager.findFragmentByTag("TheaterFragment")?.view != null }
        val root = home.supportFragmentManager.findFragmentByTag("TheaterFragment")!!.requireView()
        // The coin balance and the 3 category tabs both come from the backend.
        awaitUntil { root.findViewById<TextView>(R.id.coin).text == "200" && root.findViewById<TabLayout>(R.id.tab_layout).tabCount == 3 }
        awaitUntil { root.findViewById<CyroVoBanner<*, *>>(R.id.banner).getRealCount() == 2 }
        // Tab 1 is the second category.
        assertEquals("古风", root.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.text)
        // Category pages are in the activity's fragment manager; the first one belongs to the tab
        // shown by default.
        val page = home.supportFragmentManager.fragments.filterIsInstance<TheaterCategoryListFragment>().first()
        awaitUntil { page.binding.recyclerView.childCount > 0 }
        page.binding.recyclerView.getChildAt(0).performClick()
        var started: Intent? = null
        awaitUntil { shadowOf(home).nextStartedActivity?.also { started = it }?.component?.className == PlayletActivity::class.java.name }
        // The first cover opens at episode 1 with 1011 as arg2.
        assertEquals(listOf(1, 1011, 1), listOf("arg1", "arg2", "arg3").map { started!!.getIntExtra(it, 0) })
        // Takes the activity from resumed through to destroyed.
        app.pause().stop().destroy()
    }

    @Test
    fun aCategoryEndsAfterItsLastPageAndACoverReopensWhereTheUserLeftOff() {
        backend.login()
        // Calling this before Home opens records where the user stopped in story 4, at 4013.
        runBlocking { AppRepository.getLastStoryChapterNode(4, 1, 4013) }
        val app = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = app.get()
        home.findViewById<android.view.View>(R.id.tab_theater).performClick()
        awaitUntil { home.supportFragmentManager.fragments.filterIsInstance<TheaterFragment>().any { it.view != null && it.binding.tabLayout.tabCount == 3 } }
        // Selects the second category, whose page holds story 4.
        home.supportFragmentManager.fragments.filterIsInstance<TheaterFragment>().first().binding.tabLayout.getTabAt(1)!!.select()
        lateinit var page: TheaterCategoryListFragment
        // Waits for the page whose data contains story 4, since more than one category page can be
        // attached.
        awaitUntil {
            home.supportFragmentManager.fragments.filterIsInstance<TheaterCategoryListFragment>()
                .firstOrNull { f -> f.view != null && f.adapter.data.any { it.id == 4 } }?.also { page = it } != null
        }
        // Forces a load-more; the category holds no further page, so its status ends.
        page.adapter.loadMoreModule.loadMoreToLoading()
        awaitUntil { page.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // The category holds only stories 3 and 4.
        assertEquals(listOf(3, 4), page.adapter.data.map { it.id })
        // Advances a second before the row is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var started: Intent? = null
        awaitUntil { shadowOf(home).nextStartedActivity?.also { started = it }?.component?.className == PlayletActivity::class.java.name }
        // Story 4 reopens at 4013 (arg2), with 4 as arg3 and arg6 and 401 as arg7.
        assertEquals(listOf(1, 4013, 4, 4, 401), listOf("arg1", "arg2", "arg3", "arg6", "arg7").map { started!!.getIntExtra(it, 0) })
        app.pause().stop().destroy()
    }

    @Test
    fun anEmptyCategoryListLeavesTheTheaterWithoutTabs() {
        backend.login()
        // Reads the running backend's private st field by reflection.
        val st = Backend::class.java.getDeclaredField("st").apply { isAccessible = true }.get(backend.server)
        (st.javaClass.getDeclaredField("categories").apply { isAccessible = true }.get(st) as MutableList<*>).clear()
        val app = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = app.get()
        home.findViewById<android.view.View>(R.id.tab_theater).performClick()
        fun theater() = home.supportFragmentManager.fragments.filterIsInstance<TheaterFragment>().firstOrNull { it.view != null }
        assertEquals(emptyList<Throwable>(), crashesDuring {
            // Waits until the view model's category LiveData holds a value, which can be an empty
            // list.
            awaitUntil { theater()?.viewModel?.storyCategoryFindListMuLd?.value != null }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        })
        // With no categories the theater shows no tabs.
        assertEquals(0, theater()!!.binding.tabLayout.tabCount)
        app.pause().stop().destroy()
    }
}
