/*
 * Shows a paged list of notice entries, NewsFildListEntity.ListBean items, under the title "小素通知"
 * on a light grey background. Like the likes list, it hands the shared list binding's recycler
 * view and refresh layout plus a NoticeListAdapter to SusheSimpleListActivity. Its nested view
 * model turns each page number into an AppRepository.newsFindList call. Unlike the likes list, it
 * supplies no item decoration.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.jalnotra.lib_service.activity.SusheSimpleListActivity
import com.jalnotra.lib_service.databinding.IncludeSusheDefaultRecyclerviewListBinding
import com.jalnotra.lib_service.model.NewsFildListEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.adapter.NoticeListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

class NoticeListActivity: SusheSimpleListActivity<IncludeSusheDefaultRecyclerviewListBinding,
        NoticeListActivity.NoticeListViewModel,
        NewsFildListEntity.ListBean,
        NoticeListAdapter>() {

    override fun bindingRecyclerView(): RecyclerView = binding.recyclerView

    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    override fun initAdapter(): NoticeListAdapter = NoticeListAdapter()

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // The base setup runs first, and the background colour and title are set after it returns.
        super.initView(rootView, savedInstanceState)
        setBackgroundColor(Color.parseColor("#F2F3F5"))
        setToolBarTitle("小素通知")
    }

    class NoticeListViewModel: SimpleListViewModel<NewsFildListEntity.ListBean>() {

        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<NewsFildListEntity.ListBean>> {
            return AppRepository.newsFindList(page)
        }

        /**
         * The TypeToken keeps the ListBean element type at runtime so Gson can deserialise the
         * list into typed items.
         */
        override fun getType(): Type = object : TypeToken<MutableList<NewsFildListEntity.ListBean>>() {}.type
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, NoticeListActivity::class.java))
        }
    }
}
