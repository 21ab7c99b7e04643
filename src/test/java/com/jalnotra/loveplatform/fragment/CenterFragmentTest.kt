/*
 * Opens the home screen's mine tab and checks the profile fragment. It shows the user name, bio
 * and 200 coins, plus the first followed drama with its title, chapter count and progress. Tapping
 * that drama starts PlayletActivity with 1 under arg3, and the activity is torn down at the end.
 */
package com.jalnotra.loveplatform.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CenterFragmentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun centerTabShowsTheProfileAndTheFollowedDramas() {
        backend.login()
        val app = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = app.get()
        home.findViewById<View>(R.id.tab_mine).performClick()
        // Matches only fragments whose view exists, so a detached instance of the same class is
        // skipped.
        fun <T : Fragment> fragment(c: Class<T>) = home.supportFragmentManager.fragments.filterIsInstance(c).firstOrNull { it.view != null }
        awaitUntil { fragment(CenterFragment::class.java)?.binding?.tvUsername?.text == "追剧小能手" }
        val center = fragment(CenterFragment::class.java)!!.binding
        assertEquals(listOf("每天都在追剧", "200"), listOf(center.tvProfile.text, center.coin.text).map { it.toString() })
        // The followed list loads after the profile, so the wait is for at least one laid-out row.
        awaitUntil { (fragment(BingeWatchingFragment::class.java)?.binding?.recyclerView?.childCount ?: 0) > 0 }
        fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
        val item = fragment(BingeWatchingFragment::class.java)!!.binding.recyclerView.getChildAt(0)
        assertEquals(listOf("重生之都市逆袭", "更新至4集", "已看0章"), listOf(R.id.tv_title, R.id.tv_chapter_num, R.id.tv_watch_progress).map { text(item, it) })
        // Advances the main looper one second before the click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        item.performClick()
        awaitUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == PlayletActivity::class.java.name }
        assertEquals(1, shadowOf(home).nextStartedActivity.getIntExtra("arg3", 0))
        // Pauses, stops and destroys the home screen at the end.
        app.pause().stop().destroy()
    }
}
