/*
 * Shows a user's assets as three list pages in a ViewPager2 with a TabLayout, built once in
 * initView. Immersion is turned off for this fragment.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.databinding.FragmentMyAssetBinding

/**
 * 我的资产
 */
class MyAssetFragment : SusheBaseFragment<FragmentMyAssetBinding, SusheDefaultViewModel>() {

    override fun enabledImmersion(): Boolean = false

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        initTabAndPager()
    }

    private fun initTabAndPager() {
        // The tab titles are paired with the fragments below by index, so the two lists must stay
        // aligned.
        val tabs = arrayListOf("礼物", "道具", "专属影券")
        val fragments = arrayListOf<Fragment>(
            AssetGiftListFragment(),
            AssetPropsListFragment(),
            AssetMovieListFragment()
        )
        binding.viewPager2.adapter = SimpleListAdapter(requireActivity(), fragments)
        // The limit equals the page count, so every asset page stays in memory once created.
        binding.viewPager2.offscreenPageLimit = fragments.size
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab, position ->
            tab.text = tabs[position]
            tab.hideLongClickTipText()
        }.attach()
    }
}
