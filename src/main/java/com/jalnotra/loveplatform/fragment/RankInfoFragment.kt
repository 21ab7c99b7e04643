/*
 * Shows a banner of stories and switches between two child ranking fragments held in one
 * container. initView creates both child fragments and wires the two tab views, and initData then
 * requests banner data and shows tab 0. Each banner list from the view model rebuilds the banner
 * adapter, and tapping an item fetches that story's progress before opening StoryActivity. Tab
 * clicks restyle both tabs and call changeFragment, which hides the current child and shows or
 * adds the target through childFragmentManager.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.constant.Constant
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.StoryActivity
import com.jalnotra.loveplatform.adapter.RecommendBannerAdapter
import com.jalnotra.loveplatform.databinding.FragmentRankInfoBinding
import com.jalnotra.loveplatform.viewmodel.RankInfoViewModel

class RankInfoFragment : SusheBaseFragment<FragmentRankInfoBinding, RankInfoViewModel>(), View.OnClickListener {

    /**
     * The child now on screen. It is null until the first changeFragment call, and it is compared
     * by identity so that reselecting the same tab does nothing.
     */
    private var curFragment: Fragment? = null
    /**
     * Both children are assigned in initView, and getFragment reads them, so changeFragment must
     * not run before initView.
     */
    private lateinit var boxOfficeRankFragment: Fragment
    private lateinit var roleRank: Fragment

    /**
     * Retry only hides the status layout and requests the banner again. The child ranking
     * fragments are not reloaded.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.getBannerInfo()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        boxOfficeRankFragment = BoxOfficeRankFragment()
        roleRank = RoleRankFragment()
        binding.banner.addBannerLifecycleObserver(this)
        binding.tvBoxOffice.setOnClickListener(this)
        binding.tvRole.setOnClickListener(this)
    }

    override fun initData() {
        viewModel.getBannerInfo()
        changeFragment(0)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Every emission replaces the adapter and rebinds the indicator to the list size, so three
        // banners give three dots. The observer is tied to viewLifecycleOwner, so it stops when
        // the view is destroyed.
        viewModel.updateBannerMuLd.observe(viewLifecycleOwner) {
            val count = it.size
            binding.banner.bindingIndicator(binding.dotView, count)
            binding.banner.setAdapter(RecommendBannerAdapter(it).apply {
                setOnBannerListener { data, position ->
                    data?.let {
                        enterStory(it.storyId)
                    }
                }
            })
        }
    }

    /**
     * The loading dialog is hidden on both the success path and the fail path. Only the first
     * entry of the returned list is used. A null entity or an empty list opens nothing and shows
     * no message.
     */
    fun enterStory(storyId: Int) {
        lifecycleScope.netLaunch(
            before = { showLoadingDialog() },
            async = {
                AppRepository.userGetStorySpeed(storyId)
            },
            success = { entity, _ ->
                hideLoadingDialog()
                if (entity != null) {
                    val list = entity.list
                    if (!list.isNullOrEmpty()) {
                        val bean = entity.list[0]
                        StoryActivity.start(
                            requireContext(),
                            bean.lastChapterSeqId.safe(),
                            bean.lastChapterNodeId.safe(),
                            bean.storyId.safe(),
                            bean.name.safe(),
                            bean.chapterSeq.safe()
                        )
                    }
                }
            },
            fail = {_, msg->
                hideLoadingDialog()
                msg.showToast()
            }
        )
    }

    override fun enabledImmersion(): Boolean {
        return false
    }


    /**
     * Trace: changeFragment(0) with nothing shown adds the box office child under its class simple
     * name. Tapping the role tab hides it and adds the role child. Tapping back hides the role
     * child and shows the box office child, which is found by its tag.
     */
    private fun changeFragment(tabIndex: Int) {
        // An index other than 0 or 1 returns here, and the transaction is never started.
        val targetFragment = getFragment(tabIndex) ?: return
        if (curFragment == targetFragment) return
        val tag = targetFragment::class.java.simpleName
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        curFragment?.let {
            if (!it.isHidden) {
                transaction.hide(it)
            }
        }
        val foundFragment = fragmentManager.findFragmentByTag(tag)
        foundFragment?.let {
            transaction.show(it)
        } ?: run {
            if (!targetFragment.isAdded) {
                transaction.add(binding.container.id, targetFragment, tag)
            }
        }
        // The commit is allowed even after state has been saved, but the change may then be lost
        // if the state is restored.
        transaction.commitAllowingStateLoss()
        // The instance found by tag is preferred, so curFragment tracks the child that is actually
        // attached, even when it is not the one held in the field.
        curFragment = foundFragment ?: targetFragment
    }

    private fun getFragment(@Constant.TabRank tabIndex: Int): Fragment? {
        return when (tabIndex) {
            0 -> {
                boxOfficeRankFragment
            }
            1 -> {
                roleRank
            }
            else -> {
                null
            }
        }
    }

    /**
     * The tapped tab gets the rank_bg background and darker text, and the other tab gets a white
     * background and lighter text. Clicks from any other view fall through the when and are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.tvBoxOffice -> {
                binding.tvBoxOffice.setBackgroundResource(R.mipmap.rank_bg)
                binding.tvBoxOffice.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_333333
                    )
                )
                binding.tvRole.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_666666
                    )
                )
                binding.tvRole.setBackgroundResource(R.color.white)
                changeFragment(0)
            }
            binding.tvRole -> {
                binding.tvBoxOffice.setBackgroundResource(R.color.white)
                binding.tvBoxOffice.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_666666
                    )
                )
                binding.tvRole.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_333333
                    )
                )
                binding.tvRole.setBackgroundResource(R.mipmap.rank_bg)
                changeFragment(1)
            }
        }
    }
}
