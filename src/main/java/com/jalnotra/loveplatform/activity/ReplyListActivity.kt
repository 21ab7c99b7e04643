/*
 * Shows a paged, refreshable list of received replies on top of SusheSimpleListActivity. The
 * activity supplies the views from the shared include layout, the adapter and a divider. The
 * nested view model fetches each page from AppRepository.receiveReply and gives the Gson list type
 * for the items. Paging and refresh are driven by the inherited list classes, which call these
 * overrides.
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
import com.jalnotra.lib_service.model.ReceiveReplyEntityList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.adapter.ReplyListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

class ReplyListActivity : SusheSimpleListActivity<IncludeSusheDefaultRecyclerviewListBinding, ReplyListActivity.ReplyListViewModel, ReceiveReplyEntityList, ReplyListAdapter>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ReplyListActivity::class.java))
        }
    }

    /**
     * The base list class gets its RecyclerView and SmartRefreshLayout from these two overrides
     * rather than finding them itself.
     */
    override fun bindingRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun bindingRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun initAdapter(): ReplyListAdapter {
        return ReplyListAdapter()
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // The divider height is 6 dp, converted to pixels through dp2px.
        return CyroVoDividerDecoration(Color.parseColor("#f4f4f4"), 6f.dp2px())
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // The base setup runs first, and only then is the toolbar title set.
        super.initView(rootView, savedInstanceState)
        setToolBarTitle("新增回复")
    }

    class ReplyListViewModel : SimpleListViewModel<ReceiveReplyEntityList>() {
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<ReceiveReplyEntityList>> {
            // The page number from the base view model goes to the repository unchanged.
            return AppRepository.receiveReply(page)
        }

        override fun getType(): Type {
            // The anonymous TypeToken subclass keeps the generic element type, which erasure would
            // otherwise lose, so the items can be parsed as ReceiveReplyEntityList objects.
            return object : TypeToken<MutableList<ReceiveReplyEntityList>>() {}.type
        }
    }
}
