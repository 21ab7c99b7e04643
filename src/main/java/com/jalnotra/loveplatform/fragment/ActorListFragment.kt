/*
 * Shows a paged, refreshable list whose pages come from AppRepository.getActorList. The nested
 * view model supplies each page and the item type. The shared list base class is given the
 * recycler view, the refresh layout and the adapter. Each of the custom empty, error and
 * disconnected views hides the status layout and starts a refresh when tapped.
 */
package com.jalnotra.loveplatform.fragment

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundButton
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.jalnotra.lib_service.databinding.IncludeSusheDefaultRecyclerviewListBinding
import com.jalnotra.lib_service.fragment.SusheSimpleListFragment
import com.jalnotra.lib_service.model.FindPerformerRewardByUserIdList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.ActorListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

class ActorListFragment :
    SusheSimpleListFragment<IncludeSusheDefaultRecyclerviewListBinding, ActorListFragment.ActorListViewModel, FindPerformerRewardByUserIdList, ActorListAdapter>() {

    /**
     * Fetches one page per call with requestData and reports the list's element type through
     * getType.
     */
    class ActorListViewModel :
        SimpleListViewModel<FindPerformerRewardByUserIdList>() {
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<FindPerformerRewardByUserIdList>> {
            return AppRepository.getActorList(page)
        }

        override fun getType(): Type {
            // The anonymous TypeToken subclass keeps the generic element type, which would
            // otherwise be erased at runtime.
            return object : TypeToken<MutableList<FindPerformerRewardByUserIdList>>() {}.type
        }

    }

    override fun bindingRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun bindingRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    /**
     * Three separate views are inflated, one for each state, and each gets the same action: hide
     * the status layout, then autoRefresh.
     */
    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.status_layout_load_empty_scroll, null)
        val loadErrorView = LayoutInflater.from(requireContext())
            .inflate(R.layout.status_layout_load_error_scroll, null)
        val netDisconnectView = LayoutInflater.from(requireContext())
            .inflate(R.layout.status_layout_disconnect_net_scroll, null)

        // On the empty view the whole linear_empty area is tappable, while the error and
        // disconnected views use their rtv_refresh button.
        emptyView.findViewById<LinearLayout>(R.id.linear_empty).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        loadErrorView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        netDisconnectView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }

        // The same builder that came in is returned with the three layouts set.
        builder.setEmptyLayout(emptyView)
        builder.setLoadErrorLayout(loadErrorView)
        builder.setNetDisconnectLayout(netDisconnectView)
        return builder
    }

    override fun initAdapter() = ActorListAdapter()

}
