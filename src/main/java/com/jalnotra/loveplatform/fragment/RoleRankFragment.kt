/*
 * Shows a paged, pull-to-refresh ranking list of performers with no header or extra sections. The
 * fragment only wires the shared list layout's RecyclerView and refresh layout to the base class.
 * The nested view model supplies each page from AppRepository.getRoleRankList.
 */
package com.jalnotra.loveplatform.fragment

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.jalnotra.lib_service.databinding.IncludeSusheDefaultRecyclerviewListBinding
import com.jalnotra.lib_service.fragment.SusheSimpleListFragment
import com.jalnotra.lib_service.model.PerformerHotList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.adapter.RoleRankAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

/**
 * The binding is the shared default list layout itself, so the RecyclerView and refresh layout are
 * its direct children.
 */
class RoleRankFragment : SusheSimpleListFragment<IncludeSusheDefaultRecyclerviewListBinding, RoleRankFragment.LiveListViewModel, PerformerHotList, RoleRankAdapter>() {
    override fun bindingRecyclerView(): RecyclerView = binding.recyclerView

    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    override fun initAdapter(): RoleRankAdapter = RoleRankAdapter()

    override fun enabledImmersion(): Boolean = false

    class LiveListViewModel : SimpleListViewModel<PerformerHotList>() {

        /**
         * Takes the page number from the base view model and returns the wrapped list response for
         * that page.
         */
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<PerformerHotList>> = AppRepository.getRoleRankList(page)

        /**
         * Gives the full MutableList<PerformerHotList> type through an anonymous TypeToken,
         * because erasure would otherwise lose the element type.
         */
        override fun getType(): Type = object : TypeToken<MutableList<PerformerHotList>>() {}.type
    }
}
