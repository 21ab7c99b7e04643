/*
 * Loads the user's gift assets from AppRepository and shows them in a three-column grid. The
 * nested view model runs the request and switches the shared status layout between loading, empty
 * and error states. It posts only a non-empty list to updateListMuLd, and the fragment observes
 * that LiveData and passes each list to the adapter. Retrying from the error layout runs the same
 * request again.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.databinding.CommonRecyclerviewListBinding
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.Gift
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import com.jalnotra.loveplatform.adapter.AssetGiftListAdapter
import androidx.lifecycle.MutableLiveData

class AssetGiftListFragment: SusheBaseFragment<CommonRecyclerviewListBinding, AssetGiftListFragment.AssetGiftListBaseViewModel>() {

    override fun enabledImmersion() = false

    private val adapter: AssetGiftListAdapter by lazy { AssetGiftListAdapter() }

    /**
     * Only the load-error state triggers a reload; retries from any other status type are ignored.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        if (status == StatusLayoutType.STATUS_LOAD_ERROR) {
            hideStatusLayout()
            viewModel.getList()
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // The second argument sets the grid to three columns.
        binding.recyclerView.layoutManager = CyroVoGridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(CyroVoSpaceDecoration(12f.dp2px()))
        binding.recyclerView.adapter = adapter
    }

    override fun initLazyData() {
        viewModel.getList()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // view model keeps its last value for a recreated view.
        viewModel.updateListMuLd.observe(viewLifecycleOwner) { list ->
            adapter.setList(list)
        }
    }

    class AssetGiftListBaseViewModel: SusheBaseViewModel() {

        val updateListMuLd = MutableLiveData<List<Gift>>()

        fun getList() {
            // On failure the error layout is shown along with the server message, and its retry
            // action leads back to statusLayoutRetry.
            viewModelScope.netLaunch(before = {
                showLoadingLayout()
            }, async = {
                AppRepository.assetGiftList()
            }, success = { t, requestId ->
                hideStatusLayout()
                if (t?.giftList.isNullOrEmpty()) {
                    // A null response, or a giftList that is null or empty, ends here without
                    // touching updateListMuLd, so the adapter keeps the last list it received.
                    showEmptyLayout()
                } else {
                    updateListMuLd.value = t?.giftList
                }
            }, fail = { code, msg ->
                hideStatusLayout()
                showLoadErrorLayout()
                showToast(msg)
            })
        }

    }
}
