/*
 * Checks the same behaviour for BaseFragment. It pushes StatusPageFragment onto
 * StatusPageActivity's back stack, then checks the title, each status layout driven by the
 * fragment's view model, the retry click on the error layout, and hiding. Every lookup is scoped
 * to the fragment's own view.
 */
package com.cyrovo.lib_core

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cyrovo.lib_core.databinding.CommonRecyclerviewListBinding
import com.cyrovo.lib_core.fragment.BaseFragment
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

class StatusPageFragment : BaseFragment<CommonRecyclerviewListBinding, PageViewModel>() {
    val retries = mutableListOf<StatusLayoutType>()

    /**
     * Turns the fragment's toolbar on, which the tv_title assertion relies on.
     */
    override fun enabledVisibleToolBar() = true

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        setToolBarTitle("片段")
    }

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        retries.add(status)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class BaseFragmentTest {

    @Test
    fun toolbarStatusLayoutsAndRetryFollowTheViewModel() {
        val activity = Robolectric.buildActivity(StatusPageActivity::class.java).setup().get()
        // The looper is idled so the pushed fragment is in place before getCurrentFragment reads
        // it.
        activity.pushFragmentToBackStack(StatusPageFragment::class.java)
        ShadowLooper.idleMainLooper()
        val fragment = activity.getCurrentFragment() as StatusPageFragment
        // The fragment's own view, so ids are not matched in the activity's layout.
        val root = fragment.requireView()
        fun text(id: Int) = root.findViewById<TextView>(id)?.text?.toString()
        // Runs a change, then idles the main looper so it takes effect.
        fun show(change: () -> Unit) = change().also { ShadowLooper.idleMainLooper() }
        assertEquals("片段", text(R.id.tv_title))

        show { fragment.viewModel.showLoadingLayout() }
        assertNotNull(root.findViewById<View>(R.id.lottie_loading))
        show { fragment.viewModel.showEmptyLayout() }
        assertEquals(activity.getString(R.string.status_layout_load_empty), text(R.id.tv_status_text))
        show { fragment.viewModel.showNetDisconnectLayout() }
        assertEquals(activity.getString(R.string.status_layout_net_disconnect), text(R.id.tv_status_text))
        // The error layout is shown through the view model here, and its refresh button must
        // report STATUS_LOAD_ERROR exactly once.
        show { fragment.viewModel.showLoadErrorLayout() }
        assertEquals(activity.getString(R.string.status_layout_load_error), text(R.id.tv_status_text))
        root.findViewById<View>(R.id.rtv_refresh).performClick()
        assertEquals(listOf(StatusLayoutType.STATUS_LOAD_ERROR), fragment.retries)

        // Hiding removes the status text and keeps the list.
        show { fragment.viewModel.hideStatusLayout() }
        assertNull(root.findViewById<View>(R.id.tv_status_text))
        assertNotNull(root.findViewById<View>(R.id.recyclerView))
    }
}
