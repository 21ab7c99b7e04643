/*
 * Shows one category's short-drama list as a three-column grid, with paging and refresh supplied
 * by the base list fragment. The fragment receives a category id in its constructor and copies it
 * into its nested view model during initView. The view model's requestData then sends that id with
 * the page number to the repository. The empty, error and disconnect views each carry a retry
 * target that clears the status layout and starts a refresh.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundButton
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.jalnotra.lib_service.databinding.IncludeSusheDefaultRecyclerviewListBinding
import com.jalnotra.lib_service.fragment.SusheSimpleListFragment
import com.jalnotra.lib_service.model.UserStorieList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.TheaterCategoryListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

/**
 * @description: 短剧分类列表
 */

class TheaterCategoryListFragment(private val categoryId: Int) :
    SusheSimpleListFragment<IncludeSusheDefaultRecyclerviewListBinding, TheaterCategoryListFragment.TheaterCategoryListViewModel, UserStorieList, TheaterCategoryListAdapter>() {
    override fun bindingRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun bindingRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun initAdapter(): TheaterCategoryListAdapter {
        return TheaterCategoryListAdapter(this)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // The id is assigned only after super.initView returns, so any request issued before this
        // line would still carry the view model's default of 0.
        viewModel.categoryId = categoryId;
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Three items per row, so a page of 9 items fills three rows.
        return CyroVoGridLayoutManager(context, 3)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // The 12 dp gap is converted to pixels before it reaches the decoration.
        return CyroVoSpaceDecoration(dp2px(12f));
    }

    /**
     * Inflates the three status views with a null parent and gives each the same retry behaviour.
     * It then registers them on the builder it was passed and returns that builder.
     */
    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        val emptyView = LayoutInflater.from(requireContext()).inflate(
            R.layout.status_layout_load_empty_scroll,
            null
        )
        val errorView = LayoutInflater.from(requireContext()).inflate(
            R.layout.status_layout_load_error_scroll,
            null
        )
        val disconnectView = LayoutInflater.from(requireContext()).inflate(
            R.layout.status_layout_disconnect_net_scroll,
            null
        )
        // In the empty state the whole container is the click target; the other two states use a
        // refresh button.
        emptyView.findViewById<LinearLayout>(R.id.linear_empty).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        errorView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        disconnectView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        builder.setEmptyLayout(emptyView)
        builder.setLoadErrorLayout(errorView)
        builder.setNetDisconnectLayout(disconnectView)
        return builder
    }

    class TheaterCategoryListViewModel : SimpleListViewModel<UserStorieList>() {
        /**
         * Stays 0 until the owning fragment copies in its constructor argument.
         */
        var categoryId = 0

        /**
         * The page number comes from the base view model; the response is returned exactly as the
         * repository gives it.
         */
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<UserStorieList>> {
            return AppRepository.findListByQuery(page, categoryId)
        }

        /**
         * The anonymous TypeToken subclass keeps the full generic type MutableList<UserStorieList>
         * at runtime, which a plain class literal cannot carry because of type erasure.
         */
        override fun getType(): Type {
            return object : TypeToken<MutableList<UserStorieList>>() {
            }.type
        }

    }

}
