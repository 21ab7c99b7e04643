/*
 * Shows the star recharge coin options in a three-column grid with 12dp spacing. initLazyData
 * calls the nested view model's getList, which shows the loading layout, fetches the list through
 * AppRepository.rechargeCoinList and posts a non-empty result to updateListMuLd. The fragment's
 * observer then hands that list to the adapter. An empty result shows the empty layout. A failure
 * shows the load error layout and a toast, and retrying from there calls getList again.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.RechargeCoinList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import com.jalnotra.loveplatform.adapter.StarRechargeAdapter
import com.jalnotra.loveplatform.databinding.FragmentStarRechargeBinding

class StarRechargeFragment :
    SusheBaseFragment<FragmentStarRechargeBinding, StarRechargeFragment.StarRechargeBaseViewModel>() {

    private val adapter by lazy { StarRechargeAdapter(this) }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = CyroVoGridLayoutManager(requireContext(), 3)
            addItemDecoration(CyroVoSpaceDecoration(dp2px(12f)))
            adapter = this@StarRechargeFragment.adapter
        }
    }

    /**
     * Retries only after a load error.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        if (status == StatusLayoutType.STATUS_LOAD_ERROR) {
            hideStatusLayout()
            viewModel.getList()
        }
    }

    override fun initLazyData() {
        super.initLazyData()
        viewModel.getList()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.updateListMuLd.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

    /**
     * Nested in the fragment and given as its view model type parameter. It keeps the fetched list
     * in updateListMuLd for the fragment's observer.
     */
    class StarRechargeBaseViewModel : SusheBaseViewModel() {

        val updateListMuLd = MutableLiveData<List<RechargeCoinList>>()

        fun getList() {
            viewModelScope.netLaunch(
                async = { AppRepository.rechargeCoinList() },
                before = { showLoadingLayout() },
                success = { entity, _ ->
                    hideStatusLayout()
                    entity?.list?.takeIf { it.isNotEmpty() }?.run {
                        // takeIf lets only a non-empty list through. A null entity, a null list or
                        // an empty list turns the chain null, so the elvis shows the empty layout
                        // instead. hideStatusLayout runs first, before either branch, to clear the
                        // loading layout.
                        updateListMuLd.value = entity.list
                    } ?: showEmptyLayout()
                },
                fail = { _, errMsg ->
                    hideStatusLayout()
                    showLoadErrorLayout()
                    showToast(errMsg)
                }
            )
        }

    }

}
