package com.jalnotra.loveplatform.fragment

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.HomeActivity
import com.jalnotra.loveplatform.activity.PlayletActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TheaterFragmentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theaterTabShowsCoinsCategoriesAndOpensACoverAtItsFirstEpisode() {
        backend.login()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<android.view.View>(R.id.tab_theater).performClick()
        awaitUntil { home.supportFragmentManager.findFragmentByTag("TheaterFragment")?.view != null }
        val root = home.supportFragmentManager.findFragmentByTag("TheaterFragment")!!.requireView()
        awaitUntil { root.findViewById<TextView>(R.id.coin).text == "200" && root.findViewById<TabLayout>(R.id.tab_layout).tabCount == 3 }
        assertEquals("古风", root.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.text)
        lateinit var grid: RecyclerView
        awaitUntil {
            grid = home.supportFragmentManager.fragments.filterIsInstance<TheaterCategoryListFragment>().first().requireView().findViewById(R.id.recyclerView) ?: return@awaitUntil false
            grid.adapter!!.itemCount > 0 && grid.childCount > 0
        }
        grid.getChildAt(0).performClick()
        var started: Intent? = null
        awaitUntil { shadowOf(home).nextStartedActivity?.also { started = it }?.component?.className == PlayletActivity::class.java.name }
        assertEquals(listOf(1, 1011, 1), listOf("arg1", "arg2", "arg3").map { started!!.getIntExtra(it, 0) })
    }
}
