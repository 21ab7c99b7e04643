/*
 * Exercises the lib_core dialogs on a lazily built StatusPageActivity: the menu popup, the single,
 * double and triple wheel dialogs, the paged list dialog, and the loading dialog driven by the
 * view model. The wheels are turned with synthetic touch events, and the values reported by the
 * callbacks collect in picked for the assertions.
 */
package com.cyrovo.lib_core

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.dialog.list.SimpleListDialog
import com.cyrovo.lib_core.dialog.loading.LoadingDialog
import com.cyrovo.lib_core.dialog.wheel.DoubleWheelDialog
import com.cyrovo.lib_core.dialog.wheel.MenuSelectDialog
import com.cyrovo.lib_core.dialog.wheel.SingleWheelDialog
import com.cyrovo.lib_core.dialog.wheel.TripleWheelDialog
import com.cyrovo.lib_core.dialog.wheel.inner.DoubleWheelCallback
import com.cyrovo.lib_core.dialog.wheel.inner.SingleWheelCallback
import com.cyrovo.lib_core.dialog.wheel.inner.TripleWheelCallback
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.google.gson.reflect.TypeToken
import com.jalnotra.lib_service.awaitUntil
import com.kevin.wheel.WheelView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class DialogsTest {
    /**
     * Built on first use in each test; JUnit creates a new test instance per test, so no activity
     * is shared between tests.
     */
    private val activity by lazy { Robolectric.buildActivity(StatusPageActivity::class.java).setup().get() }
    /**
     * Values reported by dialog callbacks in the current test, in order.
     */
    private val picked = mutableListOf<String>()

    /** Drags the wheel far up and lets go: it settles on its last item. */
    private fun WheelView.dragToEnd() {
        // A 5500 px upward drag from y 500 to y -5000, with every event at time 0 and x 0.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to -5000f, MotionEvent.ACTION_UP to -5000f))
            onTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
    }

    /**
     * True when any view in this tree has text containing the given string.
     */
    private fun View.hasText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun menuReportsTheTappedRowAndCloses() {
        val menu = MenuSelectDialog<String>(activity).apply {
            // The initial position 0 shows up in the header as "当前选择：男".
            setData(listOf("男", "女"), 0)
            setCallback { picked.add(it) }
            showPopupWindow()
        }
        ShadowLooper.idleMainLooper()
        val rows = menu.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("当前选择：男", menu.findViewById<TextView>(R.id.rtv_cur_select).text.toString())
        // The second row is tapped, then one second of looper time passes before the callback,
        // result position and dismissal are checked.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("女"), picked)
        assertEquals(1, menu.resultPosition)
        assertFalse(menu.isShowing)
    }

    @Test
    fun wheelsConfirmWhereTheyWereTurnedTo() {
        SingleWheelDialog<String>(activity).apply {
            setList(listOf("一月", "二月", "三月"))
            setCallback(object : SingleWheelCallback.OnEvent<String> {
                override fun confirmEvent(selectedItem: String?) { picked.add("$selectedItem") }
                override fun onDismiss() {}
            })
            showPopupWindow()
            // The wheel settles on its last item, so confirming with tv_right reports "三月".
            findViewById<WheelView>(R.id.wheelView).dragToEnd()
            findViewById<View>(R.id.tv_right).performClick()
        }
        DoubleWheelDialog<Int, String>(activity).apply {
            setLeftList(listOf(2023, 2024))
            setRightList(listOf("上", "下"))
            setCallback(object : DoubleWheelCallback.OnEvent<Int, String> {
                override fun confirmEvent(selectedLeftItem: Int, selectedRightItem: String) { picked.add("$selectedLeftItem$selectedRightItem") }
            })
            showPopupWindow()
            // Only the right wheel turns, so the left one still reports 2023 and the result is
            // "2023下".
            findViewById<WheelView>(R.id.wheelView_right).dragToEnd()
            findViewById<View>(R.id.tv_right).performClick()
        }
        TripleWheelDialog<String, String, String>(activity).apply {
            setLeftList(mutableListOf("浙江省", "江苏省"))
            setCenterList(mutableListOf("杭州市", "宁波市"))
            setRightList(mutableListOf("西湖区", "滨江区"))
            setCallback(object : TripleWheelCallback.OnEvent<String, String, String> {
                override fun confirmEvent(selectedLeftItem: String, selectedCenterItem: String, selectedRightItem: String) {
                    picked.add(selectedLeftItem + selectedCenterItem + selectedRightItem)
                }
            })
            showPopupWindow()
            // Only the centre wheel turns to 宁波市; the left and right wheels report their first
            // items.
            findViewById<WheelView>(R.id.wheelView_center).dragToEnd()
            findViewById<View>(R.id.tv_right).performClick()
        }
        assertEquals(listOf("三月", "2023下", "浙江省宁波市西湖区"), picked)
    }

    @Test
    fun listDialogShowsTheLoadErrorLayoutAndItsRetryLoadsThePage() {
        // requestData takes these answers in order, so the first load receives the code 500
        // failure and the retry receives two rows.
        val answers = mutableListOf(BaseResponse(500, "服务器错误"), BaseResponse(0, "ok", SimpleListModel(listOf("甲", "乙"), 1, 10, 2, 1)))
        val dialog = SimpleListDialog(activity, activity.lifecycleScope, object : SimpleListDialog.Callback<String, RowAdapter>() {
            override fun initAdapter() = RowAdapter()
            override suspend fun requestData(page: Int) = answers.removeAt(0)
            // The element type of the list, given to the dialog as a reflected Type.
            override val type = object : TypeToken<List<String>>() {}.type
        })
        dialog.show()
        val root = dialog.window!!.decorView
        // Waits until the failed answer has been used and the load-error text is on screen; the
        // network-disconnect text must not appear.
        awaitUntil { answers.size == 1 && root.hasText(activity.getString(R.string.status_layout_load_error)) }
        assertFalse(root.hasText(activity.getString(R.string.status_layout_net_disconnect)))
        root.findViewById<View>(R.id.rtv_refresh).performClick()
        // The retry makes the second request, which fills the adapter.
        awaitUntil { dialog.adapter.data.size == 2 }
        assertEquals(listOf("甲", "乙"), dialog.adapter.data)
    }

    @Test
    fun loadingDialogShowsUntilHiddenAndKeepsItsCancelRule() {
        // Shown with false, so onBackPressed below leaves the dialog open and only
        // hideLoadingDialog closes it.
        activity.viewModel.showLoadingDialog(false)
        ShadowLooper.idleMainLooper()
        // The dialog Robolectric last saw shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingDialog && dialog.isShowing)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        activity.viewModel.hideLoadingDialog()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
