/*
 * Robolectric tests for PersonalInfoActivity and its nickname and signature editors, run against a
 * logged-in backend. Most tests call open, which waits for the nickname, and then drive the screen
 * by clicking a row and answering what it shows. popup reads views from the latest popup window,
 * spin drags a wheel, and editRow runs an editor activity from the intent the row started. Each
 * change is then checked in up to three places: on screen, in the cached User, and in user data
 * fetched again through AppRepository.
 */
package com.jalnotra.loveplatform.activity

import android.app.Activity
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.user.User
import com.jalnotra.loveplatform.R
import com.cyrovo.lib_core.R as CoreR
import com.jalnotra.loveplatform.fragment.CenterFragment
import com.jalnotra.lib_service.event.EventMessage
import com.kevin.wheel.WheelView
import com.jalnotra.loveplatform.opensPickerAskingDeclaredPermissions
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.net.URL
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PersonalInfoActivityTest {
    @get:Rule val backend = BackendRule()

    /** A view of the popup shown last (each popup dialog is a window of its own). */
    private fun <T : View> popup(id: Int): T {
        // Idling first lets the popup be shown and laid out before its views are searched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id)
    }

    /** Drags a wheel by [items] rows (positive: towards later items) and lets go. */
    private fun WheelView.spin(items: Int) {
        // Takes one row as 2.2 times 16sp. At a display scale of 1 that is 35.2 px, so spin(-5)
        // gives dy = -176 and the finger moves from 500 to 676, dragging down towards earlier
        // items.
        val dy = items * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics) * 2.2f
        // All three events share one timestamp, so they form a single gesture.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f - dy, MotionEvent.ACTION_UP to 500f - dy)
            .forEach { (action, y) -> dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0)) }
    }

    private fun open(): PersonalInfoActivity {
        backend.login()
        // Waits for the nickname from the backend, so the row texts are loaded before any test
        // edits them.
        return Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get().also { a ->
            awaitUntil { a.binding.tvNickname.text == "追剧小能手" }
        }
    }

    @Test
    fun genderBirthdayAndRegionFromTheCenterTabAreSavedAndCached() {
        backend.login()
        val app = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = app.get()
        home.findViewById<View>(R.id.tab_mine).performClick()
        awaitUntil { home.supportFragmentManager.fragments.any { it is CenterFragment && it.view != null } }
        home.supportFragmentManager.fragments.filterIsInstance<CenterFragment>().first().binding.iconEdit.performClick()
        // The personal info screen is built from the intent the edit icon started, the same way
        // the app opens it.
        val a = Robolectric.buildActivity(PersonalInfoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        awaitUntil { a.binding.tvGender.text == "女" }

        a.binding.clGender.performClick()
        // Picks the first entry of the choice list, then confirms it with the right-hand button.
        popup<RecyclerView>(CoreR.id.recyclerView).getChildAt(0).performClick()
        popup<View>(CoreR.id.rtv_right).performClick()
        awaitUntil { a.binding.tvGender.text == "男" }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

        a.binding.clBirth.performClick()
        popup<WheelView>(CoreR.id.wheelView_left).spin(-5)
        popup<View>(CoreR.id.tv_right).performClick()
        // Moving the year wheel five rows back from where it starts gives the current year minus
        // five, with month and day left at their first entries.
        val birthday = "${Calendar.getInstance().get(Calendar.YEAR) - 5}-1-1"
        awaitUntil { a.binding.tvBirth.text == birthday }

        a.binding.clArea.performClick()
        popup<WheelView>(CoreR.id.wheelView_left).spin(1)
        popup<WheelView>(CoreR.id.wheelView_center).spin(1)
        popup<WheelView>(CoreR.id.wheelView_right).spin(1)
        popup<View>(CoreR.id.tv_right).performClick()
        awaitUntil { a.binding.tvArea.text == "广东省-深圳市-南山区" }

        // Both the cached model and a fresh server read must hold all three edits.
        val cached = User.instance.userModel()!!
        val saved = runBlocking { AppRepository.getUserData() }.data!!
        assertEquals(listOf(1, birthday, "广东省-深圳市-南山区"), listOf(cached.sex, cached.birthday, cached.address))
        assertEquals(listOf(1, birthday, "广东省-深圳市-南山区"), listOf(saved.sex, saved.birthday, saved.address))
        // Home is torn down here because it was built without the open helper.
        app.pause().stop().destroy()
    }

    /**
     * Collects the string payload of each EventBus message with code 1009, so the test can wait
     * for the avatar upload's result.
     */
    class Avatars { val urls = mutableListOf<String>(); @Subscribe fun on(e: EventMessage<Any>) { if (e.code == 1009) urls.add(e.t as String) } }

    @Test
    fun anAlbumPictureIsUploadedAndBecomesTheAvatar() {
        val a = open()
        val avatars = Avatars().also { EventBus.getDefault().register(it) }
        // Sets the picker library's static lastClickTime far back through reflection, so a click
        // check based on that time sees no recent click.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        a.binding.clAvatar.performClick()
        popup<RecyclerView>(CoreR.id.recyclerView).getChildAt(1).performClick()
        // Opens the picker, checking along the way that it asks for the permissions the app
        // declares.
        a.opensPickerAskingDeclaredPermissions()
        // The test later compares these bytes with what the returned URL serves.
        val picture = File(a.cacheDir, "me.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        // Calls the selector's result listener directly, as if the user had picked this file in
        // the album.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = picture.path }))
        awaitUntil { avatars.urls.isNotEmpty() }
        // Unregistered before the asserts, so the subscriber is removed even if one of them fails.
        EventBus.getDefault().unregister(avatars)
        assertEquals(avatars.urls[0], User.instance.avatar())
        assertEquals(avatars.urls[0], runBlocking { AppRepository.getUserData() }.data!!.avatar)
        // Reading the URL back shows that the stored file holds the uploaded bytes.
        assertArrayEquals(picture.readBytes(), URL(avatars.urls[0]).readBytes())
    }

    /** Opens the row's editor, types [typed] over the text it shows (returned), saves and waits for it to close. */
    private fun <A : Activity> Activity.editRow(row: View, cls: Class<A>, typed: String, field: (A) -> EditText, save: (A) -> View): String {
        row.performClick()
        // The editor is built from the intent the row just started, so it receives the same extras
        // the app passes.
        val edit = Robolectric.buildActivity(cls, shadowOf(this).nextStartedActivity).setup().get()
        val shown = field(edit).text.toString()
        field(edit).setText(typed)
        // Lets main-thread work triggered by the new text run before saving.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        save(edit).performClick()
        // The editor finishing marks the end of the save.
        awaitUntil { edit.isFinishing }
        return shown
    }

    @Test
    fun aNicknameIsStrippedSavedCachedAndShown() {
        val a = open()
        // The typed name holds a space, a tab and a newline; the screen must show it with all of
        // that whitespace removed.
        assertEquals("追剧小能手", a.editRow(a.binding.clNickname, EditNicknameActivity::class.java, "新 昵\t称\n", { it.binding.etNickname }) { it.findViewById(CoreR.id.tv_right) })
        awaitUntil { a.binding.tvNickname.text == "新昵称" }
        assertEquals(listOf("修改成功", "新昵称"), listOf(ShadowToast.getTextOfLatestToast(), User.instance.nickname()))
        // A later gender change sends the new nickname along, so the rename stays.
        a.binding.clGender.performClick()
        popup<RecyclerView>(CoreR.id.recyclerView).getChildAt(0).performClick()
        popup<View>(CoreR.id.rtv_right).performClick()
        awaitUntil { a.binding.tvGender.text == "男" }
        assertEquals("新昵称", runBlocking { AppRepository.getUserData() }.data!!.nickname)
    }

    @Test
    fun aSignatureIsSavedCachedAndShown() {
        val a = open()
        assertEquals("每天都在追剧", a.editRow(a.binding.clProfile, EditProfileActivity::class.java, "今天也在追剧哦", { it.binding.etContent }) { it.binding.rtvSave })
        awaitUntil { a.binding.tvProfile.text == "今天也在追剧哦" }
        assertEquals("今天也在追剧哦", User.instance.personalSign())
        assertEquals("今天也在追剧哦", runBlocking { AppRepository.getUserData() }.data!!.personalSign)
    }

    @Test
    fun nicknameAndSignatureLimitsRefuseOrCutTheInput() {
        backend.login()
        val nick = Robolectric.buildActivity(EditNicknameActivity::class.java).setup().get()
        nick.binding.etNickname.setText("一二三四五六七八九")
        // Nine characters typed and eight kept, so the field caps the nickname at eight
        // characters.
        assertEquals("一二三四五六七八", nick.binding.etNickname.text.toString())
        nick.binding.etNickname.setText(" \n\t")
        // Whitespace alone counts as empty, so saving is refused with a toast.
        nick.findViewById<View>(CoreR.id.tv_right).performClick()
        assertEquals("您还没有输入昵称哦~", ShadowToast.getTextOfLatestToast())

        val sign = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        fun save(text: String): String? {
            sign.binding.etContent.setText(text)
            // Idles as in editRow, so the text is applied before the click.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            sign.binding.rtvSave.performClick()
            return ShadowToast.getTextOfLatestToast()
        }
        // An empty signature and a four-character one are each refused, with different toasts.
        assertEquals(listOf("个性签名不能为空", "个性签名不得少于5个字"), listOf(save(""), save("四个字儿")))
        sign.binding.etContent.setText("签".repeat(60))
        // Sixty characters are cut to fifty, and the counter shows that length against the same
        // limit.
        assertEquals(listOf(50, "50/50"), listOf(sign.binding.etContent.length(), sign.binding.tvCount.text.toString()))
        // Nothing was saved, so neither editor has closed.
        assertFalse(nick.isFinishing || sign.isFinishing)
    }

    @Test
    fun theWheelsOfferOnlyDaysOfTheMonthAndPlacesOfTheProvince() {
        val a = open()
        a.binding.clBirth.performClick()
        // Moves the year wheel to 2023; the count is negative when the current year is later, so
        // the wheel turns back.
        popup<WheelView>(CoreR.id.wheelView_left).spin(2023 - Calendar.getInstance().get(Calendar.YEAR))
        popup<WheelView>(CoreR.id.wheelView_center).spin(1)
        // Forty rows overshoot the days of every month, so the wheel stops on the last day
        // offered. That day is 28 for February 2023, which shows the day wheel was rebuilt for
        // that month.
        popup<WheelView>(CoreR.id.wheelView_right).spin(40)
        popup<View>(CoreR.id.tv_right).performClick()
        awaitUntil { a.binding.tvBirth.text == "2023-2-28" }

        a.binding.clArea.performClick()
        // Only the province wheel moves. The city and district shown are the new province's first
        // entries, which shows the lower wheels were reloaded.
        popup<WheelView>(CoreR.id.wheelView_left).spin(1)
        popup<View>(CoreR.id.tv_right).performClick()
        awaitUntil { a.binding.tvArea.text == "广东省-广州市-天河区" }
    }
}
