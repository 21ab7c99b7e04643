/*
 * Drives daily sign-in from the home drawer. The label opens a popup grid of seven days showing a
 * streak of 0, and confirming it signs in. The label and the streak text then change, a toast
 * appears, and a newer popup holding one item replaces the grid as the latest popup.
 */
package com.jalnotra.loveplatform.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnotra.lib_service.BackendRule
import com.jalnotra.lib_service.awaitUntil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignDialogTest {
    @get:Rule val backend = BackendRule()

    /**
     * Fails if no popup has been shown yet.
     */
    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    @Test
    fun drawerLabelOpensTheGridAndSigningShowsThePrizeAndTurnsTheLabel() {
        backend.login()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val label = home.findViewById<TextView>(R.id.tv_sign_in_day)
        awaitUntil { label.text == "签到" }
        label.performClick()
        // Runs pending main-thread work so the popup is shown before it is read.
        ShadowLooper.idleMainLooper()
        val sign = popup()
        awaitUntil { sign.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 7 }
        assertEquals("已连续签到0天", sign.findViewById<TextView>(R.id.tv_sign_in_day).text.toString())
        sign.findViewById<View>(R.id.tv_sure).performClick()
        // The popup's streak view shares its id with the drawer label, so it is read through the
        // popup's own view.
        awaitUntil { label.text == "已签到" && sign.findViewById<TextView>(R.id.tv_sign_in_day).text == "已连续签到1天" }
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        // popup() is read again because signing shows a newer popup, which lists one item.
        assertEquals(1, popup().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
