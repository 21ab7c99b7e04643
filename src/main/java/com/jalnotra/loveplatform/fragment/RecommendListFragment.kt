/*
 * Drives a recommendation home screen. It wires four RecyclerViews and two banners in initView,
 * then fills them from the view model's LiveData in initUIChangeLiveDataCallBack. A featured-story
 * section keeps its own list and current index. New data resets the index, the change button
 * cycles it, and each step rebinds the texts, the actor list and the looping preview video.
 * Clicking the featured area requests the story and opens StoryActivity. Playback on the shared
 * GSYVideoManager follows resume, pause and view destruction.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.invisible
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.loveplatform.activity.StoryActivity
import com.jalnotra.loveplatform.adapter.RecommendActorAdapter
import com.jalnotra.loveplatform.adapter.RecommendBannerAdapter
import com.jalnotra.loveplatform.adapter.RecommendListAdapter
import com.jalnotra.loveplatform.adapter.RecommendMoreAdapter
import com.jalnotra.loveplatform.databinding.FragmentRecommendListBinding
import com.jalnotra.loveplatform.utils.DataUtils
import com.jalnotra.loveplatform.utils.KyConstants
import com.jalnotra.loveplatform.viewmodel.RecommendListViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.jalnotra.lib_service.model.HomePageStoryListEntity

class RecommendListFragment :
    SusheBaseFragment<FragmentRecommendListBinding, RecommendListViewModel>(),
    View.OnClickListener {

    /**
     * Three of the adapters receive the fragment itself. All four are created lazily, on first
     * access in initView.
     */
    private val adapterList: RecommendListAdapter by lazy { RecommendListAdapter(this) }
    private val adapterRank: RecommendMoreAdapter by lazy { RecommendMoreAdapter(this) }
    private val adapterActor: RecommendActorAdapter by lazy { RecommendActorAdapter() }
    private val adapterRecentUpdate: RecommendMoreAdapter by lazy { RecommendMoreAdapter(this) }
    /**
     * The index is only read while fallInBean is non-empty. Each time a new list arrives it is
     * reset to 0.
     */
    private var fallInPage = 0  //首页视频部分当前位置
    private var fallInBean: List<HomePageStoryListEntity> = ArrayList() //首页视频部分数据

    override fun enabledImmersion(): Boolean {
        return false
    }

    /**
     * Retry calls getData with no argument, like the first load. Pull-to-refresh passes true
     * instead.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.getData()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.rvList.run {
            // Only this list is vertical and spaced by 10dp; the other three scroll horizontally
            // without spacing.
            layoutManager = CyroVoLinearLayoutManager(requireContext())
            addItemDecoration(CyroVoSpaceDecoration(10f.dp2px()))
            adapter = adapterList
        }
        binding.rvRank.run {
            layoutManager = CyroVoLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = adapterRank
        }
        binding.rvActor.run {
            layoutManager = CyroVoLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = adapterActor
        }
        binding.rvRecentUpdate.run {
            layoutManager = CyroVoLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = adapterRecentUpdate
        }
        // Both banners are given the fragment as the lifecycle owner to follow.
        binding.banner.addBannerLifecycleObserver(this)
        binding.bannerOperational.addBannerLifecycleObserver(this)

        // The refresh spinner is stopped only when finishRefreshMuLd emits.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getData(true)
        }

        // All four views share onClick, which dispatches by comparing view identity.
        binding.tvChange.setOnClickListener(this)
        binding.vVideo.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivFallIn.setOnClickListener(this)
    }

    override fun initData() {
        viewModel.getData()
    }

    override fun onResume() {
        super.onResume()
        // The global video manager resumes and pauses with the fragment, so the preview does not
        // keep playing in the background.
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroyView() {
        // All videos are released when the view is destroyed, before the base class's own
        // teardown.
        GSYVideoManager.releaseAllVideos()
        super.onDestroyView()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()

        viewModel.updateBannerMuLd.observe(viewLifecycleOwner) { list ->
            binding.banner.bindingIndicator(
                binding.dotView,
                list.size
            )
            binding.banner.setAdapter(RecommendBannerAdapter(list).apply {
                setOnBannerListener(
                    RecommendBannerListener(
                        this@RecommendListFragment
                    )
                )
            })
        }
        viewModel.updateRankMuLd.observe(viewLifecycleOwner) { list ->
            adapterRank.setList(list)
        }
        // An empty list still resets the index, but the section then keeps showing the previous
        // story.
        viewModel.updateStoryMuLd.observe(viewLifecycleOwner) { list ->
            fallInPage = 0
            fallInBean = list
            if (fallInBean.isNotEmpty()) {
                updateRecommendStory()
            }
        }

        viewModel.updateListMuLd.observe(viewLifecycleOwner) { list ->
            adapterList.setList(list)
        }
        viewModel.updateRecentUpdateMuLd.observe(viewLifecycleOwner) { list ->
            adapterRecentUpdate.setList(list)
        }
        viewModel.updateBannerOperationalMuLd.observe(viewLifecycleOwner) { list ->
            binding.bannerOperational.bindingIndicator(
                binding.dotViewOperational, list.size
            )
            binding.bannerOperational.setAdapter(RecommendBannerAdapter(list).apply {
                setOnBannerListener(
                    RecommendBannerOperationalListener(this@RecommendListFragment)
                )
            })
        }
        viewModel.finishRefreshMuLd.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh(true)
        }
    }

    /**
     * 进入故事
     */
    internal fun enterStory(storyId: Int) {
        // Both success and fail hide the loading dialog shown in before. The request itself runs
        // in async.
        lifecycleScope.netLaunch(before = {
            showLoadingDialog()
        }, async = {
            viewModel.requestStory(storyId)
        }, success = { it, _ ->
            hideLoadingDialog()
            it?.let {
                // Only the first entry is used. A null result or an empty list closes the dialog
                // and does nothing else.
                it.list?.let { list ->
                    if (list.isNotEmpty()) {
                        //取列表第一条
                        list[0].let { item ->
                            StoryActivity.start(
                                requireContext(),
                                item.lastChapterSeqId.safe(),
                                item.lastChapterNodeId.safe(),
                                item.storyId.safe(),
                                item.name.safe(),
                                item.chapterSeq.safe()
                            )
                        }
                    }
                }
            }
        }, fail = { _, e ->
            hideLoadingDialog()
            e.showToast()
        })
    }

    /**
     * 设置视频
     */
    private fun setVideo(url: String?) {
        // With no URL every video is released and the cover image stays visible instead of the
        // player.
        if (url.isNullOrEmpty()) {
            GSYVideoManager.releaseAllVideos()
            binding.ivFallIn.visible()
            return
        }
        binding.ivFallIn.invisible()
        //不含 http 的地址需要拼接完整视频地址
        val setVideoPrefix = if (!url.contains("http")) {
            KyConstants.getVideoUrl(url)
        } else url
        // The listener is set on the shared manager instance before each setUp, replacing any
        // earlier one.
        GSYVideoManager.instance().setListener(RecommendVideoListener())
        // The player is set up with true as the second argument and an empty title, then made to
        // loop before it starts.
        binding.videoFallIn.setUp(setVideoPrefix, true, "")
        binding.videoFallIn.isLooping = true
        binding.videoFallIn.startPlayLogic()
    }

    /**
     * 换一个
     */
    private fun change() {
        // The index wraps at the end of the list: with three stories it goes 0, 1, 2, 0. With an
        // empty list it just keeps growing, but the guard skips the update and the next list
        // resets it to 0.
        fallInPage++
        if (fallInPage == fallInBean.size)
            fallInPage = 0
        if (fallInBean.isNotEmpty()) {
            updateRecommendStory()
        }
    }

    /**
     * 更新当前推荐故事的展示
     */
    private fun updateRecommendStory() {
        // Every field is read at the current index, so callers must ensure the list is non-empty.
        binding.tvTitle.text = fallInBean[fallInPage].storyName.safe()
        binding.tvDesc.text = fallInBean[fallInPage].remark.safe()
        binding.tvWatch.text = fallInBean[fallInPage].viewNum.toString()
        binding.ivFallIn.load(fallInBean[fallInPage].imgUrl.safe())
        binding.tvCorner.text = fallInBean[fallInPage].corner.safe()
        // The background colour comes from DataUtils.setBg applied to cornerRgb. The chapter text
        // is built from the current and total chapter counts.
        binding.tvCorner.setBackgroundColor(DataUtils.setBg(fallInBean[fallInPage].cornerRgb))
        binding.tvChapter.text = DataUtils.setChapter(
            fallInBean[fallInPage].currentChapter,
            fallInBean[fallInPage].totalChapter
        )
        adapterActor.setList(fallInBean[fallInPage].storyPerformers)
        // The video is set last, and setVideo decides whether the cover loaded above stays
        // visible.
        setVideo(fallInBean[fallInPage].videoUrl)
    }

    override fun onClick(v: View) {
        // Clicks that DoubleClickUtil reports as invalid are dropped before any dispatch.
        if (DoubleClickUtil.getInstance().isInvalidClick()) {
            return
        }
        when (v) {
            //换一个
            binding.tvChange -> {
                change()
            }
            // The video area, the title and the cover all open the same featured story, using its
            // storyId at the current index.
            binding.vVideo, binding.tvTitle, binding.ivFallIn -> {
                if (fallInBean.isNotEmpty()) {
                    enterStory(fallInBean[fallInPage].storyId)
                }
            }
        }
    }

}
