/*
 * Paged list of newly added fans. The nested view model fetches each page from
 * AppRepository.messageNewfans and supplies the Gson element type. The inherited simple-list
 * activity puts the results into this screen's RecyclerView and refresh layout, with the adapter
 * and divider chosen by the overrides below.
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
import com.jalnotra.lib_service.model.NewfansEntityList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.adapter.FansListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

class FansListActivity :
    SusheSimpleListActivity<
            IncludeSusheDefaultRecyclerviewListBinding,
            FansListActivity.FansListViewModel,
            NewfansEntityList,
            FansListAdapter>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FansListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Named as a type argument of the activity, so the base class can obtain it; its requestData
     * is called with the page number to load.
     */
    class FansListViewModel: SimpleListViewModel<NewfansEntityList>() {
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<NewfansEntityList>> =
            AppRepository.messageNewfans(page)
        /**
         * The anonymous TypeToken subclass keeps the generic argument
         * MutableList<NewfansEntityList> at runtime, which type erasure would otherwise drop, so
         * Gson can build typed items.
         */
        override fun getType(): Type = object : TypeToken<MutableList<NewfansEntityList>>() {}.type
    }

    override fun bindingRecyclerView(): RecyclerView = binding.recyclerView
    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.refreshLayout
    override fun initAdapter() = FansListAdapter()

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return CyroVoDividerDecoration(Color.parseColor("#F2F3F5"), 0.75F.dp2px())
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // The base setup runs first, before the toolbar title is applied.
        super.initView(rootView, savedInstanceState)
        setToolBarTitle("新增粉丝")
    }
}
