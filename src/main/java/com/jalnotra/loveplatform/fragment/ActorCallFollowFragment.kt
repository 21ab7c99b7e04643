/*
 * Shows one performer's avatar, name and heat value above a four-column grid of reward items, and
 * lets the user pick one item or send a reward for the actor. initData asks the view model for the
 * actor's data and for the reward list. The view model's LiveData feeds the results back: the list
 * goes to the adapter and the actor info goes to updateInfo. Taps on an item go through the
 * adapter's child click listener, which either changes the selection or calls performerReward.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.PerformerHotList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.ActorCallFollowAdapter
import com.jalnotra.loveplatform.databinding.FragmentActorCallFollowBinding
import com.jalnotra.loveplatform.viewmodel.ActorCallFollowViewModel

class ActorCallFollowFragment() :
    SusheBaseFragment<FragmentActorCallFollowBinding, ActorCallFollowViewModel>() {

    /**
     * Stores the id under "arg1", which is where the lazy actorId reads it back. The no-argument
     * constructor stays so the system can re-create the fragment.
     */
    constructor(actorId: Int) : this() {
        arguments = bundleOf("arg1" to actorId)
    }

    // Kept in the arguments, so a fragment that the system re-creates has it too.
    private val actorId by lazy { requireArguments().getInt("arg1") }

    /**
     * Built lazily on first access. initView attaches it to the grid and the observer fills it, so
     * the click listener below is in place before any item is shown.
     */
    private val adapter by lazy {
        ActorCallFollowAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.view_bg -> {
                        // Only one item can be selected at a time
                        if (item.liaoYiXia) {
                            item.liaoYiXia = false
                            this@apply.notifyItemChanged(position)
                        } else {
                            // The previously selected row's position is not tracked, so every flag
                            // is cleared and the whole list is rebound. For example, with item 2
                            // selected, tapping item 5 sets all flags false, sets item 5 true and
                            // redraws all rows.
                            for (data in this@apply.data) {
                                data.liaoYiXia = false
                            }
                            item.liaoYiXia = true
                            this@apply.notifyDataSetChanged()
                        }
                    }
                    R.id.tv_shopping -> {
                        // The request uses the actor id from the arguments together with the
                        // tapped item's name, rewardId and propConfigId; the selection flag plays
                        // no part in it.
                        viewModel.performerReward(
                            actorId,
                            item.name,
                            item.rewardId,
                            item.propConfigId
                        )
                    }
                }
            }
        }
    }

    /**
     * The status layout (error, empty and similar views) covers only the grid, so the actor header
     * stays visible.
     */
    override fun getCoverStatusLayoutResId() = R.id.recyclerView

    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        when (status) {
            // Only a load error has a retry here, and it asks again only for the reward list, not
            // the actor data.
            StatusLayoutType.STATUS_LOAD_ERROR -> {
                hideStatusLayout()
                viewModel.rewardList()
            }
            else -> {}
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = CyroVoGridLayoutManager(requireContext(), 4)
            addItemDecoration(CyroVoSpaceDecoration(dp2px(10f)))
            adapter = this@ActorCallFollowFragment.adapter
        }
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment itself lives on.
        viewModel.updateListMuLd.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
        viewModel.updateInfoMuLd.observe(viewLifecycleOwner) {
            updateInfo(it)
        }
    }

    override fun initData() {
        viewModel.actorData(actorId)
        viewModel.rewardList()
    }

    private fun updateInfo(item: PerformerHotList) {
        val ivActorMain: ImageView = binding.ivActorMain
        Coil.imageLoader(ivActorMain.context).enqueue(
            ImageRequest.Builder(ivActorMain.context).data(item.avatar.safe()).target(ivActorMain).build()
        )
        binding.tvActorTitle.text = item.realName.safe()
        // Shows the heat value after a fixed Chinese label.
        binding.tvActorHot.text = "热度值:${item.totalHot}"
    }

}
