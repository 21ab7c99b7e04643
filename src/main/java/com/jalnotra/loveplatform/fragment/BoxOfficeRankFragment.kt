/*
 * Paged list of ranked stories. SusheSimpleListFragment takes its recycler and refresh views,
 * adapter and view model from the overrides here. The nested view model fetches each page from
 * AppRepository.getStoryTopList.
 */
package com.jalnotra.loveplatform.fragment

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.jalnotra.lib_service.databinding.IncludeSusheDefaultRecyclerviewListBinding
import com.jalnotra.lib_service.fragment.SusheSimpleListFragment
import com.jalnotra.lib_service.model.UserStorieList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.adapter.BoxOfficeRankAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

/**
 * 影片排行榜; the twin of RoleRankFragment over the story top list.
 */
class BoxOfficeRankFragment : SusheSimpleListFragment<IncludeSusheDefaultRecyclerviewListBinding, BoxOfficeRankFragment.BoxOfficeRankViewModel, UserStorieList, BoxOfficeRankAdapter>() {
    override fun bindingRecyclerView(): RecyclerView = binding.recyclerView

    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    /**
     * The adapter receives the fragment itself as its constructor argument.
     */
    override fun initAdapter(): BoxOfficeRankAdapter = BoxOfficeRankAdapter(this)

    override fun enabledImmersion(): Boolean = false

    class BoxOfficeRankViewModel : SimpleListViewModel<UserStorieList>() {

        /**
         * The page number is passed unchanged to the story top list request.
         */
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<UserStorieList>> = AppRepository.getStoryTopList(page)

        /**
         * The anonymous TypeToken subclass captures the full MutableList<UserStorieList> type, so
         * callers get the element type rather than a raw list.
         */
        override fun getType(): Type = object : TypeToken<MutableList<UserStorieList>>() {}.type
    }
}
