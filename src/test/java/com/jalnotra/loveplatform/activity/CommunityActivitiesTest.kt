/*
 * Robolectric tests of the community screens: post detail, publishing, circle detail, personal
 * page, message lists and the activity entry. Each runs against the fresh backend of BackendRule
 * with a logged-in user. Screens are launched with an optional "arg1" id, and the tests wait until
 * their lists fill from the server. Each action is checked twice: on screen, and by reading the
 * server back through AppRepository. PostEvents records the EventBus codes the screens post, and
 * clearPickerClickGuard resets the picture picker's static click guard around every test.
 */
package com.jalnotra.loveplatform.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.activity.BaseListActivity
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.utils.DoubleUtils
import backend.Backend
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.fragment.DynamicListFragment
import com.jalnotra.loveplatform.fragment.ProductionListFragment
import com.jalnotra.loveplatform.viewmodel.LoveViewModel
import com.jalnotra.loveplatform.opens
import com.jalnotra.loveplatform.opensPickerAskingDeclaredPermissions
import com.jalnotra.loveplatform.item
import com.jalnotra.loveplatform.await
import com.jalnotra.loveplatform.crashesDuring
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Subscriber on the default EventBus that records each EventMessage code in arrival order while it
 * is registered.
 */
class PostEvents {
    val codes = mutableListOf<Int>()
    @Subscribe fun on(e: EventMessage<Any>) { codes += e.code }
}

@RunWith(RobolectricTestRunner::class)
class CommunityActivitiesTest {
    @get:Rule val backend = BackendRule()
    private val events = PostEvents().also { EventBus.getDefault().register(it) }

    @After fun unregister() = EventBus.getDefault().unregister(events)

    /**
     * DoubleUtils keeps its last click time in a static field (setLong on null), which outlives
     * Robolectric's per-test clock. Setting it to -1000 before and after each test lets the first
     * picker tap through.
     */
    @Before @After fun clearPickerClickGuard() {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
    }

    /**
     * Selects tab i of the screen's TabLayout; the !! throws if there is no such tab.
     */
    private fun Activity.tab(i: Int) = v<TabLayout>(R.id.tab_layout).getTabAt(i)!!.select()

    /**
     * Launches the activity through setup with an explicit intent, and adds "arg1" as an int extra
     * only when it is given.
     */
    private fun <A : Activity> start(cls: Class<A>, arg1: Int? = null): A =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply { arg1?.let { putExtra("arg1", it) } }).setup().get()

    /**
     * Searches the BaseActivity binding root first and falls back to the window. Callers must be
     * BaseActivity subclasses, or the cast throws.
     */
    private fun <V : View> Activity.v(id: Int): V = (this as BaseActivity<*, *>).binding.root.findViewById(id) ?: findViewById(id)

    /**
     * With no id, gives the BaseListActivity's own list; otherwise, the RecyclerView with that id.
     */
    private fun Activity.list(id: Int = 0) = if (id == 0) (this as BaseListActivity<*, *, *, *>).bindingRecyclerView() else v<RecyclerView>(id)

    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()

    /**
     * Counts the rows held by a BaseQuickAdapter. It gives 0 while the adapter is missing or of
     * another type, so waits keep polling instead of throwing.
     */
    private fun RecyclerView.count() = (adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    /**
     * Gives the list of the DynamicListFragment whose "router" argument matches. first throws if
     * none matches, so that fragment must already be attached.
     */
    private fun FragmentActivity.page(router: Int) = supportFragmentManager.fragments.filterIsInstance<DynamicListFragment>()
        .first { it.requireArguments().getInt("router") == router }.bindingRecyclerView()

    /**
     * The latest popup window can still be null here, so callers first await it.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    private fun DynamicDetailActivity.send(text: String) {
        v<EditText>(R.id.et_content).setText(text)
        v<View>(R.id.rtv_send).performClick()
    }

    /**
     * Reads page 1 of the topic's comments straight from the server to check what was stored, not
     * what the screen shows.
     */
    private fun comments(topicId: Int) = runBlocking { AppRepository.findAllCircleTopicCommentByTopicId(1, topicId) }.data!!.list!!

    @Test
    fun postDetailTakesACommentAndDeletesMyPost() {
        backend.login()
        val a = start(DynamicDetailActivity::class.java, 4)
        // Waits for the post's detail row before typing, so the comment goes to a loaded post.
        await { a.list(R.id.rv_detail).count() == 1 }
        a.send("好剧推荐")
        // The server must now hold exactly this one comment on topic 4.
        await { comments(4).map { it.content } == listOf("好剧推荐") }
        a.v<View>(R.id.img_more).performClick()
        await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        // Row 0 of the more menu finishes the screen and posts code 1003, which the next lines
        // check.
        popup().findViewById<RecyclerView>(R.id.recyclerView).item(0).performClick()
        await { a.isFinishing }
        assertEquals(listOf(1003), events.codes)
        // A nonzero code for topic 4's detail shows that the server no longer has the post.
        assertNotEquals(0, runBlocking { AppRepository.circleTopicDetail(4) }.code)
    }

    @Test
    fun commentsNeedTextAreCutAt200AndOnlyMyPostHasTheMoreMenu() {
        backend.login()
        val a = start(DynamicDetailActivity::class.java, 1)
        // Waits for both the detail row and the single existing comment. Topic 1 is not the
        // logged-in user's, so img_more stays hidden.
        await { a.list(R.id.rv_detail).count() == 1 && a.list().count() == 1 }
        assertFalse(a.v<View>(R.id.img_more).isVisible)
        a.send("")
        // An empty send makes no request: after a second of looper time the server still has only
        // the one comment.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, comments(1).size)
        a.send("长".repeat(250))
        await { a.list().count() == 2 }
        // The new comment sits at index 0 and is stored cut to 200 characters; 250 go in and 200
        // come back.
        assertEquals(200, comments(1)[0].content.length)
    }

    @Test
    fun publishUploadsThePickedPicturesThenPostsAndRefreshesTheLists() {
        backend.login()
        val a = start(PublishDynamicActivity::class.java)
        a.v<EditText>(R.id.et_content).setText("新剧打卡")
        pick(a, 2)
        // With the server unreachable the upload ends with a toast and the screen stays open.
        backend.server.stop()
        // Gives the screen a second of looper time before the publish tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // crashesDuring collects anything that reaches the default uncaught handler. An empty list
        // means the failed upload did not end the app.
        assertEquals(emptyList<Throwable>(), crashesDuring {
            a.v<View>(R.id.rtv_publish).performClick()
            await { ShadowToast.getTextOfLatestToast() != null }
        })
        assertFalse(a.isFinishing)
        // Starts a fresh backend and logs in on it again before publishing a second time.
        backend.server = Backend.start()
        backend.login()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        a.v<View>(R.id.rtv_publish).performClick()
        await { a.isFinishing }
        // 1001 is the only code posted, so the failed attempt posted nothing.
        assertEquals(listOf(1001), events.codes)
        val post = runBlocking { AppRepository.getAllCircleTopic(1) }.data!!.list!![0]
        assertEquals("新剧打卡", post.content)
        // Both picked files were uploaded, so two image URLs point at the server's "/files/up_"
        // paths.
        assertEquals(2, post.imgUrls!!.count { it.contains("/files/up_") })
    }

    /**
     * Taps the add cell in the last row and opens the picker, checking its permission request. It
     * then hands n temp files with a .png suffix straight to the picker's result listener, as a
     * user's choice would.
     */
    private fun pick(a: PublishDynamicActivity, n: Int): RecyclerView {
        val view = a.list(R.id.picture_add_view)
        view.item(view.count() - 1).findViewById<View>(R.id.shape_image).performClick()
        a.opensPickerAskingDeclaredPermissions()
        val files = (1..n).map { File.createTempFile("pic$it", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) } }
        // The listener is the one the screen registered on the selector's shared config; each file
        // becomes an image/png LocalMedia.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(files.map { LocalMedia.generateLocalMedia(it.absolutePath, "image/png") }))
        return view
    }

    @Test
    fun publishRefusesAnEmptyTextSendsAShortBalanceToTheWalletAndTakesNinePicturesAtMost() {
        backend.login()
        val a = start(PublishDynamicActivity::class.java)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        a.v<View>(R.id.rtv_publish).performClick()
        // Publishing with empty text is refused with a toast right away, before any request.
        assertEquals("发布内容不能为空哦~", ShadowToast.getTextOfLatestToast())
        val st = Backend::class.java.getDeclaredField("st").apply { isAccessible = true }.get(backend.server)
        // Uses reflection on the backend's private state to raise postCost to 500, which leaves
        // the user with too little balance to post.
        st.javaClass.getDeclaredField("postCost").apply { isAccessible = true }.setInt(st, 500)
        a.v<EditText>(R.id.et_content).setText("没钱也想发")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        a.v<View>(R.id.rtv_publish).performClick()
        // A short balance opens WalletActivity instead of posting.
        a.opens(WalletActivity::class.java)
        // The server still lists 5 posts, so nothing was added.
        assertEquals(5, runBlocking { AppRepository.getAllCircleTopic(1) }.data!!.list!!.size)
        val view = pick(a, 9)
        assertEquals(9, view.count())
        // With nine pictures all 9 rows are pictures and no add cell is left; each row shows its
        // close icon.
        assertEquals(9, (1..9).count { view.item(it - 1).findViewById<View>(R.id.iv_close).isVisible })
    }

    @Test
    fun circleDetailShowsItsTopicsJoinsLeavesAndShowsItsIntroduction() {
        backend.login()
        val a = start(GroupDetailActivity::class.java, 2)
        await { a.text(R.id.tv_name) == "古风同好会" }
        // The page with router 3 fills first; after tab(1), the page with router 2 fills.
        await { a.page(3).count() == 1 }
        a.tab(1)
        await { a.page(2).count() == 1 }
        assertEquals("加入", a.text(R.id.tv_join))
        a.v<View>(R.id.tv_join).performClick()
        await { a.text(R.id.tv_join) == "已加入" }
        // The server's joinState follows the button: 1 after joining, 0 after leaving.
        assertEquals(1, runBlocking { AppRepository.getCircleById(2) }.data!!.joinState)
        a.v<View>(R.id.tv_join).performClick()
        await { a.text(R.id.tv_join) == "加入" }
        assertEquals(0, runBlocking { AppRepository.getCircleById(2) }.data!!.joinState)
        a.v<View>(R.id.tv_introduce).performClick()
        await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        assertEquals("一起聊聊古风剧", popup().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun personalPageShowsCountsWorksAndPostsAndTogglesTheFollow() {
        backend.login()
        val a = start(PersonalDynamicActivity::class.java, 2)
        await { a.text(R.id.tv_name) == "林晚晴" }
        // User 2 starts with 3 fans and already followed. Unfollowing drops the server's count to
        // 2, and following again restores the label.
        assertEquals("3", a.text(R.id.tv_dynamic_fans_num))
        assertEquals("已关注", a.text(R.id.tv_focus))
        val works = a.supportFragmentManager.fragments.filterIsInstance<ProductionListFragment>()[0].bindingRecyclerView()
        await { works.count() == 2 }
        a.tab(1)
        await { a.page(5).count() == 1 }
        a.v<View>(R.id.tv_focus).performClick()
        await { a.text(R.id.tv_focus) == "关注" }
        assertEquals(2, runBlocking { AppRepository.userPersonalDetailsPage(2) }.data!!.list!![0].fans)
        a.v<View>(R.id.tv_focus).performClick()
        await { a.text(R.id.tv_focus) == "已关注" }
        // User 1 is the logged-in user, whose own page hides the follow button.
        val mine = start(PersonalDynamicActivity::class.java, 1)
        await { mine.text(R.id.tv_name) == "追剧小能手" }
        assertFalse(mine.v<View>(R.id.tv_focus).isVisible)
    }

    @Test
    fun messageListsShowNewFansLikesRepliesAndNotices() {
        backend.login("13800000003")
        // Acting as user 13800000003, follows user 1 and likes and comments on topic 4. This gives
        // the default user one fan, one like and one reply to list.
        runBlocking { AppRepository.changeFollowsState(1); AppRepository.userSupportTopic(4); AppRepository.circleTopicCommentByUser("说得好", 4) }
        backend.login()
        val fans = start(FansListActivity::class.java)
        await { fans.list().count() == 1 }
        fans.list().item(0).performClick()
        // The fan row opens the fan's page with arg1 3.
        fans.opens(PersonalDynamicActivity::class.java, 3)
        for (cls in listOf(LikeListActivity::class.java, ReplyListActivity::class.java)) {
            val a = start(cls)
            await { a.list().count() == 1 }
            a.list().item(0).performClick()
            // The like row and the reply row both lead to topic 4's detail.
            a.opens(DynamicDetailActivity::class.java, 4)
        }
        val notices = start(NoticeListActivity::class.java)
        await { notices.list().count() == 3 }
        notices.list().item(0).performClick()
        // The notice detail is built by hand from the intent that the first notice row started.
        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, notices.opens(NoticeDetailActivity::class.java)).setup().get()
        assertEquals("欢迎来到剧场", detail.text(R.id.tv_title))
        assert(detail.text(R.id.tv_content).contains("新用户可在活动中心领取新人礼包。"))
    }

    @Test
    fun loveViewModelHandsOnTheActivityEntry() {
        // The view model is used with no activity. Its value arrives from the server
        // asynchronously, which is why the test waits for it.
        val vm = LoveViewModel()
        vm.activityEntry()
        await { vm.updateActivityEntryMuLd.value != null }
        val entry = vm.updateActivityEntryMuLd.value!!
        assert(entry.href.endsWith("/files/activity_entry.png"))
        assertEquals(1, entry.isLoginJump)
        assertEquals(1, entry.state)
    }
}
