/*
 * Robolectric test of SimpleConfirmDialog. It shows the dialog over a fresh StatusPageActivity in
 * ASK or SINGLE mode and taps one button. Each dialog() call builds its own activity and dialog,
 * but every listener appends to the one clicks list, so the last assertion checks both which
 * callback each tap reached and the order of the taps.
 */
package com.cyrovo.lib_core

import android.view.View
import com.cyrovo.lib_core.dialog.confirm.SimpleConfirmDialog
import com.cyrovo.lib_core.listener.SimpleConfirmClickListener
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class SimpleConfirmDialogTest {

    /**
     * Shared by every dialog built in a test, so entries pile up in tap order across dialogs.
     */
    private val clicks = mutableListOf<String>()

    private fun dialog(dialogType: SimpleConfirmDialog.DialogType): SimpleConfirmDialog {
        val activity = Robolectric.buildActivity(StatusPageActivity::class.java).setup().get()
        return SimpleConfirmDialog(activity).apply {
            type = dialogType
            title = "提示"
            content = "确定吗？"
            listener = object : SimpleConfirmClickListener {
                override fun onLeftBtnClick(view: View) { clicks.add("left") }
                override fun onRightBtnClick(view: View) { clicks.add("right") }
                override fun onConfirmBtnClick(view: View) { clicks.add("confirm") }
            }
            showPopupWindow()
            // Runs what showing the dialog posted, so its views exist before tap looks them up.
            ShadowLooper.idleMainLooper()
        }
    }

    private fun SimpleConfirmDialog.tap(id: Int) {
        // Lets one second of main-looper time pass before the click, then runs what the click
        // posted, such as the dismissal checked below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun buttonsReportRightConfirmOrLeftAndClose() {
        val ask = dialog(SimpleConfirmDialog.DialogType.ASK)
        ask.tap(R.id.rtv_right)
        assertFalse(ask.isShowing)
        // In SINGLE mode the same right-hand id reaches onConfirmBtnClick, which is why "confirm"
        // is expected second.
        dialog(SimpleConfirmDialog.DialogType.SINGLE).tap(R.id.rtv_right)
        dialog(SimpleConfirmDialog.DialogType.ASK).tap(R.id.rtv_left)
        assertEquals(listOf("right", "confirm", "left"), clicks)
    }
}
