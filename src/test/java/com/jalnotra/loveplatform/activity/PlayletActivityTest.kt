/*
 * Robolectric test of PlayletActivity's playback, reading the global GSYVideoManager to see
 * whether a video is playing. The screen is opened the way Home opens it. The test steps the
 * activity controller through pause, resume and recreate, and uses openEpisodes to show the
 * episode sheet and pick a row from it.
 */
package com.jalnotra.loveplatform.activity

import android.view.View
import android.widget.TextView
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.SelectPlayetEpisodesBottomSheet
import com.jalnotra.loveplatform.fragment.EpisodesListFragment
import com.jalnotra.loveplatform.fragment.openEpisodes
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PlayletActivityTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun playsTheEpisodeFollowsTheLifecycleAndReloadsAPickedOne() {
        backend.login()
        val screen = openPlaylet()
        val player = screen.get().findViewById<View>(R.id.gsy_player)
        // Waits both for the first episode's label and for playback to start.
        awaitUntil { player.findViewById<TextView>(R.id.tv_video_episodes).text == "第1集 / 共6集" && GSYVideoManager.instance().isPlaying }
        screen.pause()
        // Pausing the screen must stop the shared player at once, without any wait.
        assertFalse(GSYVideoManager.instance().isPlaying)
        screen.resume()
        awaitUntil { GSYVideoManager.instance().isPlaying }
        // Position 1 in the sheet is the second episode, so the label should move to episode 2.
        screen.get().openEpisodes(player).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitUntil { player.findViewById<TextView>(R.id.tv_video_episodes).text == "第2集 / 共6集" && GSYVideoManager.instance().isPlaying }
        screen.get().openEpisodes(player)
        // The sheet is left open across recreation; the restored sheet is found by its tag and
        // must rebuild a list page holding four items.
        screen.recreate()
        awaitUntil {
            val sheet = screen.get().supportFragmentManager.findFragmentByTag("SelectPlayetEpisodesBottomSheet") as SelectPlayetEpisodesBottomSheet
            sheet.childFragmentManager.fragments.filterIsInstance<EpisodesListFragment>().any { it.view != null && it.binding.recyclerView.adapter?.itemCount == 4 }
        }
    }
}

/** Opens episode 1 of drama 1 in PlayletActivity through its start helper, from Home as its callers do. */
private fun openPlaylet(): ActivityController<PlayletActivity> {
    // Home serves only to start the intent; PlayletActivity is then built from the intent it
    // started.
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    PlayletActivity.start(home, 1, 1011, 1, "重生之都市逆袭", "1", 6, 101)
    return Robolectric.buildActivity(PlayletActivity::class.java, shadowOf(home).nextStartedActivity).setup()
}
