package com.jalnotra.loveplatform.activity

import android.app.Activity
import android.content.ContextWrapper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.user.User
import com.jalnotra.loveplatform.R
import com.cyrovo.lib_core.R as CoreR
import com.jalnotra.loveplatform.fragment.CenterFragment
import com.kevin.wheel.WheelView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PersonalInfoActivityTest {
    @get:Rule val backend = BackendRule()

    private lateinit var screen: Activity

    private fun View.tree(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.tree() } ?: emptySequence())

    /** The view of this id in a popup window of [screen] (each popup is a window of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> popup(id: Int): T {
        val g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val root = g.javaClass.getMethod("getRootView", String::class.java)
        var found: View? = null
        awaitUntil {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            found = (g.javaClass.getMethod("getViewRootNames").invoke(g) as Array<*>).map { root.invoke(g, it) as View }
                .filter { it !== screen.window.decorView && generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext }.contains(screen) }
                .flatMap { it.tree() }.firstOrNull { it.id == id }
            found != null
        }
        return found as T
    }

    /** Drags a wheel by [items] rows (positive: towards later items) and lets go. */
    private fun WheelView.spin(items: Int) {
        val dy = items * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics) * 2.2f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f - dy, MotionEvent.ACTION_UP to 500f - dy)
            .forEach { (action, y) -> dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0)) }
    }

    private fun open(): PersonalInfoActivity {
        backend.login()
        return Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get().also { a ->
            screen = a
            awaitUntil { a.binding.tvNickname.text == "追剧小能手" }
        }
    }

    @Test
    fun genderBirthdayAndRegionFromTheCenterTabAreSavedAndCached() {
        backend.login()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tab_mine).performClick()
        awaitUntil { home.supportFragmentManager.fragments.any { it is CenterFragment && it.view != null } }
        home.supportFragmentManager.fragments.filterIsInstance<CenterFragment>().first().binding.iconEdit.performClick()
        val a = Robolectric.buildActivity(PersonalInfoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also { screen = it }
        awaitUntil { a.binding.tvGender.text == "女" }

        a.binding.clGender.performClick()
        popup<RecyclerView>(CoreR.id.recyclerView).getChildAt(0).performClick()
        popup<View>(CoreR.id.rtv_right).performClick()
        awaitUntil { a.binding.tvGender.text == "男" }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

        a.binding.clBirth.performClick()
        popup<WheelView>(CoreR.id.wheelView_left).spin(-5)
        popup<View>(CoreR.id.tv_right).performClick()
        val birthday = "${Calendar.getInstance().get(Calendar.YEAR) - 5}-1-1"
        awaitUntil { a.binding.tvBirth.text == birthday }

        a.binding.clArea.performClick()
        popup<WheelView>(CoreR.id.wheelView_left).spin(1)
        popup<WheelView>(CoreR.id.wheelView_center).spin(1)
        popup<WheelView>(CoreR.id.wheelView_right).spin(1)
        popup<View>(CoreR.id.tv_right).performClick()
        awaitUntil { a.binding.tvArea.text == "广东省-深圳市-南山区" }

        val cached = User.instance.userModel()!!
        val saved = runBlocking { AppRepository.getUserData() }.data!!
        assertEquals(listOf(1, birthday, "广东省-深圳市-南山区"), listOf(cached.sex, cached.birthday, cached.address))
        assertEquals(listOf(1, birthday, "广东省-深圳市-南山区"), listOf(saved.sex, saved.birthday, saved.address))
    }
}
