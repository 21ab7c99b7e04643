/*
 * Shows a ranked reward list for one actor, with the first three entries shown in a header card
 * and the rest in the list. The actor id goes from the fragment arguments to the view model in
 * initData. The list base class, without pull-to-refresh, calls pushData with each page. On the
 * first page, pushData fills the header slots and drops those entries before handing the list to
 * the adapter; later pages pass through unchanged.
 */
package com.jalnotra.loveplatform.fragment

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.listener.SimpleListContract
import com.jalnotra.lib_service.fragment.SusheSimpleListNoRefreshFragment
import com.jalnotra.lib_service.model.PerformerRewardTopListByUserList
import com.jalnotra.loveplatform.adapter.ActorRewardAdapter
import com.jalnotra.loveplatform.databinding.FragmentActorRewardBinding
import com.jalnotra.loveplatform.viewmodel.ActorRewardViewModel

class ActorRewardFragment() :
    SusheSimpleListNoRefreshFragment<FragmentActorRewardBinding, ActorRewardViewModel, PerformerRewardTopListByUserList, ActorRewardAdapter>(),
    SimpleListContract.SimpleListView<PerformerRewardTopListByUserList> {

    /**
     * Stores the id under "arg1", which is where the lazy actorId reads it back.
     */
    constructor(actorId: Int) : this() {
        arguments = bundleOf("arg1" to actorId)
    }

    // Kept in the arguments, so a fragment that the system re-creates has it too.
    private val actorId by lazy { requireArguments().getInt("arg1") }

    override fun bindingRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun initAdapter() = ActorRewardAdapter()

    /**
     * Gives the view model the actor id from the arguments.
     */
    override fun initData() {
        viewModel.actorId = actorId
    }


    /**
     * Changes the incoming list in place, so the adapter receives the list with the header entries
     * already removed.
     */
    override fun pushData(list: MutableList<PerformerRewardTopListByUserList>) {
        if (isFirstPage()) {
            // The header is made visible on the first page even when the list is empty.
            binding.clHeader.visible()
            // Each slot is filled only when that rank exists. A slot with no matching entry keeps
            // whatever it showed before.
            if (list.isNotEmpty()) {
                val avatar1: ImageView = binding.shapeAvatar1
                Coil.imageLoader(avatar1.context).enqueue(
                    ImageRequest.Builder(avatar1.context).data(list[0].avatar.safe()).target(avatar1).build()
                )
                binding.tvNameTop1.text = list[0].nickname.safe()
                binding.tvReward1.text = "应援值：${list[0].reward}"
            }
            if (list.size > 1) {
                val avatar2: ImageView = binding.shapeAvatar2
                Coil.imageLoader(avatar2.context).enqueue(
                    ImageRequest.Builder(avatar2.context).data(list[1].avatar.safe()).target(avatar2).build()
                )
                binding.tvNameTop2.text = list[1].nickname.safe()
                binding.tvReward2.text = "应援值：${list[1].reward}"
            }
            if (list.size > 2) {
                val avatar3: ImageView = binding.shapeAvatar3
                Coil.imageLoader(avatar3.context).enqueue(
                    ImageRequest.Builder(avatar3.context).data(list[2].avatar.safe()).target(avatar3).build()
                )
                binding.tvNameTop3.text = list[2].nickname.safe()
                binding.tvReward3.text = "应援值：${list[2].reward}"
            }

            // The top three are shown in the header, the rest go to the list
            when (list.size) {
                // Removes one entry per header slot that was filled. For example, 5 entries leave
                // 2 rows in the list and 2 entries leave none. An empty list falls to the else
                // branch, where the size check removes nothing.
                1 -> {
                    list.removeAt(0)
                }
                2 -> {
                    list.removeAt(0)
                    list.removeAt(0)
                }
                else -> {
                    if (list.size >= 3) {
                        list.removeAt(0)
                        list.removeAt(0)
                        list.removeAt(0)
                    }
                }
            }

        }
        // On later pages the whole page reaches the adapter, because only the first page gives up
        // its top three.
        setAdapterData(list)

    }

    override fun enabledImmersion(): Boolean {
        return false
    }
}
