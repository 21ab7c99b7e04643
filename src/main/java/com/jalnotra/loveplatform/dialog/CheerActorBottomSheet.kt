/*
 * A bottom-sheet dialog fragment, 480dp tall, with two tabs in a ViewPager2. Each tab holds a
 * fragment built for the actor id taken from the arguments. The tab titles and the fragment list
 * are separate lists matched by index.
 */
package com.jalnotra.loveplatform.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.dialog.dialog_fragment.BaseDialogFragment
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.databinding.BottomSheetActorCheerBinding
import com.jalnotra.loveplatform.fragment.ActorCallFollowFragment
import com.jalnotra.loveplatform.fragment.ActorRewardFragment

class CheerActorBottomSheet() : BaseDialogFragment<BottomSheetActorCheerBinding,SusheDefaultViewModel>() {

    /**
     * Use this constructor when creating the sheet yourself. The no-arg constructor is kept so the
     * system can re-create it from arguments.
     */
    constructor(actorId: Int, position: Int) : this() {
        arguments = bundleOf("arg1" to actorId, "arg2" to position)
    }

    // Kept in the arguments, so a sheet that the system re-creates has them too.
    private val actorId by lazy { requireArguments().getInt("arg1") }
    private val position by lazy { requireArguments().getInt("arg2") }

    /**
     * Converts 480dp to pixels for the current screen density.
     */
    override fun initHeight(): Int = dp2px(480f)


    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        initTabAndPager()
    }

    private fun initTabAndPager(){
        val tabTitles = arrayListOf<String>().apply {
            add("撩一下")
            add("真爱榜")
        }

        val listFragments = arrayListOf<Fragment>().apply {
            add(ActorCallFollowFragment(actorId))
            add(ActorRewardFragment(actorId))
        }

        // Using childFragmentManager and the sheet's own lifecycle ties the pages to this dialog,
        // not to the host activity.
        binding.viewPager2.adapter = SimpleListAdapter(childFragmentManager, lifecycle, listFragments)
        // The limit equals the page count (2), so both pages stay alive when the user switches
        // tabs.
        binding.viewPager2.offscreenPageLimit = listFragments.size
        binding.tabLayout.let {
            // tabTitles[index] must line up with listFragments, so add or remove entries in both
            // lists together.
            TabLayoutMediator(it,binding.viewPager2){tab,index->
                tab.text = tabTitles[index]
                tab.hideLongClickTipText()
            }.attach()
        }
    }
}
