/*
 * Drives BaseListActivity paging with PagedListActivity, whose doHttpRequest only records the page
 * it is asked for. The test steps through a refresh, two load-mores, a failed load-more and its
 * retry, and a second refresh. It checks the requested page numbers and the adapter data.
 */
package com.cyrovo.lib_core

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.activity.BaseListActivity
import com.cyrovo.lib_core.databinding.IncludeDefaultRecyclerviewListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Binds each string into tv_text; LoadMoreModule provides the loadMoreModule the test triggers.
 */
class RowAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_menu_select), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_text, item)
    }
}

class PagedListActivity : BaseListActivity<IncludeDefaultRecyclerviewListBinding, PageViewModel, String, RowAdapter>() {
    val pages = mutableListOf<Int>()

    override fun initAdapter() = RowAdapter()
    override fun bindingRecyclerView(): RecyclerView = binding.recyclerView
    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.refreshLayout
    /**
     * Records the page number instead of making a request.
     */
    override fun doHttpRequest(page: Int) {
        pages.add(page)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class BaseListActivityTest {

    /**
     * For example, rows(0, 3) gives "第0行", "第1行", "第2行".
     */
    private fun rows(from: Int, count: Int) = (from until from + count).map { "第${it}行" }

    @Test
    fun refreshThenLoadMorePagesAndAFailedPageIsAskedAgain() {
        val activity = Robolectric.buildActivity(PagedListActivity::class.java).setup().get()
        // The refresh requests page 1; ten rows are then delivered and the load completed.
        activity.doRefresh()
        activity.setAdapterData(rows(0, 10))
        activity.loadComplete()

        activity.adapter.loadMoreModule.loadMoreToLoading()
        ShadowLooper.idleMainLooper()
        // Data from a load-more is appended: 10 + 10 gives 20 rows.
        activity.setAdapterData(rows(10, 10))
        activity.loadComplete()
        assertEquals(20, activity.adapter.data.size)

        activity.adapter.loadMoreModule.loadMoreToLoading()
        ShadowLooper.idleMainLooper()
        // The failed load-more does not advance the page, so the next load-more asks for the same
        // page again.
        activity.loadMoreFail()
        activity.adapter.loadMoreModule.loadMoreToLoading()
        ShadowLooper.idleMainLooper()
        // Page 1 comes from the refresh, 2 from the first load-more, 3 from the failed one and 3
        // again from the retry.
        assertEquals(listOf(1, 2, 3, 3), activity.pages)

        // A refresh goes back to page 1 and replaces the data, leaving three rows instead of 23.
        activity.doRefresh()
        activity.setAdapterData(rows(0, 3))
        assertEquals(rows(0, 3), activity.adapter.data)
        assertEquals(1, activity.pages.last())
    }
}
