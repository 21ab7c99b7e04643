/*
 * A Robolectric test of the home feed's paging, using a seed in which every episode is free. The
 * seed is rewritten while the test class is being constructed, before BackendRule starts the
 * backend. The test swipes to the last item of each page and checks the item count: 10, then 13,
 * and no further growth. A pull-to-refresh then resets the feed to 10, and paging works again from
 * there.
 */
package com.jalnotra.loveplatform.fragment

import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.HomeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RecommendFragmentPagingTest {
    init {
        // every episode free: the feed then holds 13 episodes, a page of 10 and one of 3
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        // Sets pay to 0 on every chapter of every story.
        seed["stories"].asJsonArray.forEach { s -> s.asJsonObject["chapters"].asJsonArray.forEach { it.asJsonObject.addProperty("pay", 0) } }
        // The rewritten seed goes to a temp file deleted when the JVM exits; backend.seed points
        // the backend at it.
        System.setProperty("backend.seed", File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }.path)
    }

    @get:Rule val backend = BackendRule()

    @After
    fun plainSeed() { System.clearProperty("backend.seed") }

    /**
     * Scrolls with animation and then advances the looper 2 seconds, so the page change callbacks
     * that trigger load-more have run.
     */
    private fun swipeTo(pager: ViewPager2, item: Int) {
        pager.setCurrentItem(item, true)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    @Test
    fun theLastEpisodeLoadsTheNextPageTheLastPageEndsItAndAPullStartsOver() {
        backend.login()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        awaitUntil { pager.adapter!!.itemCount == 10 }
        // Reaching item 9, the last of the first page, loads the second page of 3.
        swipeTo(pager, 9)
        awaitUntil { pager.adapter!!.itemCount == 13 }
        swipeTo(pager, 12)
        // Reaching item 12 loads nothing more, because the page of 3 was the last.
        assertEquals(13, pager.adapter!!.itemCount)
        swipeTo(pager, 0)
        home.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The refresh replaces the list with the first page only.
        awaitUntil { pager.adapter!!.itemCount == 10 }
        swipeTo(pager, 9)
        awaitUntil { pager.adapter!!.itemCount == 13 }
    }
}
