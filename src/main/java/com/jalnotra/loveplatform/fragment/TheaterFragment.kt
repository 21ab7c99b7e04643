/*
 * Builds the theater screen: a star-coin balance, a banner carousel, and category tabs paired with
 * a pager of list fragments. initData starts three view model requests.
 * initUIChangeLiveDataCallBack observes their LiveData results and turns each one into views. The
 * balance is also requested again on every resume. Tapping a banner that has a story id fetches
 * that story's playback data and opens PlayletActivity at the first returned entry. Tapping the
 * coin area opens WalletDarkActivity.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovo.lib_core.adapter.SimpleListAdapter
import com.cyrovo.lib_core.ext.hideLongClickTipText
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.banner.listener.CyroVoOnBannerListener
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.FindBannersListBean
import com.jalnotra.lib_service.model.TheaterCategoryListEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.activity.PlayletActivity
import com.jalnotra.loveplatform.activity.WalletDarkActivity
import com.jalnotra.loveplatform.adapter.DynamicBannerAdapter
import com.jalnotra.loveplatform.databinding.FragmentTheaterBinding
import com.jalnotra.loveplatform.viewmodel.TheaterViewModel

/**
 * @description: 剧场
 */

class TheaterFragment : SusheBaseFragment<FragmentTheaterBinding, TheaterViewModel>(),
    View.OnClickListener {

    /**
     * Retrying here only hides the status layout; none of the requests are sent again.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setImmersionBar(binding.viewImmersion)
        binding.llStarCoin.setOnClickListener(this)
    }

    override fun initData() {
        viewModel.getUserData()
        viewModel.getBanner()
        viewModel.storyCategoryFindList()
    }

    /**
     * Re-requesting the user data on each resume means the balance reflects any change made while
     * the screen was not visible.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserData()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a recreated view does not get duplicate callbacks.
        viewModel.updateUserInfoMuLd.observe(viewLifecycleOwner) {
            binding.coin.text = it.coin.toString()
        }

        viewModel.bannersMuLd.observe(viewLifecycleOwner) {
            updateBannerInfo(it)
        }

        viewModel.storyCategoryFindListMuLd.observe(viewLifecycleOwner) {
            initTabAndPager(it)
        }
    }

    /**
     * Banner处理
     *
     */
    private fun updateBannerInfo(list: List<FindBannersListBean>) {
        // Runs on every bannersMuLd emission, and each run builds and sets a new adapter.
        binding.banner.addBannerLifecycleObserver(this)
        // The dot count equals the list size, so an empty list produces no dots.
        binding.banner.bindingIndicator(binding.dotView, list.size)
        val adapter = DynamicBannerAdapter(list)
        adapter.setOnBannerListener(object : CyroVoOnBannerListener<FindBannersListBean> {
            override fun onBannerClick(data: FindBannersListBean?, position: Int) {
                // A banner without a story id does nothing when tapped.
                data?.storyId?.let {
                    enterStory(it)
                }
            }
        })
        binding.banner.setAdapter(adapter)
    }

    /**
     * 分类和viewPager初始化
     *
     */
    private fun initTabAndPager(list: List<TheaterCategoryListEntity>) {

        // Titles and fragments are filled in the same loop so that index n in both lists refers to
        // the same category.
        val tabTitles = mutableListOf<String?>()
        val fragmentList = mutableListOf<TheaterCategoryListFragment>()
        list.forEach {
            tabTitles.add(it.categoryName)
            // Each page gets its own fragment that holds the category id.
            fragmentList.add(TheaterCategoryListFragment(it.id))
        }

        binding.viewPager2.adapter = SimpleListAdapter(requireActivity(), fragmentList)
        // 设置缓存fragment的数量
        if (fragmentList.isNotEmpty()) {
            // The isNotEmpty guard is needed because ViewPager2 rejects a limit of 0. With 4
            // categories the limit becomes 4, so every page stays alive once created.
            binding.viewPager2.offscreenPageLimit = fragmentList.size
        }

        // attach() builds one tab per adapter item and runs the strategy with that tab's position,
        // which indexes tabTitles.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager2,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabTitles[position]
                // 隐藏长按文本
                tab.hideLongClickTipText()
            }
        ).attach()
    }

    /**
     * 进入剧目
     *
     */
    private fun enterStory(storyId: Int) {
        // The loading dialog shown in before is hidden in both the success and the fail branch, so
        // it does not stay open on either outcome.
        lifecycleScope.netLaunch(
            before = {
                // 显示Loading弹窗
                showLoadingDialog()
            },
            async = {
                // 用户获取短剧信息加速
                AppRepository.userGetStorySpeed(storyId)
            },
            success = { data, _ ->
                hideLoadingDialog()
                data?.list?.run {
                    // A null or empty list still closes the dialog but opens nothing.
                    if (isNotEmpty()) {
                        // Only the first returned entry is used to choose where playback starts.
                        val storyList = this[0]
                        requireContext().let { context ->
                            PlayletActivity.start(
                                context,
                                storyList.lastChapterSeqId.safe(),
                                storyList.lastChapterNodeId.safe(),
                                storyList.storyId.safe(),
                                storyList.storyName.safe(),
                                storyList.chapterSeq.safe(),
                                0,
                                storyList.storyChapterId.safe(),
                            )
                        }
                    }
                }
            },
            fail = { _, message ->
                hideLoadingDialog()
                showToast(message)
            }
        )
    }

    override fun onClick(v: View?) {
        // Only llStarCoin registers this fragment as its click listener, so every other view is
        // ignored.
        if (v == binding.llStarCoin) {
            WalletDarkActivity.start(requireContext())
        }
    }
}
