/*
 * Robolectric tests for the home feed's episode pages: playback taps, like and follow, share, and
 * the episode picker's free and paid paths. Each test opens Home on the feed through openFeedPage,
 * which also records the activity in home, and checks results both in the views and in the backend
 * through AppRepository. The file also defines the helpers for opening the episode sheet, reading
 * the PlayletActivity a click started and getting a bound feed page. EpisodesListFragmentTest uses
 * these helpers as well.
 */
package com.jalnotra.loveplatform.fragment

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.HomeActivity
import com.jalnotra.loveplatform.activity.PlayletActivity
import com.jalnotra.loveplatform.await
import com.jalnotra.loveplatform.dialog.SelectPlayetEpisodesBottomSheet
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {
    @get:Rule val backend = BackendRule()
    /**
     * Set by openFeed, so it is valid only after a test has opened the feed.
     */
    private lateinit var home: HomeActivity

    private fun openFeed(position: Int = 0) = openFeedPage(position).also { home = it.context as HomeActivity }

    /**
     * A down and an up at the same point 50 ms apart make one tap; two calls back to back make a
     * double tap.
     */
    private fun touch(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /**
     * True only when the backend answers true for that episode.
     */
    private fun liked(storyChapterId: Int) = runBlocking { AppRepository.getUserStorySupportState(storyChapterId).data == true }

    @Test
    fun feedShowsEpisodesWithServerStateAndATapPlaysOrPauses() {
        backend.login()
        // Following chapter 2 and liking episode 201 before opening page 1 lets the page show
        // server state instead of local state.
        runBlocking { AppRepository.focusChapter(2); AppRepository.support(201, 1) }
        val page = openFeed(1)
        assertEquals("总裁的契约新娘", page.findViewById<TextView>(R.id.vt_story_name).text)
        // Page 1 is the first episode of a three-episode drama.
        assertEquals("第1集 / 共3集", page.findViewById<TextView>(R.id.tv_video_episodes).text)
        awaitUntil { page.findViewById<View>(R.id.btn_like_pressed).isSelected && page.findViewById<View>(R.id.btn_follow_pressed).isSelected }
        assertEquals("已追番", page.findViewById<TextView>(R.id.btn_follow_pressed).text)
        awaitUntil { page.findViewById<ImageView>(R.id.thumbImage).drawable != null }
        touch(page.findViewById(R.id.surface_container))
        // Advances 600 ms after each tap so that it is handled as a single tap and not as the
        // first half of a double tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        awaitUntil { GSYVideoManager.instance().isPlaying }
        // A second single tap pauses the video.
        touch(page.findViewById(R.id.surface_container))
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertFalse(GSYVideoManager.instance().isPlaying)
    }

    @Test
    fun likeButtonTogglesAndDoubleTapOnlyLikes() {
        backend.login()
        val page = openFeed()
        val like = page.findViewById<View>(R.id.btn_like_pressed)
        like.performClick()
        awaitUntil { like.isSelected }
        assertTrue(liked(101))
        like.performClick()
        awaitUntil { !like.isSelected }
        assertFalse(liked(101))
        // The double tap is done twice; because it only likes, the second one leaves episode 101
        // liked instead of toggling it off.
        repeat(2) {
            touch(page.findViewById(R.id.surface_container))
            touch(page.findViewById(R.id.surface_container))
            awaitUntil { like.isSelected }
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        }
        assertTrue(liked(101))
    }

    @Test
    fun followButtonUnfollowsAndFollowsTheDramaAndTheCenterTabShowsIt() {
        backend.login()
        val follow = openFeed().findViewById<TextView>(R.id.btn_follow_pressed)
        // The backend's followed stories for user page 1, as ids.
        val followed = { runBlocking { AppRepository.getUserStories(1).data!!.list!!.map { it.id } } }
        // The shelf's size once its refresh and load-more have ended: a reload is only asked for while neither runs.
        val shelf = {
            home.supportFragmentManager.fragments.filterIsInstance<BingeWatchingFragment>().firstOrNull { it.view != null }
                ?.takeIf { it.binding.refreshLayout.state == RefreshState.None && (it.adapter.data.isEmpty() || it.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) }
                ?.adapter?.data?.size
        }
        // Switches the bottom tab and lets the main looper run the switch.
        fun tab(id: Int) { home.findViewById<View>(id).performClick(); ShadowLooper.idleMainLooper() }
        tab(R.id.tab_mine)
        // The drama starts followed, so the shelf holds 1 entry.
        await { shelf() == 1 }
        tab(R.id.tab_recommend)
        awaitUntil { follow.text == "已追番" }
        follow.performClick()
        awaitUntil { follow.text == "追番" }
        // Unfollowing removes the drama on the server, and the shelf drops to 0 after the next tab
        // switch.
        assertEquals(emptyList<Int>(), followed())
        tab(R.id.tab_mine)
        await { shelf() == 0 }
        tab(R.id.tab_recommend)
        follow.performClick()
        awaitUntil { follow.text == "已追番" }
        assertEquals(listOf(1), followed())
        tab(R.id.tab_mine)
        await { shelf() == 1 }
    }

    @Test
    fun shareHandsTheDramaToTheShareSheetAndReportsIt() {
        backend.login()
        openFeed().findViewById<View>(R.id.btn_share).performClick()
        lateinit var chooser: Intent
        // Waits for the chooser intent; the share text is inside its EXTRA_INTENT.
        awaitUntil { shadowOf(home).nextStartedActivity?.also { chooser = it } != null }
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text holds the drama name, its intro and a link ending in the APK path.
        assertTrue(text, text.startsWith("重生之都市逆袭\n一朝重生，他要夺回属于自己的一切\nhttp") && text.endsWith("/files/app.apk"))
        // Sharing also completes the daily task of type 5 once.
        awaitUntil { runBlocking { AppRepository.findDailyTasks().data!!.list.first { it.type == 5 }.userFinishTaskNum } == 1 }
    }

    @Test
    fun episodePickerOpensAFreeEpisodeAndUnlocksAPaidOneWithCoins() {
        backend.login()
        val page = openFeed()
        // Row 1 is free, so clicking it starts episode 2 directly.
        home.openEpisodes(page).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, home.startedEpisode())
        // Row 2 is locked, so clicking it shows the pay popup instead.
        home.openEpisodes(page).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val pay = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup shows a balance of 200 and a price of 30.
        awaitUntil { pay.findViewById<TextView>(R.id.tv_star_coin_total).text == "200" }
        assertEquals("30", pay.findViewById<TextView>(R.id.tv_star_num).text)
        pay.findViewById<View>(R.id.tv_pay_btn).performClick()
        assertEquals(3, home.startedEpisode())
        // Paying starts episode 3 and leaves 200 minus 30, that is 170 coins.
        assertEquals(170, runBlocking { AppRepository.getUserData().data!!.coin })
    }
}

/** Taps the player's episodes button and returns the first tab's episode grid once it is filled. */
internal fun FragmentActivity.openEpisodes(player: View): RecyclerView {
    // The sheet is added under the tag SelectPlayetEpisodesBottomSheet, which the polling below
    // looks up.
    player.findViewById<View>(R.id.btn_episode).performClick()
    var grid: RecyclerView? = null
    awaitUntil {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) // lets the sheet's window lay its pages out
        val sheet = supportFragmentManager.findFragmentByTag("SelectPlayetEpisodesBottomSheet") as? SelectPlayetEpisodesBottomSheet
        // A ViewPager2's first child is its internal RecyclerView; the item at position 0 is the
        // first tab's page.
        val tabs = sheet?.takeIf { it.isAdded }?.binding?.viewPager2?.getChildAt(0) as? RecyclerView
        grid = tabs?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.recyclerView)
        (grid?.adapter?.itemCount ?: 0) > 0
    }
    // The polling ends only once grid holds a non-empty adapter, so the !! cannot fail here.
    return grid!!
}

/** The episode (arg1) of the PlayletActivity this activity starts next. */
internal fun Activity.startedEpisode(): Int {
    lateinit var started: Intent
    // Waits for the next started intent and fails if it is not PlayletActivity.
    awaitUntil { shadowOf(this).nextStartedActivity?.also { started = it } != null }
    assertEquals(PlayletActivity::class.java.name, started.component!!.className)
    return started.getIntExtra("arg1", 0)
}

/** Opens Home on the feed and returns the bound page at [position]. */
internal fun openFeedPage(position: Int = 0): View {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    val pager = home.findViewById<ViewPager2>(R.id.viewPager)
    awaitUntil { (pager.adapter?.itemCount ?: 0) > 0 }
    // Jumps to the position without animation.
    pager.setCurrentItem(position, false)
    // Advances the looper 100 ms so the pager can bind that page.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    // The pager's internal RecyclerView supplies the bound item view for the position.
    return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
}
