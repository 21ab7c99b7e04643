/*
 * Defines PageViewModel and StatusPageActivity, which the other tests reuse. It checks that
 * BaseActivity sets the toolbar title and swaps status layouts as the view model asks. It also
 * checks that a retry click on the error layout reports its status.
 */
package com.cyrovo.lib_core

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.databinding.CommonRecyclerviewListBinding
import com.cyrovo.lib_core.viewmodel.BaseViewModel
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

/**
 * An empty BaseViewModel subclass, used as the view model type by the activity, fragment and list
 * tests.
 */
class PageViewModel : BaseViewModel()

class StatusPageActivity : BaseActivity<CommonRecyclerviewListBinding, PageViewModel>() {
    /**
     * Every status passed to statusLayoutRetry, in order.
     */
    val retries = mutableListOf<StatusLayoutType>()

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        setToolBarTitle("标题")
    }

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        retries.add(status)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class BaseActivityTest {

    /**
     * Runs the activity through Robolectric's full setup lifecycle, up to resumed and visible.
     */
    private fun start() = Robolectric.buildActivity(StatusPageActivity::class.java).setup().get()

    /**
     * Null when no TextView with that id is in the tree.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun toolbarTitleAndStatusLayoutsFollowTheViewModel() {
        val activity = start()
        val root = activity.window.decorView
        assertEquals("标题", root.text(R.id.tv_title))

        // Each view-model call is followed by idling the main looper before the view tree is
        // checked.
        activity.viewModel.showLoadingLayout()
        ShadowLooper.idleMainLooper()
        assertNotNull(root.findViewById<View>(R.id.lottie_loading))

        activity.viewModel.showEmptyLayout()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.status_layout_load_empty), root.text(R.id.tv_status_text))

        activity.viewModel.showNetDisconnectLayout()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.status_layout_net_disconnect), root.text(R.id.tv_status_text))

        // Hiding removes the status text and leaves the list view in place.
        activity.viewModel.hideStatusLayout()
        ShadowLooper.idleMainLooper()
        assertNull(root.findViewById<View>(R.id.tv_status_text))
        assertNotNull(root.findViewById<View>(R.id.recyclerView))
    }

    @Test
    fun retryOnTheErrorLayoutReportsItsStatus() {
        val activity = start()
        // Called on the activity itself, and the refresh button is found without idling the
        // looper.
        activity.showLoadErrorLayout()
        activity.window.decorView.findViewById<View>(R.id.rtv_refresh).performClick()
        // Exactly one retry is reported, carrying STATUS_LOAD_ERROR.
        assertEquals(listOf(StatusLayoutType.STATUS_LOAD_ERROR), activity.retries)
    }
}
