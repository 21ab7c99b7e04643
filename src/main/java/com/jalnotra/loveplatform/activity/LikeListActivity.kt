/*
 * Shows a paged list of ReceiveSupportEntityList items under the toolbar title "收到的赞". The
 * activity supplies hooks to SusheSimpleListActivity: the recycler view and refresh layout from
 * the shared list binding, a LikeListAdapter and a divider. The nested LikeListViewModel supplies
 * the request for each page and the Gson list type. start launches the screen without any extras.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoDividerDecoration
import com.jalnotra.lib_service.activity.SusheSimpleListActivity
import com.jalnotra.lib_service.databinding.IncludeSusheDefaultRecyclerviewListBinding
import com.jalnotra.lib_service.model.ReceiveSupportEntityList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.adapter.LikeListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

class LikeListActivity: SusheSimpleListActivity<IncludeSusheDefaultRecyclerviewListBinding,
        LikeListActivity.LikeListViewModel,
        ReceiveSupportEntityList,
        LikeListAdapter>() {

    override fun bindingRecyclerView(): RecyclerView = binding.recyclerView

    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    override fun initAdapter(): LikeListAdapter = LikeListAdapter()

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // The divider is drawn in #f4f4f4 and is 6 dp thick, converted to pixels with dp2px so the
        // gap keeps the same physical size on every screen density.
        return  CyroVoDividerDecoration(Color.parseColor("#f4f4f4"), 6f.dp2px())
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        setToolBarTitle("收到的赞")
    }

    class LikeListViewModel: SimpleListViewModel<ReceiveSupportEntityList>() {

        /**
         * The page number is passed straight to AppRepository.receiveSupport and its response is
         * returned unchanged, with no local filtering or caching.
         */
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<ReceiveSupportEntityList>> {
            return AppRepository.receiveSupport(page)
        }

        override fun getType(): Type {
            // An anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson can build a MutableList of ReceiveSupportEntityList rather than
            // untyped maps.
            return object : TypeToken<MutableList<ReceiveSupportEntityList>>() {}.type
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, LikeListActivity::class.java))
        }
    }
}
