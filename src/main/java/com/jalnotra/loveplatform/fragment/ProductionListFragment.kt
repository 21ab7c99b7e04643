/*
 * Shows a paginated three-column grid of one user's works. The base list fragment drives the
 * paging and calls ProductionListViewModel.requestData with each page number. The user id travels
 * from newInstance through the arguments Bundle, and initData copies it into the ViewModel so that
 * requests target that user.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.jalnotra.lib_service.databinding.IncludeSusheDefaultRecyclerviewListBinding
import com.jalnotra.lib_service.fragment.SusheSimpleListFragment
import com.jalnotra.lib_service.model.UserStorieList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.adapter.ProductionListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

/**
 * 我的作品
 */
class ProductionListFragment :
    SusheSimpleListFragment<IncludeSusheDefaultRecyclerviewListBinding, ProductionListFragment.ProductionListViewModel, UserStorieList, ProductionListAdapter>() {
    override fun bindingRecyclerView(): RecyclerView = binding.recyclerView

    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        CyroVoGridLayoutManager(context, 3)

    /**
     * Leaves 12dp of spacing between the grid cells.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration =
        CyroVoSpaceDecoration(space = 12f.dp2px())

    override fun initAdapter(): ProductionListAdapter = ProductionListAdapter(this)

    class ProductionListViewModel : SimpleListViewModel<UserStorieList>() {

        // Stays 0 until initData sets it from the arguments.
        var focusUserId: Int = 0

        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<UserStorieList>> {
            // The page number is passed straight through as pageNum, together with the current
            // focusUserId.
            return AppRepository.userPersonalMyProductsPage(pageNum = page, focusUserId = focusUserId)
        }

        override fun getType(): Type {
            // An anonymous TypeToken subclass keeps the generic MutableList<UserStorieList> type
            // available at runtime for Gson.
            return object : TypeToken<MutableList<UserStorieList>>() {}.type
        }
    }

    override fun initData() {
        // getInt returns 0 for a missing key, and .safe() covers the case where no arguments
        // Bundle was set at all.
        viewModel.focusUserId = arguments?.getInt(ARG1).safe()
    }

    override fun enabledImmersion(): Boolean = false

    companion object {

        private const val ARG1 = "arg1"

        /**
         * Stores focusUserId under ARG1 so that it is still there when the fragment is recreated
         * from its arguments.
         */
        fun newInstance(focusUserId: Int) =
            ProductionListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG1, focusUserId)
                }
            }
    }

}
