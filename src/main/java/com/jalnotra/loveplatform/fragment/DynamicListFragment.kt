/*
 * Shows one scrollable list of posts that several screens reuse, with the list chosen by an
 * integer "router" argument set by the companion factories. initView copies the arguments into the
 * view model, hides or requests the banner, and shows the publish button only for the all-posts
 * list. Banner data comes back through bannerInfoMuLd, and a banner click loads that story's
 * progress before opening StoryActivity. EventBus messages about updated or deleted posts, and the
 * retry controls in the custom empty, error and offline views, all clear the status layout and
 * trigger a refresh.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.widget.banner.listener.CyroVoOnBannerListener
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundButton
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.fragment.SusheSimpleListFragment
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.lib_service.model.FindBannersListBean
import com.jalnotra.lib_service.model.UserGetStorySpeedEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.util.KyUtils
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.PublishDynamicActivity
import com.jalnotra.loveplatform.activity.StoryActivity
import com.jalnotra.loveplatform.adapter.DynamicBannerAdapter
import com.jalnotra.loveplatform.adapter.DynamicListAdapter
import com.jalnotra.loveplatform.databinding.FragmentDynamicListBinding
import com.jalnotra.loveplatform.viewmodel.DynamicListViewModel
import com.jalnotra.loveplatform.worker.UserWorker
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicListFragment :
    SusheSimpleListFragment<FragmentDynamicListBinding, DynamicListViewModel, AllCircleTopicList, DynamicListAdapter>(),
    View.OnClickListener {

    /**
     * Each factory stores a router code (0 all, 1 followed, 2 circle hottest, 3 circle latest, 4
     * topic, 5 own profile) and the id that list needs; initView reads these keys back.
     */
    companion object {
        /**
         * 我的个人中心
         */
        fun newInstanceMine(focusUserId: Int): DynamicListFragment {
            val fragment = DynamicListFragment()
            val bundle = Bundle()
            // Code 5 is one of the three codes for which initView hides the banner.
            bundle.putInt("router", 5)
            bundle.putInt("focusUserId", focusUserId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 发现模块 动态列表[全部动态]
         */
        fun newInstanceDiscoverAll(): DynamicListFragment {
            val fragment = DynamicListFragment()
            val bundle = Bundle()
            bundle.putInt("router", 0)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 发现模块 动态列表[关注列表]
         */
        fun newInstanceDiscoverUser(): DynamicListFragment {
            val fragment = DynamicListFragment()
            val bundle = Bundle()
            bundle.putInt("router", 1)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 圈子详情 热门动态列表
         */
        fun newInstanceHottest(socialCircleId: Int): DynamicListFragment {
            val fragment = DynamicListFragment()
            val bundle = Bundle()
            bundle.putInt("router", 2)
            bundle.putInt("socialCircleId", socialCircleId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 圈子详情 最新动态列表
         */
        fun newInstanceCircleLatest(socialCircleId: Int): DynamicListFragment {
            val fragment = DynamicListFragment()
            val bundle = Bundle()
            bundle.putInt("router", 3)
            bundle.putInt("socialCircleId", socialCircleId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 话题详情列表
         */
        fun newInstanceCircleTopic(socialCircleId: Int): DynamicListFragment {
            val fragment = DynamicListFragment()
            val bundle = Bundle()
            bundle.putInt("router", 4)
            bundle.putInt("socialCircleId", socialCircleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs on the main thread because both branches change views; delivery only happens between
     * initData's register and onDestroyView's unregister.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        when (eventMessage.code) {
            EventMessage.Code.UPDATE_DYNAMIC_LIST -> {
                // Clears any empty or error overlay first, so the refresh happens on the visible
                // list rather than behind it.
                hideStatusLayout()
                autoRefresh()
            }

            EventMessage.Code.DELETE_DYNAMIC -> {
                hideStatusLayout()
                autoRefresh()
            }
        }
    }

    override fun bindingRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun bindingRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun initAdapter(): DynamicListAdapter {

        return DynamicListAdapter(requireActivity() as BaseActivity<*, *>)
    }

    /**
     * Replaces the default status views with scrollable ones; every retry control uses the same
     * steps as the EventBus handler: hide the overlay, then refresh.
     */
    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        val loadEmptyView =
            LayoutInflater.from(requireContext()).inflate(R.layout.status_layout_load_empty_scroll, null)

        val loadErrorView =
            LayoutInflater.from(requireContext()).inflate(R.layout.status_layout_load_error_scroll, null)

        val netDisconnectView =
            LayoutInflater.from(requireContext()).inflate(R.layout.status_layout_disconnect_net_scroll, null)

        loadEmptyView.findViewById<LinearLayout>(R.id.linear_empty).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }

        loadErrorView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }

        netDisconnectView.findViewById<CyroVoRoundButton>(R.id.rtv_refresh).setOnClickListener {
            hideStatusLayout()
            autoRefresh()
        }

        builder.setEmptyLayout(loadEmptyView)
        builder.setLoadErrorLayout(loadErrorView)
        builder.setNetDisconnectLayout(netDisconnectView)
        return builder
    }

    override fun enabledImmersion(): Boolean {

        return false
    }

    /**
     * Gives the refresh layout's id as the view the status layouts cover.
     */
    override fun getCoverStatusLayoutResId(): Int {

        return R.id.refreshLayout
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // The ?. chain yields null when the fragment has no arguments, and that null is passed to
        // safe(); a factory that omits a key still gives 0 for it, because Bundle.getInt returns 0
        // for a missing key.
        val router = arguments?.getInt("router").safe()
        viewModel.router = router
        viewModel.focusUserId = arguments?.getInt("focusUserId").safe(0)
        viewModel.socialCircleId = arguments?.getInt("socialCircleId").safe(0)
        // Example: newInstanceCircleLatest stores router 3, so the banner row is hidden and no
        // banner request is made; routers 0, 1 and 4 request the banner.
        if (router == 2 ||
            router == 3 ||
            router == 5
        ) {
            // 热门动态列表 圈子详情 不获取 banner 信息
            // 最新动态列表 圈子详情 不获取 banner 信息
            // 用户中心的动态列表 不获取 banner 信息
            binding.linearBanner.gone()
        } else {
            // 获取banner 信息
            viewModel.getBannerInfo()
        }

        // Only the all-posts list (router 0) shows the publish button; the click listener is set
        // in every case, but a hidden view takes no taps.
        if (router == 0) {
            // 发现模块 动态列表 [全部动态]
            binding.imgPublish.visible()
        } else {
            // 其他动态列表
            binding.imgPublish.gone()
        }
        binding.imgPublish.setOnClickListener(this)
    }

    override fun initData() {
        // 注册 EventBus 监听
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // 反注册 EventBus 监听
        EventBus.getDefault().unregister(this)
        // Unregisters before the base class tears the view down, so no event reaches binding after
        // the view is gone.
        super.onDestroyView()
    }

    override fun initUIChangeLiveDataCallBack() {

        super.initUIChangeLiveDataCallBack()
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and are not
        // delivered to a dead binding.
        viewModel.bannerInfoMuLd.observe(viewLifecycleOwner) {
            updateBannerInfo(it)
        }
    }

    private fun updateBannerInfo(it: List<FindBannersListBean>) {
        // The banner row may have been hidden in initView; it is shown again here whenever banner
        // data arrives.
        binding.linearBanner.visible()
        binding.banner.addBannerLifecycleObserver(this)
        // The indicator is sized from the list length, so a new list must be bound through this
        // method again to keep the dots in step.
        binding.banner.bindingIndicator(binding.dotView, it.size)
        val bannerAdapter = DynamicBannerAdapter(it)
        bannerAdapter.setOnBannerListener(object :
            CyroVoOnBannerListener<FindBannersListBean> {
            override fun onBannerClick(data: FindBannersListBean?, position: Int) {
                // A null item is ignored; otherwise its storyId is passed to enterStory.
                data?.apply {
                    enterStory(this.storyId)
                }
            }
        })
        binding.banner.setAdapter(bannerAdapter)
    }

    /**
     * Hashes the device id with KyUtils.md5 and reads a serial with KyUtils.getSn, then sends both
     * to UserWorker with the fixed code "8"; called only after the publish screen is opened.
     */
    private fun recordUserBehavior() {
        val uuid =
            KyUtils.md5(
                Settings.System.getString(
                    requireActivity().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            ).safe()
        val deviceNumber = KyUtils.getSn(requireContext()).safe()
        UserWorker.recordUserBehavior(uuid, deviceNumber, "8")
    }

    private fun enterStory(storyId: Int) {
        // Shows a loading dialog, calls AppRepository.userGetStorySpeed off the UI path, then
        // hides the dialog in both the success and the failure callbacks.
        lifecycleScope.netLaunch(
            before = { showLoadingDialog() },
            async = { AppRepository.userGetStorySpeed(storyId) },
            success = { data: UserGetStorySpeedEntity?, _: String? ->
                hideLoadingDialog()
                if (data != null && !data.list.isNullOrEmpty()) {
                    data.list[0].apply {
                        StoryActivity.start(
                            requireContext(),
                            this.lastChapterSeqId.safe(),
                            this.lastChapterNodeId.safe(),
                            this.storyId.safe(),
                            this.name.safe(),
                            this.chapterSeq.safe()
                        )
                    }
                }
            },
            fail = { _: Int, errorMsg: String? ->
                hideLoadingDialog()
                showToast(errorMsg)
            }
        )
    }

    override fun onClick(v: View) {
        // Matches by view identity; only the publish button is handled, and other views are
        // ignored.
        when (v) {
            binding.imgPublish -> {
                PublishDynamicActivity.start(requireContext())
                recordUserBehavior()
            }
        }
    }
}
