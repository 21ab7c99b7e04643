/*
 * Hosts the discover screen as three swipeable pages under a tab strip: all posts, posts from
 * followed users, and a group list. initView first applies the immersion bar to the placeholder
 * view, then builds the tab titles and page fragments and links them to the tabs through
 * TabLayoutMediator.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.ext.setImmersionBar
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.FragmentDiscoverBinding

class DiscoverFragment : SusheBaseFragment<FragmentDiscoverBinding, SusheDefaultViewModel>() {

    override fun enabledVisibleToolBar() = false

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setImmersionBar(binding.viewImmersion)
        initTabAndPager()
    }

    private fun initTabAndPager() {
        val mTitles = ArrayList<String>()
        mTitles.add(getString(R.string.app_main_tab_bar_discover))
        mTitles.add(getString(R.string.app_main_tab_bar_follow))
        mTitles.add(getString(R.string.discover_moments))
        val mFragments = ArrayList<Fragment>()
        mFragments.add(DynamicListFragment.newInstanceDiscoverAll())
        mFragments.add(DynamicListFragment.newInstanceDiscoverUser())
        mFragments.add(GroupListFragment())
        binding.viewPager2.adapter = SimpleListAdapter(requireActivity(), mFragments)
        // Keeps every page alive off screen (three here), so switching tabs does not rebuild them;
        // the limit follows the list size if pages are added.
        binding.viewPager2.offscreenPageLimit = mFragments.size
        // The mediator looks up each title by page position, so mTitles and mFragments must keep
        // the same length and the same order.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab, position ->
            tab.text = mTitles[position]
            tab.hideLongClickTipText()
        }.attach()
    }
}
