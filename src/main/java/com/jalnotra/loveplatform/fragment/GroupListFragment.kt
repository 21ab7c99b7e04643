/*
 * Shows a paged list of circles under a horizontal strip of hot circles. The nested view model
 * pages the main list through requestData(page) and loads the hot strip once through getGroupHot.
 * initData starts that hot request. When a non-empty result is published to updateGroupHotMuLd,
 * the fragment's observer fills hotAdapter and makes the strip visible.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.jalnotra.lib_service.fragment.SusheSimpleListFragment
import com.jalnotra.lib_service.model.FindAllCircleList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.GroupHotAdapter
import com.jalnotra.loveplatform.adapter.GroupListAdapter
import com.jalnotra.loveplatform.databinding.FragmentGroupListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.Type

class GroupListFragment : SusheSimpleListFragment<FragmentGroupListBinding, GroupListFragment.GroupListViewModel, FindAllCircleList, GroupListAdapter>() {
    override fun bindingRecyclerView(): RecyclerView = binding.includeDefaultList.recyclerView

    override fun bindingRefreshLayout(): SmartRefreshLayout = binding.includeDefaultList.refreshLayout

    override fun initAdapter(): GroupListAdapter = GroupListAdapter()

    /**
     * Hands the base class the id of the included list container, so the status cover (loading,
     * empty, error) is placed over that area.
     */
    override fun getCoverStatusLayoutResId(): Int = R.id.include_default_list


    // 热门
    private val hotAdapter: GroupHotAdapter by lazy { GroupHotAdapter() }


    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        initGroupHot()
    }

    override fun initData() {
        viewModel.getGroupHot()
    }

    private fun initGroupHot(){
        binding.rvHot.layoutManager = CyroVoLinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        // A spacing of 12 dp is converted to pixels for the current screen density before it goes
        // into the decoration.
        binding.rvHot.addItemDecoration(CyroVoSpaceDecoration(12f.dp2px()))
        binding.rvHot.adapter = hotAdapter
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // late response never touches a stale binding.
        viewModel.updateGroupHotMuLd.observe(viewLifecycleOwner){
           hotAdapter.setList(it)
            // The strip is revealed only here, so it is not made visible unless a non-empty hot
            // list has arrived.
            binding.rvHot.visible()
        }
    }

    override fun enabledImmersion(): Boolean = false

    class GroupListViewModel : SimpleListViewModel<FindAllCircleList>() {

        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<FindAllCircleList>>  = AppRepository.findAllCircle(page)

        /**
         * The anonymous TypeToken subclass keeps the generic element type, which erasure would
         * otherwise drop from MutableList.
         */
        override fun getType(): Type = object : TypeToken<MutableList<FindAllCircleList>>() {}.type

        val updateGroupHotMuLd by lazy { MutableLiveData<List<FindAllCircleList>>() }

        fun getGroupHot() {
            viewModelScope.netLaunch(async = {
                AppRepository.circleHotList()
            }, success = { res, _ ->
                res?.list?.let {
                    // Null or empty results publish nothing, so the adapter keeps whatever list it
                    // already showed. Failures are ignored by the empty fail callback.
                    if (it.isNotEmpty()) {
                        // Copies the response list into a new mutable list before publishing.
                        updateGroupHotMuLd.value = it.toMutableList()
                    }
                }
            }, fail = { _, _ -> })
        }
    }
}
