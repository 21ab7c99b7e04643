/*
 * Exercises the story player and its side screens under Robolectric against a backend that
 * BackendRule provides, driving real taps and asserting on view text, adapter contents, coin
 * balances and started intents. Most tests log in, open StoryActivity at a story, chapter and node
 * through launch or start, then wait with awaitUntil for the view model's node to reach a value
 * before tapping. The helpers share two needs. tap waits out DoubleClickUtil's static guard so
 * that back-to-back clicks register, and row lays out a RecyclerView so that its view holders
 * exist before a click. Popups are read from Robolectric's record of the latest PopupWindow, and
 * dialogs are found in fragment managers by tag.
 */
package com.jalnotra.loveplatform.activity

import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyrovo.lib_core.util.DataStoreUtil
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.ActorListAdapter
import com.jalnotra.loveplatform.adapter.CollectionPicListAdapter
import com.jalnotra.loveplatform.adapter.RoleRankAdapter
import com.jalnotra.loveplatform.adapter.UserCallActorHistoryAdapter
import com.jalnotra.loveplatform.adapter.StoryCommentAdapter
import com.jalnotra.loveplatform.adapter.CollectionVideoListAdapter
import com.jalnotra.loveplatform.dialog.CheerActorBottomSheet
import com.jalnotra.loveplatform.dialog.MemoryDialog
import com.jalnotra.loveplatform.dialog.SelectActorBottomSheet
import com.jalnotra.loveplatform.dialog.SelectStoryBottomSheet
import com.jalnotra.loveplatform.fragment.ActorCallFollowFragment
import com.jalnotra.loveplatform.fragment.ActorListFragment
import com.jalnotra.loveplatform.fragment.RoleRankFragment
import com.jalnotra.loveplatform.fragment.UserCallActorHistoryFragment
import com.jalnotra.loveplatform.fragment.ActorRewardFragment
import com.jalnotra.loveplatform.fragment.CollectionPicListFragment
import com.jalnotra.loveplatform.fragment.CollectionVideoListFragment
import com.jalnotra.loveplatform.fragment.FilmListFragment
import com.jalnotra.loveplatform.fragment.SideStoryListFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {
    @get:Rule val backend = BackendRule()

    /**
     * Returns the controller rather than the activity so that callers can recreate the screen;
     * setup() runs the activity through create, start and resume. The extras go out in the order
     * chapter, node, story, unlike the parameter order.
     */
    private fun launch(story: Int, chapter: Int, node: Int): ActivityController<StoryActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoryActivity::class.java)
            .putExtra("arg1", chapter).putExtra("arg2", node).putExtra("arg3", story)
        return Robolectric.buildActivity(StoryActivity::class.java, intent).setup()
    }

    private fun start(story: Int, chapter: Int, node: Int): StoryActivity = launch(story, chapter, node).get()

    /** Waits out the static double-click guard (a check that passes takes the slot, so wait once more) and clicks. */
    private fun tap(v: View) {
        while (DoubleClickUtil.getInstance().isInvalidClick) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        v.performClick()
    }

    /**
     * Null until the view model has loaded story info, so awaitUntil on a node number also waits
     * out the first load.
     */
    private fun node(a: StoryActivity) = a.viewModel.updateStoryInfoMuLd.value?.chapterNodeId

    /**
     * Fails if no popup has been shown yet, because latestPopupWindow is then null.
     */
    private fun popup(): View = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView

    /**
     * A RecyclerView under Robolectric has no size of its own, so it is measured and laid out at
     * 1000×2000 to bind rows; the !! fails if position i is still off screen.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads the balance from the repository by a blocking call, not from the screen, so the
     * asserts check what the backend charged.
     */
    private fun coins() = runBlocking { AppRepository.getUserData().data!!.coin }

    @Test
    fun playsTextABranchAPaidOptionAndTheVideoThenPaysTheNextChapter() {
        backend.login()
        val a = start(4, 1, 4011)
        val b = a.binding
        // All three conditions are needed: the node, the cast list of two and the follow label
        // each load separately.
        awaitUntil { node(a) == 4011 && b.rvActor.adapter?.itemCount == 2 && b.tvFollow.text == "追番" }
        // The subscriber is registered only around the follow tap, so events.codes holds just what
        // that tap posted.
        val events = PostEvents().also { EventBus.getDefault().register(it) }
        tap(b.tvFollow)
        awaitUntil { b.tvFollow.text == "已追番" }
        EventBus.getDefault().unregister(events)
        assertEquals(listOf(1002), events.codes)
        tap(b.ivBg)
        awaitUntil { node(a) == 4012 }
        // The branch choice arrives as a popup holding a list of two options, not as a view of the
        // activity.
        val options = popup().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, options.adapter!!.itemCount)
        tap(options.row(1))
        // Row 1 jumps from 4012 to 4014, and the option takes the balance to 190.
        awaitUntil { node(a) == 4014 }
        assertEquals(190, coins())
        tap(b.ivBg)
        awaitUntil { node(a) == 4015 }
        assertEquals(View.VISIBLE, b.gsyPlayer.visibility)
        // Runs the clock 16 seconds for the video node, after which a popup with a confirm button
        // is expected.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        awaitUntil { shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow?.contentView?.findViewById<View>(R.id.tv_confirm) != null }
        val pay = popup()
        tap(pay.findViewById(R.id.tv_confirm))
        // Confirming replaces the popup, so the loop waits until the latest popup differs from pay
        // before going on.
        awaitUntil { popup() != pay }
        tap(pay.findViewById(R.id.tv_exchange))
        tap(popup().findViewById(com.cyrovo.lib_core.R.id.rtv_right))
        // Paying for the next chapter takes 20 more coins, from 190 to 170.
        awaitUntil { node(a) == 4021 }
        assertEquals(170, coins())
    }

    @Test
    fun aChapterEndAutoPaysTheNextAndAnOptionTooDearForTheWalletOpensIt() {
        // The auto-pay flag is written before the screen starts and cleared in finally, so a
        // failing assert cannot leave it on for later tests.
        DataStoreUtil.writeBooleanBlock("CHAPTER_AUTO_PAY", true)
        try {
            backend.login()
            val a = start(6, 1, 6012)
            awaitUntil { node(a) == 6012 }
            tap(popup().findViewById<RecyclerView>(R.id.recyclerView).row(1))
            awaitUntil { node(a) == 6021 }
            // With auto-pay on, the option and the next chapter are both charged without any
            // confirm step, leaving 185.
            assertEquals(185, coins())
            // The saved progress must already point at sequence 2, node 6021, which shows that the
            // move to the paid chapter was recorded on the backend.
            val last = runBlocking { AppRepository.userGetStorySpeed(6).data!!.list[0] }
            assertEquals(listOf(2, 6021), listOf(last.lastChapterSeqId, last.lastChapterNodeId))
        } finally {
            DataStoreUtil.writeBooleanBlock("CHAPTER_AUTO_PAY", false)
        }
        // A second account, whose balance is too low for the paid option at row 1.
        backend.login("13900000009")
        val a = start(4, 1, 4012)
        awaitUntil { node(a) == 4012 }
        tap(popup().findViewById<RecyclerView>(R.id.recyclerView).row(1))
        awaitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(WalletActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast())
        // The node stays at 4012, so a refused payment does not advance the story.
        assertEquals(4012, node(a))
    }

    /**
     * Waits until a fragment of type F has a view, then returns the first instance of that type.
     */
    private inline fun <reified F : Fragment> fragment(fm: FragmentManager): F {
        awaitUntil { fm.fragments.any { it is F && it.view != null } }
        return fm.fragments.filterIsInstance<F>().first()
    }

    /** The dialog of class [F] that [fm] shows, under the class name that the screens give it. */
    private inline fun <reified F : Fragment> sheet(fm: FragmentManager): F {
        awaitUntil { fm.findFragmentByTag(F::class.java.simpleName) != null }
        return fm.findFragmentByTag(F::class.java.simpleName) as F
    }

    @Test
    fun theChapterSheetListsSideStoriesAndPaysForALockedChapter() {
        backend.login()
        val a = start(4, 1, 4011)
        awaitUntil { node(a) == 4011 }
        tap(a.binding.tvPickChapter)
        val sheet = sheet<SelectStoryBottomSheet>(a.supportFragmentManager)
        // Both list fragments live in the sheet's child manager, one per page of its pager.
        val films = fragment<FilmListFragment>(sheet.childFragmentManager).binding.recyclerView
        val sides = fragment<SideStoryListFragment>(sheet.childFragmentManager).binding.recyclerView
        awaitUntil { films.adapter!!.itemCount == 2 && sides.adapter!!.itemCount == 1 }
        tap(sides.row(0))
        assertEquals(SideStoryVideoActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Row 1 of the chapter list is locked, so tapping it brings up the exchange popup and then
        // the confirm popup, which charge 20 coins and leave 180.
        tap(films.row(1))
        tap(popup().findViewById(R.id.tv_exchange))
        tap(popup().findViewById(com.cyrovo.lib_core.R.id.rtv_right))
        awaitUntil { node(a) == 4021 }
        assertEquals(180, coins())
    }

    @Test
    fun aSideStoryPlaysTheFreeClipThenUnlocksThePaidOne() {
        backend.login()
        // The first special chapter of story 4 is passed as the screen's only extra.
        val side = runBlocking { AppRepository.extraVideo(4).data!!.specialChapters!![0] }
        val intent = Intent(ApplicationProvider.getApplicationContext(), SideStoryVideoActivity::class.java).putExtra("arg1", side)
        val a = Robolectric.buildActivity(SideStoryVideoActivity::class.java, intent).setup().get()
        // After 15 seconds of the free clip the player is hidden, which leaves the buy button
        // showing.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertEquals(View.GONE, a.binding.gsyPlayer.visibility)
        tap(a.binding.ivDialogBuy)
        awaitUntil { a.binding.gsyPlayer.visibility == View.VISIBLE }
        // Unlocking the paid clip leaves 170 coins.
        assertEquals(170, coins())
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        // After the paid clip the screen finishes itself and reports the new balance under
        // ACTIVITY_RESULT_COIN.
        assertTrue(a.isFinishing)
        assertEquals(170, shadowOf(a).resultIntent.getIntExtra("ACTIVITY_RESULT_COIN", 0))
    }

    @Test
    fun memoriesUnlockAPictureAndAVideoWithCoinsThenOpenTheirGalleries() {
        backend.login()
        val a = start(4, 1, 4011)
        awaitUntil { node(a) == 4011 }
        tap(a.binding.tvMemory)
        awaitUntil { a.supportFragmentManager.findFragmentByTag("MemoryDialog") != null }
        val memory = a.supportFragmentManager.findFragmentByTag("MemoryDialog") as MemoryDialog
        val pics = fragment<CollectionPicListFragment>(memory.childFragmentManager).binding.recyclerView
        awaitUntil { pics.adapter!!.itemCount == 2 }
        // The first tap on a locked item buys it, and isPay turns to 1. Only the second tap opens
        // the viewer, with the full-size URL.
        tap(pics.row(0))
        awaitUntil { (pics.adapter as CollectionPicListAdapter).getItem(0).isPay == 1 }
        tap(pics.row(0))
        assertEquals(listOf(backend.server.url() + "files/pic_9001_full.png"), shadowOf(a).nextStartedActivity.getStringArrayListExtra("arg1"))
        tap(memory.binding.rlTabVideo)
        val videos = fragment<CollectionVideoListFragment>(memory.childFragmentManager).binding.recyclerView
        awaitUntil { videos.adapter?.itemCount == 1 }
        tap(videos.row(0))
        awaitUntil { (videos.adapter as CollectionVideoListAdapter).getItem(0).isPay == 1 }
        tap(videos.row(0))
        assertEquals(backend.server.url() + "files/video_9101_full.mp4", shadowOf(a).nextStartedActivity.getStringExtra("arg1"))
        // Buying the picture and the video leaves 160, as the screen's own counter shows.
        assertEquals("160", a.binding.tvDiamond.text.toString())
    }

    private fun comments(story: Int) = Robolectric.buildActivity(StoryCommentActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), StoryCommentActivity::class.java).putExtra("arg1", story)).setup().get()

    /** A post reloads the list only when no earlier reload is still running: let the clock run until it is done. */
    private fun settled(a: StoryCommentActivity) = awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); a.bindingRefreshLayout().state == RefreshState.None }

    @Test
    fun storyCommentsShowTheStoryTakeACommentAndAReplyAndToggleALike() {
        backend.login()
        val a = comments(1)
        val b = a.binding
        val list = b.includeDefaultList.recyclerView
        val adapter = list.adapter as StoryCommentAdapter
        // The header shows the story name, and the list holds the one comment already stored for
        // story 1.
        awaitUntil { b.tvName.text == "重生之都市逆袭" && adapter.data.size == 1 }
        // Without this wait the next post could find a reload still running, and the list would
        // not pick it up.
        settled(a)
        b.etContent.setText("好看")
        tap(b.rtvSend)
        awaitUntil { adapter.data.size == 2 }
        settled(a)
        // New comments go to the top of the list, so the one just sent is at index 0.
        assertEquals("好看", adapter.data[0].content)
        // Tapping the older comment, now at row 1, makes the next send a reply to it; its reply
        // count then goes from one to two.
        tap(list.row(1))
        b.etContent.setText("同意")
        tap(b.rtvSend)
        awaitUntil { adapter.data[1].storyInfoCommentReplies?.size == 2 }
        tap(list.row(0).findViewById<TextView>(R.id.tv_like))
        // The like button toggles: the first tap sets state 1 and count 1, and the second tap
        // undoes both.
        awaitUntil { adapter.data[0].state == 1 && adapter.data[0].supportNum == 1 }
        tap(list.row(0).findViewById<TextView>(R.id.tv_like))
        awaitUntil { adapter.data[0].state == 0 && adapter.data[0].supportNum == 0 }
    }

    @Test
    fun commentsComeInPagesOfTenAndAreOneTo200Characters() {
        backend.login()
        runBlocking {
            // Ten comments are posted through the repository, so with the stored one there are 11
            // and the list needs a second page.
            repeat(10) { AppRepository.storyInfoCommentByUser("第${it}条", 1) }
            // A comment of 201 characters and a blank comment are both refused with a nonzero
            // code.
            assertNotEquals(0, AppRepository.storyInfoCommentByUser("长".repeat(201), 1).code)
            assertNotEquals(0, AppRepository.storyInfoCommentByUser("  ", 1).code)
        }
        val a = comments(1)
        val adapter = a.binding.includeDefaultList.recyclerView.adapter as StoryCommentAdapter
        awaitUntil { adapter.data.size == 10 }
        // Forces the load-more step, which fetches the 11th comment.
        adapter.loadMoreModule.loadMoreToLoading()
        awaitUntil { adapter.data.size == 11 }
        a.binding.etContent.setText("")
        tap(a.binding.rtvSend)
        // An empty send adds nothing. A 250-character input is sent as 200 characters, with no
        // toast.
        a.binding.etContent.setText("长".repeat(250))
        tap(a.binding.rtvSend)
        awaitUntil { adapter.data[0].content.length == 200 }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    private fun castSheet(a: StoryActivity): RecyclerView {
        awaitUntil { node(a) == 4011 }
        // Opens the cast sheet with a raw ACTION_UP touch on the actor list rather than a click.
        a.binding.rvActor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        awaitUntil { a.supportFragmentManager.findFragmentByTag("SelectActorBottomSheet")?.view != null }
        // Returns only once the sheet's list holds the two actors of story 4.
        return (a.supportFragmentManager.findFragmentByTag("SelectActorBottomSheet") as SelectActorBottomSheet).binding.recyclerView
            .also { cast -> awaitUntil { cast.adapter!!.itemCount == 2 } }
    }

    @Test
    fun tappingTheCastListsTheStorysActorsWithTheirTopSupporter() {
        backend.login()
        val cast = castSheet(start(4, 1, 4011))
        assertEquals("顾辰", cast.row(0).findViewById<TextView>(R.id.tv_actor).text)
        // tv_user_one holds the actor's top supporter.
        assertEquals("苏小糖", cast.row(0).findViewById<TextView>(R.id.tv_user_one).text)
        assertEquals("沈墨", cast.row(1).findViewById<TextView>(R.id.tv_actor).text)
    }

    @Test
    fun cheeringAnActorSpendsAGiftRaisesTheHotValueAndShowsTheTopSupporters() {
        backend.login()
        val a = start(4, 1, 4011)
        tap(castSheet(a).row(0).findViewById(R.id.tv_call))
        val cheer = sheet<CheerActorBottomSheet>(a.supportFragmentManager)
        val call = fragment<ActorCallFollowFragment>(cheer.childFragmentManager)
        val gifts = call.binding.recyclerView
        // The gift list holds four items, and the actor's hot value starts at 2350.
        awaitUntil { gifts.adapter!!.itemCount == 4 && call.binding.tvActorHot.text == "热度值:2350" }
        // A gift is chosen first and then bought; the rose takes the hot value from 2350 to 2355.
        tap(gifts.row(1).findViewById(R.id.view_bg))
        tap(gifts.row(1).findViewById(R.id.tv_shopping))
        awaitUntil { call.binding.tvActorHot.text == "热度值:2355" }
        assertEquals("玫瑰应援成功", ShadowToast.getTextOfLatestToast())
        // Page 1 of the sheet's pager holds the reward ranking.
        cheer.binding.viewPager2.currentItem = 1
        val top = fragment<ActorRewardFragment>(cheer.childFragmentManager).binding
        awaitUntil { top.tvNameTop2.text == "追剧小能手" }
        assertEquals("苏小糖", top.tvNameTop1.text)
        assertEquals("应援值：5", top.tvReward2.text)
    }

    /**
     * Hosts a lone fragment in a bare AppCompatActivity; commitNow attaches it at once, so its
     * binding can be read on return.
     */
    private fun host(f: Fragment): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow() }

    @Test
    fun theActorHotRankingOrdersByHotValueAndOpensOrCheersAnActor() {
        backend.login()
        val f = RoleRankFragment()
        val host = host(f)
        val list = f.binding.recyclerView
        val adapter = list.adapter as RoleRankAdapter
        awaitUntil { adapter.data.size == 4 }
        // The list is ordered by hot value.
        assertEquals(listOf("林晚晴", "顾辰", "苏小糖", "沈墨"), adapter.data.map { it.realName })
        tap(list.row(1))
        // Tapping the row starts a screen whose intent carries 3 under arg1.
        assertEquals(3, shadowOf(host).nextStartedActivity.getIntExtra("arg1", 0))
        tap(list.row(1).findViewById(R.id.tv_pink))
        awaitUntil { host.supportFragmentManager.findFragmentByTag("CheerActorBottomSheet") != null }
    }

    @Test
    fun myCheeredActorsOpenTheirRewardRankingAndCheerHistory() {
        backend.login()
        val f = ActorListFragment()
        val host = host(f)
        val adapter = f.binding.recyclerView.adapter as ActorListAdapter
        awaitUntil { adapter.data.size == 1 }
        tap(f.binding.recyclerView.row(0))
        // The next screen is built from the intent that the tap started, so it receives the extras
        // the list sent.
        val screen = Robolectric.buildActivity(UserCallActorHistoryActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val a = screen.get()
        assertEquals("林晚晴", a.binding.tvTitle.text)
        val top = fragment<ActorRewardFragment>(a.supportFragmentManager).binding
        awaitUntil { top.tvNameTop1.text == "顾辰" && top.tvNameTop2.text == "追剧小能手" }
        a.binding.viewPager2.currentItem = 1
        val history = fragment<UserCallActorHistoryFragment>(a.supportFragmentManager).binding.recyclerView
        awaitUntil { (history.adapter as UserCallActorHistoryAdapter).data.size == 2 }
        // After recreation the history fragment is found again in the new manager and loads its
        // two rows again.
        screen.recreate()
        val again = fragment<UserCallActorHistoryFragment>(screen.get().supportFragmentManager).binding.recyclerView
        awaitUntil { (again.adapter as UserCallActorHistoryAdapter).data.size == 2 }
    }

    @Test
    fun theStorysDialogsComeBackWithTheirListsWhenTheScreenIsRecreated() {
        backend.login()
        val screen = launch(4, 1, 4011)
        val a = screen.get()
        tap(castSheet(a).row(0).findViewById(R.id.tv_call))
        tap(a.binding.tvPickChapter)
        tap(a.binding.tvMemory)
        tap(sheet<MemoryDialog>(a.supportFragmentManager).binding.rlTabVideo)
        // Waits for the video tab's fragment, so it exists before the recreate.
        fragment<CollectionVideoListFragment>(sheet<MemoryDialog>(a.supportFragmentManager).childFragmentManager)
        // The cast, cheer, chapter and memory dialogs are all open here. Each must be restored
        // under its tag with its lists reloaded.
        screen.recreate()
        val fm = screen.get().supportFragmentManager
        val cast = sheet<SelectActorBottomSheet>(fm).binding.recyclerView
        val cheer = sheet<CheerActorBottomSheet>(fm).childFragmentManager
        val chapters = sheet<SelectStoryBottomSheet>(fm).childFragmentManager
        val memory = sheet<MemoryDialog>(fm).childFragmentManager
        awaitUntil { cast.adapter!!.itemCount == 2 && fragment<ActorCallFollowFragment>(cheer).binding.tvActorHot.text == "热度值:2350" }
        sheet<CheerActorBottomSheet>(fm).binding.viewPager2.currentItem = 1
        awaitUntil { fragment<ActorRewardFragment>(cheer).binding.tvNameTop1.text == "苏小糖" }
        awaitUntil { fragment<FilmListFragment>(chapters).binding.recyclerView.adapter!!.itemCount == 2 }
        awaitUntil { fragment<SideStoryListFragment>(chapters).binding.recyclerView.adapter!!.itemCount == 1 }
        awaitUntil { fragment<CollectionPicListFragment>(memory).binding.recyclerView.adapter!!.itemCount == 2 }
        awaitUntil { fragment<CollectionVideoListFragment>(memory).binding.recyclerView.adapter!!.itemCount == 1 }
    }
}
