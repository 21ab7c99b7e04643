/*
 * Puts a CyroVoBanner with three text pages and a dot indicator into StatusPageActivity. It then
 * advances the main looper clock to check automatic paging, wrap-around, the indicator index and
 * click reporting. TextBannerAdapter builds full-size TextView pages and binds each string into
 * one.
 */
package com.cyrovo.lib_core

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrovo.lib_core.widget.banner.CyroVoBanner
import com.cyrovo.lib_core.widget.banner.adapter.CyroVoBannerAdapter
import com.cyrovo.lib_core.widget.dot.CyroVoDotView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Each holder wraps a TextView with MATCH_PARENT (-1) width and height.
 */
class TextBannerAdapter(items: List<String>) : CyroVoBannerAdapter<String, RecyclerView.ViewHolder>(items) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}

    override fun onBindView(holder: RecyclerView.ViewHolder, data: String, position: Int, size: Int) {
        (holder.itemView as TextView).text = data
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class BannerTest {

    @Test
    fun pagesLoopOnTheirOwnMoveTheIndicatorAndReportClicks() {
        val activity = Robolectric.buildActivity(StatusPageActivity::class.java).setup().get()
        val banner = CyroVoBanner<String, TextBannerAdapter>(activity)
        val dots = CyroVoDotView(activity)
        // The banner is match_parent wide and 300 px tall, so its pages get a real size to lay
        // out.
        activity.findViewById<ViewGroup>(android.R.id.content).apply { addView(banner, -1, 300); addView(dots) }
        val clicks = mutableListOf<String>()
        // The listener records data followed by its position, for example "甲0".
        val adapter = TextBannerAdapter(listOf("甲", "乙", "丙")).apply { setOnBannerListener { data, position -> clicks.add("$data$position") } }
        banner.addBannerLifecycleObserver(activity).bindingIndicator(dots, 3)
        banner.setAdapter(adapter)
        ShadowLooper.idleMainLooper()
        // Reaches the RecyclerView that ViewPager2 keeps as its first child, to look up pages by
        // adapter position.
        val pages = (banner.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        // Reads the text of the page at the banner's current item.
        fun shown() = (pages.findViewHolderForAdapterPosition(banner.getCurrentItem())!!.itemView as TextView).text.toString()
        assertEquals(3, dots.getTotal())
        assertEquals("甲", shown())

        // After four seconds of looper time the banner has moved on to the second item and the
        // indicator follows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("乙", shown())
        assertEquals(1, dots.getCurrentIndex())

        // Seven more seconds bring the banner back to the first item. The current item is now
        // adapter position 1 while the dot index is 0, so pager positions are not the data
        // indices.
        repeat(2) { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("甲", shown())
        assertEquals(0, dots.getCurrentIndex())
        assertEquals(1, banner.getCurrentItem())

        // The click reports the data index 0, not the pager position 1.
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem())!!.itemView.performClick()
        assertEquals(listOf("甲0"), clicks)
    }
}
