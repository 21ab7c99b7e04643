/*
 * Shows the user's followed stories as a paged three-column grid on top of the shared simple-list
 * fragment. This class feeds that base its recycler view, refresh layout, adapter, layout manager,
 * spacing and custom status views. The nested view model fetches each page from
 * AppRepository.getUserStories and supplies a TypeToken for the item list type. An EventBus
 * subscriber, registered in initData and removed in onDestroyView, reloads the list whenever an
 * UPDATE_SCRIPT_LIST message arrives. Tapping any custom status view reloads it the same way.
 */
package com.jalnotra.loveplatform.fragment

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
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
import com.jalnotra.loveplatform.adapter.BingeWatchingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Type

/**
 * describe ： 我的追番
 */
class BingeWatchingFragment :
    SusheSimpleListFragment<IncludeSusheDefaultRecyclerviewListBinding, BingeWatchingFragment.BingeWatchingViewModel,
            UserStorieList, BingeWatchingAdapter>() {

    /**
     * 使用EventBus订阅事件
     * @param eventMessage 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        // Only UPDATE_SCRIPT_LIST is handled and any other code is ignored. ThreadMode.MAIN
        // delivers the event on the main thread, so the view calls below are allowed.
        when (eventMessage.code) {
            EventMessage.Code.UPDATE_SCRIPT_LIST -> {
                // Clears any empty or error view before the refresh starts, matching what the
                // status-view click handlers do.
                hideStatusLayout()
                autoRefresh()
            }
        }
    }

    /**
     * 配置RecyclerView
     *
     * @return RecyclerView
     */
    override fun bindingRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun bindingRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun initAdapter(): BingeWatchingAdapter {
        return BingeWatchingAdapter(this)
    }

    /**
     * RecyclerView.LayoutManager 布局管理器
     *
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager = CyroVoGridLayoutManager(context, 3)

    /**
     * RecyclerView.ItemDecoration
     *
     * @return ItemDecoration
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration = CyroVoSpaceDecoration(dp2px(12f))

    /**
     * 配置自定义的StatusLayoutView
     *
     */
    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        // The layouts are inflated with a null parent because they are handed to the builder
        // rather than attached here. Layout params declared on their XML roots are therefore not
        // applied at this point.
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.status_layout_load_empty_scroll, null)
        val errorView = LayoutInflater.from(requireContext())
            .inflate(R.layout.status_layout_load_error_scroll, null)
        val disConnectView = LayoutInflater.from(requireContext())
            .inflate(R.layout.status_layout_disconnect_net_scroll, null)
        // Only the text of the shared empty layout changes, and the whole linear_empty container
        // acts as a reload target.
        emptyView.findViewById<AppCompatTextView>(R.id.tv_text).text = "暂无追番数据哦！赶紧去追番吧~"
        emptyView.findViewById<LinearLayout>(R.id.linear_empty).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        // The load-error and network-disconnect views both use an rtv_refresh button wired to the
        // same reload.
        errorView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        disConnectView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }
        builder.setEmptyLayout(emptyView)
        builder.setLoadErrorLayout(errorView)
        builder.setNetDisconnectLayout(disConnectView)
        return builder
    }

    /**
     * 注册EventBus
     */
    override fun initData() {
        // This registration must stay paired with the unregister in onDestroyView. Greenrobot
        // EventBus throws if a subscriber that is still registered is registered again.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering before super stops events from calling autoRefresh once the view and its
        // binding are being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    class BingeWatchingViewModel : SimpleListViewModel<UserStorieList>() {
        /**
         * The page number passes straight to the repository, and the base view model decides which
         * page to ask for.
         */
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<UserStorieList>> {
            return AppRepository.getUserStories(page)
        }

        override fun getType(): Type {
            // The anonymous TypeToken subclass keeps the full generic type
            // MutableList<UserStorieList>, which a plain class literal would lose to erasure.
            return object : TypeToken<MutableList<UserStorieList>>() {}.type
        }
    }
}
