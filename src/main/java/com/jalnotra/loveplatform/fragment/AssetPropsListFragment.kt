/*
 * Shows the user's props in a three-column grid, loaded through the nested view model.
 * initLazyData calls getList, which drives the loading, empty and error status layouts from its
 * netLaunch callbacks and publishes only non-empty prop lists through updateListMuLd. The fragment
 * observes that LiveData and hands each list to the adapter. A retry after a load error hides the
 * error view and repeats the same request.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.databinding.CommonRecyclerviewListBinding
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.MyAssetsEntity
import com.jalnotra.lib_service.model.Prop
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import com.jalnotra.loveplatform.adapter.AssetPropsListAdapter

/**
 * describe ： 物品道具
 */
class AssetPropsListFragment :
    SusheBaseFragment<CommonRecyclerviewListBinding, AssetPropsListFragment.AssetPropsListBaseViewModel>() {

    private val adapter by lazy { AssetPropsListAdapter() }
    /**
     * Only the load-error state reacts to a retry tap; any other status passed in is ignored.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        if (status == StatusLayoutType.STATUS_LOAD_ERROR) {
            hideStatusLayout()
            viewModel.getList()
        }
    }

    /**
     * 是否使用沉浸式
     *
     * @return Boolean
     */
    override fun enabledImmersion() = false

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Three columns with 12dp spacing between the cells.
        binding.recyclerView.layoutManager = CyroVoGridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(CyroVoSpaceDecoration(dp2px(12f)))
        binding.recyclerView.adapter = adapter
    }

    override fun initLazyData() {
        viewModel.getList()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Bound to viewLifecycleOwner, so the observer is dropped when the fragment's view is
        // destroyed, not when the fragment is.
        viewModel.updateListMuLd.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

    class AssetPropsListBaseViewModel : SusheBaseViewModel() {

        val updateListMuLd = MutableLiveData<List<Prop>>()

        /**
         * The loading layout shows first; on success or failure the status layout is hidden before
         * the empty or error layout replaces it, and a failure also toasts the server message.
         */
        fun getList() {
            viewModelScope.netLaunch(
                before = {
                    showLoadingLayout()
                },
                async = {
                    AppRepository.assetPropsList()
                },
                success = { data: MyAssetsEntity?, _: String? ->
                    hideStatusLayout()
                    if (data == null || data.propList.isNullOrEmpty()) {
                        // A null body or an empty list leaves updateListMuLd untouched, so any
                        // list the adapter already holds stays under the empty layout.
                        showEmptyLayout()
                    } else {
                        updateListMuLd.value = data.propList
                    }
                },

                fail = { _: Int, msg: String? ->
                    hideStatusLayout()
                    showLoadErrorLayout()
                    showToast(msg)
                }
            )
        }
    }
}
