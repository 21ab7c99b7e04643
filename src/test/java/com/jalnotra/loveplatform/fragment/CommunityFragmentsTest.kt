/*
 * Robolectric tests for the community, ranking, discover, circle and mine fragments, each run
 * against the stub backend that BackendRule serves. Every test passes a fresh fragment to host(),
 * which attaches it to a StatusPageActivity, and then drives it through the small view helpers
 * below. The await helper polls until the backend's answers have reached the adapters, and the
 * opens helper checks which activity a click launched. Most tests call backend.login() first so
 * that user-bound requests succeed. Tests that change backend state, such as posting a topic or
 * stopping the server, do so before the fragment is hosted, so its first load already sees the
 * change.
 */
package com.jalnotra.loveplatform.fragment

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.StatusPageActivity
import com.cyrovo.lib_core.fragment.BaseFragment
import com.cyrovo.lib_core.fragment.BaseListFragment
import com.google.android.material.tabs.TabLayout
import com.cyrovo.lib_core.widget.banner.CyroVoBanner
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.DynamicDetailActivity
import com.jalnotra.loveplatform.activity.GroupDetailActivity
import com.jalnotra.loveplatform.activity.StoryActivity
import com.jalnotra.loveplatform.gallery.ImageGalleryActivity
import com.jalnotra.loveplatform.gallery.VideoGalleryActivity
import com.jalnotra.loveplatform.opens
import com.jalnotra.loveplatform.item
import com.jalnotra.loveplatform.await
import com.jalnotra.loveplatform.crashesDuring
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The fragments no app activity hosts, each in a plain BaseActivity of the tests. */
@RunWith(RobolectricTestRunner::class)
class CommunityFragmentsTest {
    /**
     * Starts the stub backend for each test; its server field is swapped when a test restarts the
     * backend.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Selects tab i of the fragment's TabLayout; the !! fails the test at once if that tab does
     * not exist.
     */
    private fun Fragment.tab(i: Int) = v<TabLayout>(R.id.tab_layout).getTabAt(i)!!.select()

    /**
     * setup() takes the activity to resumed, and commitNow() attaches the fragment synchronously,
     * so its view and binding exist when host returns.
     */
    private fun <F : Fragment> host(f: F): F = f.also {
        Robolectric.buildActivity(StatusPageActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
    }

    /**
     * Only works for BaseFragment subclasses; any other fragment fails the cast with
     * ClassCastException.
     */
    private fun <V : View> Fragment.v(id: Int): V = (this as BaseFragment<*, *>).binding.root.findViewById(id)

    /**
     * The default id 0 means the fragment's own list from BaseListFragment; any other id is looked
     * up as a RecyclerView in the binding.
     */
    private fun Fragment.list(id: Int = 0) = if (id == 0) (this as BaseListFragment<*, *, *, *>).bindingRecyclerView() else v<RecyclerView>(id)

    /**
     * Counts the adapter's data, not the laid-out rows, so items outside the viewport are
     * included.
     */
    private fun RecyclerView.count() = (adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * Searches the activity's fragment manager, not a child manager. The default router of -1
     * takes the first fragment of type F; otherwise the fragment must carry that "router"
     * argument, and first() throws if none matches.
     */
    private inline fun <reified F : Fragment> Fragment.page(router: Int = -1) = requireActivity().supportFragmentManager.fragments
        .filterIsInstance<F>().first { router < 0 || it.requireArguments().getInt("router") == router }

    @Test
    fun recommendListLoadsItsSectionsRotatesItsGuessAndOpensAStoryAtTheLastNode() {
        backend.login()
        val f = host(RecommendListFragment())
        // The main list is filled once it holds all 3 items, and the rank and recent rows are
        // checked only after that.
        await { f.list(R.id.rv_list).count() == 3 }
        assert(f.list(R.id.rv_rank).count() > 0 && f.list(R.id.rv_recent_update).count() > 0)
        val first = f.v<TextView>(R.id.tv_title).text.toString()
        // Advances the main looper by a second before the title is changed and compared.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        f.v<View>(R.id.tv_change).performClick()
        // The title is read before and after tv_change, so the test only passes if the click
        // replaced the text with different text.
        assert(first.isNotEmpty() && f.v<TextView>(R.id.tv_title).text.toString() != first)
        f.list(R.id.rv_list).item(0).findViewById<View>(R.id.cl_content).performClick()
        val intent = f.requireActivity().opens(StoryActivity::class.java, 1)
        // The story row's click passes 1011 as arg2 to StoryActivity.
        assertEquals(1011, intent.getIntExtra("arg2", 0))
    }

    @Test
    fun recommendListShowsTheErrorPageWhenItsRequestsFailAndRetryLoadsAll() {
        // Stopping the server before hosting makes every first request fail.
        backend.server.stop()
        lateinit var f: RecommendListFragment
        // crashesDuring collects throwables raised inside the block; the empty list means the
        // failed requests crashed nothing.
        assertEquals(emptyList<Throwable>(), crashesDuring {
            f = host(RecommendListFragment())
            // The rtv_refresh view only exists once the error page has been inflated.
            await { f.requireView().findViewById<View>(R.id.rtv_refresh) != null }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        })
        assertEquals(0, f.list(R.id.rv_list).count())
        // A new backend is assigned to the rule's server field so that the retry has a live server
        // to reach.
        backend.server = Backend.start()
        f.requireView().findViewById<View>(R.id.rtv_refresh).performClick()
        await { f.list(R.id.rv_list).count() == 3 }
    }

    @Test
    fun rankInfoShowsItsBannerAndBothRankTabs() {
        val f = host(RankInfoFragment())
        await { f.v<CyroVoBanner<*, *>>(R.id.banner).getRealCount() > 0 }
        // The box office page is found by its tag in the child manager, so it is a child fragment
        // of RankInfoFragment.
        val box = f.childFragmentManager.findFragmentByTag("BoxOfficeRankFragment")!!
        await { box.list().count() > 0 }
        // Needs no login; the banner and both rank lists load for a signed-out user.
        f.v<View>(R.id.tv_role).performClick()
        // The role page is only looked up after this click, because it is added lazily.
        await { f.childFragmentManager.findFragmentByTag("RoleRankFragment") != null }
        val role = f.childFragmentManager.findFragmentByTag("RoleRankFragment")!!
        await { role.isResumed && role.list().count() > 0 }
        // Switching tabs hides the box office page rather than removing it, so the same instance
        // remains attached.
        assert(box.isHidden)
    }

    @Test
    fun discoverFeedsListAllAndFollowedPostsAndOpenCirclePostAndGalleries() {
        backend.login()
        // Posting a video topic before hosting makes the "all" feed hold 6 posts instead of 5,
        // with the new post first, as the cl_play click on row 0 relies on.
        runBlocking { AppRepository.userPostsCircleTopics(0, "片场花絮", listOf("/files/clip.mp4")) }
        val f = host(DiscoverFragment())
        // Both DynamicListFragment pages live in the activity's manager, so the test waits until
        // there are exactly 2.
        await { f.requireActivity().supportFragmentManager.fragments.filterIsInstance<DynamicListFragment>().size == 2 }
        val all = f.page<DynamicListFragment>(0).list()
        val followed = f.page<DynamicListFragment>(1).list()
        await { all.count() == 6 }
        f.tab(1)
        // The followed page is shown with tab 1 before its count of 2 is awaited.
        await { followed.count() == 2 }
        val text = all.item(2).findViewById<TextView>(R.id.tv_content).text as Spanned
        assertEquals("#都市剧场#刚追完重生之都市逆袭，求推荐同类型的剧", text.toString())
        // Sorting the spans by start position puts the circle tag's span first and the post's span
        // second.
        val (circle, post) = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Each ClickableSpan is invoked directly, with the list passed in as the clicked view.
        circle.onClick(all)
        f.requireActivity().opens(GroupDetailActivity::class.java, 1)
        post.onClick(all)
        // The post span opens DynamicDetailActivity for post 4.
        f.requireActivity().opens(DynamicDetailActivity::class.java, 4)
        all.item(1).findViewById<View>(R.id.wrap_image).performClick()
        f.requireActivity().opens(ImageGalleryActivity::class.java)
        all.item(0).findViewById<View>(R.id.cl_play).performClick()
        f.requireActivity().opens(VideoGalleryActivity::class.java)
    }

    @Test
    fun eachGridPostOpensTheGalleryWithItsOwnText() {
        backend.login()
        // The posted topic has two images, so its row shows a grid of two cells.
        runBlocking { AppRepository.userPostsCircleTopics(0, "两张剧照", listOf("/files/a.png", "/files/b.png")) }
        val f = host(DynamicListFragment.newInstanceDiscoverAll())
        await { f.list().count() == 6 }
        f.list().item(0).findViewById<ViewGroup>(R.id.nine_image_view).getChildAt(0).performClick()
        // The first cell opens the gallery with the post's text as arg2.
        assertEquals("两张剧照", f.requireActivity().opens(ImageGalleryActivity::class.java).getStringExtra("arg2"))
    }

    @Test
    fun likingAPostCountsUpAndAgainCountsDown() {
        backend.login()
        val list = host(DynamicListFragment.newInstanceDiscoverAll()).list()
        // No topic is posted here, so the feed holds the 5 seeded posts.
        await { list.count() == 5 }
        // A lambda re-finds the view on each call, because rebinding the row can replace it.
        val like = { list.item(1).findViewById<TextView>(R.id.tv_like) }
        assertEquals("3", like().text.toString())
        like().performClick()
        await { like().text.toString() == "4" }
        // After the first click the server holds state 1 for topic 4.
        assertEquals(1, runBlocking { AppRepository.circleTopicDetail(4) }.data!!.state)
        like().performClick()
        await { like().text.toString() == "3" }
        // After the second click the server's support count for topic 4 is back to 3.
        assertEquals(3, runBlocking { AppRepository.circleTopicDetail(4) }.data!!.supportNum)
    }

    @Test
    fun circleListShowsTheHotRowAndOpensACircle() {
        backend.login()
        val f = host(GroupListFragment())
        // Both the hot row and the main list must hold 3 circles before a row is clicked.
        await { f.list(R.id.rv_hot).count() == 3 && f.list().count() == 3 }
        f.list().item(0).performClick()
        f.requireActivity().opens(GroupDetailActivity::class.java, 1)
    }

    @Test
    fun mineShowsTheUserWithFollowedStoriesPostsAndCheeredActors() {
        backend.login()
        val f = host(MineFragment())
        await { f.v<TextView>(R.id.tv_username).text.toString() == "追剧小能手" }
        assertEquals("200", f.v<TextView>(R.id.tv_diamond_num).text.toString())
        val stories = f.page<ScriptListFragment>().list()
        // Router 5 selects the mine page's posts list among the DynamicListFragments.
        val posts = f.page<DynamicListFragment>(5).list()
        val actors = f.page<ActorListFragment>().list()
        await { stories.count() == 1 }
        // Tabs 1 and 2 switch the pager to the posts and actors pages before their counts are
        // awaited.
        f.tab(1)
        await { posts.count() == 1 }
        f.tab(2)
        await { actors.count() == 1 }
        stories.item(0).performClick()
        f.requireActivity().opens(StoryActivity::class.java)
    }
}
