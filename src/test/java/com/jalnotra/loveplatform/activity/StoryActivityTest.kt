package com.jalnotra.loveplatform.activity

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.fragment.FilmListFragment
import com.jalnotra.loveplatform.fragment.SideStoryListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {
    @get:Rule val backend = BackendRule()

    private fun start(story: Int, chapter: Int, node: Int): StoryActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoryActivity::class.java)
            .putExtra("arg1", chapter).putExtra("arg2", node).putExtra("arg3", story)
        return Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
    }

    private fun tap(v: View) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); v.performClick() }

    private fun node(a: StoryActivity) = a.viewModel.updateStoryInfoMuLd.value?.chapterNodeId

    private fun popup(): View = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView

    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun coins() = runBlocking { AppRepository.getUserData().data!!.coin }

    @Test
    fun playsTextABranchAPaidOptionAndTheVideoThenPaysTheNextChapter() {
        backend.login()
        val a = start(4, 1, 4011)
        val b = a.binding
        awaitUntil { node(a) == 4011 && b.rvActor.adapter?.itemCount == 2 }
        tap(b.ivBg)
        awaitUntil { node(a) == 4012 }
        val options = popup().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, options.adapter!!.itemCount)
        tap(options.row(1))
        awaitUntil { node(a) == 4014 }
        assertEquals(190, coins())
        tap(b.ivBg)
        awaitUntil { node(a) == 4015 }
        assertEquals(View.VISIBLE, b.gsyPlayer.visibility)
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        awaitUntil { shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow?.contentView?.findViewById<View>(R.id.tv_confirm) != null }
        tap(popup().findViewById(R.id.tv_confirm))
        awaitUntil { node(a) == 4021 }
        assertEquals(170, coins())
    }

    @Test
    fun aChapterEndAutoPaysTheNextAndAnOptionTooDearForTheWalletOpensIt() {
        DataStoreUtil.writeBooleanBlock("CHAPTER_AUTO_PAY", true)
        try {
            backend.login()
            val a = start(6, 1, 6012)
            awaitUntil { node(a) == 6012 }
            tap(popup().findViewById<RecyclerView>(R.id.recyclerView).row(1))
            awaitUntil { node(a) == 6021 }
            assertEquals(185, coins())
        } finally {
            DataStoreUtil.writeBooleanBlock("CHAPTER_AUTO_PAY", false)
        }
        backend.login("13900000009")
        val a = start(4, 1, 4012)
        awaitUntil { node(a) == 4012 }
        tap(popup().findViewById<RecyclerView>(R.id.recyclerView).row(1))
        awaitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(WalletActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast())
        assertEquals(4012, node(a))
    }

    private inline fun <reified F : Fragment> fragment(a: FragmentActivity): F {
        awaitUntil { a.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return a.supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    @Test
    fun theChapterSheetListsSideStoriesAndPaysForALockedChapter() {
        backend.login()
        val a = start(4, 1, 4011)
        awaitUntil { node(a) == 4011 }
        tap(a.binding.tvPickChapter)
        val films = fragment<FilmListFragment>(a).binding.recyclerView
        val sides = fragment<SideStoryListFragment>(a).binding.recyclerView
        awaitUntil { films.adapter!!.itemCount == 2 && sides.adapter!!.itemCount == 1 }
        tap(sides.row(0))
        assertEquals(SideStoryVideoActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        tap(films.row(1))
        tap(popup().findViewById(R.id.tv_confirm))
        awaitUntil { node(a) == 4021 }
        assertEquals(180, coins())
    }

    @Test
    fun aSideStoryPlaysTheFreeClipThenUnlocksThePaidOne() {
        backend.login()
        val side = runBlocking { AppRepository.extraVideo(4).data!!.specialChapters!![0] }
        val intent = Intent(ApplicationProvider.getApplicationContext(), SideStoryVideoActivity::class.java).putExtra("arg1", side)
        val a = Robolectric.buildActivity(SideStoryVideoActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertEquals(View.GONE, a.binding.gsyPlayer.visibility)
        tap(a.binding.ivDialogBuy)
        awaitUntil { a.binding.gsyPlayer.visibility == View.VISIBLE }
        assertEquals(170, coins())
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertTrue(a.isFinishing)
        assertEquals(170, shadowOf(a).resultIntent.getIntExtra("ACTIVITY_RESULT_COIN", 0))
    }
}
