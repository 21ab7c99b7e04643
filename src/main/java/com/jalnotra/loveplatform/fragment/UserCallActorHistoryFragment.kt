/*
 * Shows a list of reward records for one performer, one page at a time, with no pull-to-refresh.
 * The base fragment runs the list flow; this class gives it the recycler view, the adapter and a
 * view model. The view model's requestData fetches a page from AppRepository, using the page
 * number and the actor id it holds. initData copies the id from the fragment arguments into the
 * view model. requestData reads that field, so a request made before initData runs would send 0.
 */
package com.jalnotra.loveplatform.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf

import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.databinding.IncludeDefaultNoRefreshRecyclerviewListBinding
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.jalnotra.lib_service.fragment.SusheSimpleListNoRefreshFragment
import com.jalnotra.lib_service.model.FindRewardByPerformerIdList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.adapter.UserCallActorHistoryAdapter

import java.lang.reflect.Type

/**
 * actorId arrives through the constructor's arguments and reaches the view model in initData.
 */
class UserCallActorHistoryFragment() :
    SusheSimpleListNoRefreshFragment<IncludeDefaultNoRefreshRecyclerviewListBinding, UserCallActorHistoryFragment.UserCallActorHistoryViewModel, FindRewardByPerformerIdList, UserCallActorHistoryAdapter>() {

    /**
     * The no-argument primary constructor stays available for the system. This overload only
     * stores the id under "arg1", which the lazy actorId property reads back.
     */
    constructor(actorId: Int) : this() {
        arguments = bundleOf("arg1" to actorId)
    }

    // Kept in the arguments, so a fragment that the system re-creates has it too.
    private val actorId by lazy { requireArguments().getInt("arg1") }

    override fun bindingRecyclerView(): RecyclerView = binding.recyclerView

    override fun enabledImmersion(): Boolean = false

    override fun initAdapter(): UserCallActorHistoryAdapter = UserCallActorHistoryAdapter()

    class UserCallActorHistoryViewModel :
        SimpleListViewModel<FindRewardByPerformerIdList>() {
        // Stays 0 until the fragment's initData assigns it.
        var actorId: Int = 0
        override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<FindRewardByPerformerIdList>> {
            return AppRepository.findRewardByPerformerId(page, actorId)
        }

        override fun getType(): Type {
            // The anonymous TypeToken subclass keeps the full
            // MutableList<FindRewardByPerformerIdList> type, which a plain class literal would
            // lose at runtime.
            return object : TypeToken<MutableList<FindRewardByPerformerIdList>>() {}.type
        }
    }

    override fun initData() {
        // This first read of the lazy property calls requireArguments, which throws if the
        // fragment was built with the empty constructor and given no arguments.
        viewModel.actorId = actorId

    }
}
