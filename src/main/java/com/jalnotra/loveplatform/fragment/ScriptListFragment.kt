/*
 * Displays the user's stories in a three-column grid, with refreshing and paging supplied by
 * SusheSimpleListFragment. Each page is fetched through the nested ScriptListViewModel from
 * AppRepository.getUserStories. The fragment supplies the recycler view, refresh layout, adapter,
 * layout manager, spacing and custom empty, error and disconnected status views. Tapping any
 * status view hides it and triggers autoRefresh. It listens on EventBus from initData until
 * onDestroyView and reloads the list whenever an UPDATE_SCRIPT_LIST message arrives.
 */
package com.jalnotra.loveplatform.fragment

import android.view.LayoutInflater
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
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.fragment.SusheSimpleListFragment
import com.jalnotra.lib_service.model.UserStorieList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.ScriptListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScriptListFragment :
    SusheSimpleListFragment<IncludeSusheDefaultRecyclerviewListBinding, ScriptListFragment.ScriptListViewModel, UserStorieList, ScriptListAdapter>() {
    override fun bindingRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun bindingRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun initAdapter() = ScriptListAdapter(this)

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Three items per row.
        return CyroVoGridLayoutManager(context, 3)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // Converts 12 dp to pixels for the spacing between grid items.
        return CyroVoSpaceDecoration(dp2px(12F))
    }

    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        // Each status view is inflated without a parent so the builder can place it.
        val emptyView = LayoutInflater.from(requireContext()).inflate(
            R.layout.status_layout_load_empty_scroll,
            null
        )
        val errorView = LayoutInflater.from(requireContext()).inflate(
            R.layout.status_layout_load_error_scroll,
            null
        )

        val netErrorView = LayoutInflater.from(requireContext()).inflate(
            R.layout.status_layout_disconnect_net_scroll,
            null
        )
        // In the empty layout the whole linear_empty container is the retry target. In both error
        // layouts it is the rtv_refresh button.
        val linearEmpty = emptyView.findViewById<LinearLayout>(R.id.linear_empty)
        val rtvRefresh = errorView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh)
        // Both error layouts use the id rtv_refresh. The lookup runs on each separately inflated
        // view, so each view gets its own listener.
        val netRtvRefresh = netErrorView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh)
        linearEmpty.setOnClickListener {
            // Every retry here, and the update event, runs the same two steps: remove the status
            // overlay, then start a refresh through the base class.
            hideStatusLayout()
            autoRefresh()
        }
        rtvRefresh.setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        netRtvRefresh.setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        // The builder is configured in place and returned for the base class to finish.
        builder.apply {
            setEmptyLayout(emptyView)
            setLoadErrorLayout(errorView)
            setNetDisconnectLayout(netErrorView)
        }
        return builder
    }

    override fun initData() {
        // Registration here is paired with unregistering in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        when (eventMessage.code) {
            // Any other event code is ignored.
            EventMessage.Code.UPDATE_SCRIPT_LIST -> {
                //重新加载列表
                hideStatusLayout()
                autoRefresh()
            }
        }
    }

    class ScriptListViewModel : SimpleListViewModel<UserStorieList>() {
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<UserStorieList>> {
            // The page number is passed straight to the repository. The base class receives the
            // response and handles the paging state.
            return AppRepository.getUserStories(page)
        }

        override fun getType(): Type {
            // Builds the Gson type for MutableList<UserStorieList> through an anonymous TypeToken,
            // which keeps the element type that a plain class literal would lose to erasure.
            return object : TypeToken<MutableList<UserStorieList>>() {}.type
        }

    }
}
