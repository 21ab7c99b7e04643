/*
 * Shows a vertically paged feed of recommended videos, requesting it page by page from
 * RecommendViewModel and passing the accumulated list to RecommendVideoListAdapter.
 * Pull-to-refresh resets to the first page. Reaching the last page while more data is reported
 * requests the next page. Both paths share page, hasMoreData and mEnableLoadMore, which keeps a
 * load-more from starting while another request is pending. Selecting a page records its position
 * and pauses the players on every other bound page. EventBus messages are received between
 * initData and onDestroy and either set the release flag or open the current video's chapter,
 * while GSYVideoManager is paused when the fragment pauses or is hidden.
 */
package com.jalnotra.loveplatform.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setImmersionBar
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.fragment.SusheBaseFragment
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.lib_service.model.RecommendVideoListEntity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.PlayletActivity
import com.jalnotra.loveplatform.adapter.RecommendVideoListAdapter
import com.jalnotra.loveplatform.databinding.FragmentRecommendBinding
import com.jalnotra.loveplatform.viewmodel.RecommendViewModel
import com.jalnotra.loveplatform.widgets.video.SampleCoverPlayletVideo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendFragment : SusheBaseFragment<FragmentRecommendBinding, RecommendViewModel>() {

    // 视频列表数据
    private lateinit var videoList: List<RecommendVideoListEntity>
    /**
     * Lazily built with this fragment, so it exists before initView attaches it to the pager.
     */
    private val recommendVideoListAdapter: RecommendVideoListAdapter by lazy {
        RecommendVideoListAdapter(
            this
        )
    }

    private var currentVideo: SampleCoverPlayletVideo? = null

    //是否释放所有视频
    private var releaseAllVideos = false

    //记录当前的视频地址
    private var videoUrl: String? = null

    //记录当前视频位置
    private var currentPosition: Int = 0

    //记录当前是否手动暂停了
    private var clickStop: Boolean = false

    /**
     * One-based number of the last requested page. Refresh sets it to 1 and load-more increments
     * it before requesting. The observer reads it to choose between replacing and appending.
     */
    private var page = 1

    private var pageSize = 10

    /**
     * Set by each request's callback. While false, reaching the last page requests nothing more.
     */
    private var hasMoreData: Boolean = true

    /**
     * Load-more guard used instead of the refresh layout's own load-more. It is false while a
     * refresh or load-more is pending, so repeated scroll-state changes on the last page do not
     * start duplicate requests.
     */
    private var mEnableLoadMore = true

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setImmersionBar(binding.viewImmersion)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.transparent)
        // The layout's load-more stays off because paging is driven by the pager reaching its last
        // item.
        binding.refreshLayout.setEnableLoadMore(false)
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            refreshList(it)
        }
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = recommendVideoListAdapter
            // Keeps up to five pages on each side bound. Holders outside that range are not
            // returned by findViewHolderForAdapterPosition, so pauseVideoExcept skips them.
            offscreenPageLimit = 5
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    playVideo(position)
                    pauseVideoExcept(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // This check runs on every scroll-state change. For example, with 10 items
                    // loaded, position 9, hasMoreData true and the guard open, it calls
                    // loadMoreList, which closes the guard until the callback runs.
                    if (currentPosition == videoList.size - 1 && hasMoreData && mEnableLoadMore) {
                        loadMoreList()
                    }
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        // The first request for page 1, with load set to true. Its callback only records whether
        // more pages exist.
        getList(page, true) { hasMoreData = it }
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        when (eventMessage.code) {
            EventMessage.Code.RELEASE_ALL_VIDEOS -> {
                //标记释放所有视频
                releaseAllVideos = true
            }

            EventMessage.Code.JUMP_PLAYLET_ACTIVITY -> {
                //打开当前视频对应的章节
                val chapterReviewList = eventMessage.t as ChapterReviewList
                // Chapter ids come from the message, while the name and chapterNum come from the
                // video at currentPosition, the last selected page.
                val recommendVideoListEntity = videoList[currentPosition]
                context?.let {
                    PlayletActivity.start(
                        it,
                        chapterId = chapterReviewList.chapterId.safe(),
                        chapterNodeId = chapterReviewList.chapterNodeId.safe(),
                        storyId = chapterReviewList.storyId.safe(),
                        chapterName = recommendVideoListEntity.name.safe(),
                        chapterSeq = "${chapterReviewList.chapterId.safe()}",
                        chapterNum = recommendVideoListEntity.chapterNum,
                        storyChapterId = chapterReviewList.storyChapterId.safe()
                    )
                }
            }
        }
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.recommendListMuLd.observe(viewLifecycleOwner) {
            // With page above 1 the result is appended. For example, page 2 with 10 new items
            // grows the list from 10 to 20. Refresh sets page to 1 before requesting, so its
            // result replaces the list.
            if (page > 1) {
                videoList = videoList + it
            } else {
                videoList = it
            }
            updateActorList(videoList)
        }
    }

    private fun updateActorList(list: List<RecommendVideoListEntity>) {
        recommendVideoListAdapter.setList(list)

    }

    private fun playVideo(position: Int) {
        // ViewPager2's first child is its internal RecyclerView, which holds the page view
        // holders.
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)

        if (viewHolder is BaseViewHolder) {
            viewHolder.getView<SampleCoverPlayletVideo>(R.id.gsy_player)
        }
    }

    private fun pauseVideoExcept(position: Int) {
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        // Walks every adapter position. Positions without a bound holder yield null and fail the
        // type check.
        for (i in 0 until recommendVideoListAdapter.itemCount) {
            if (i != position) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                if (viewHolder is BaseViewHolder) {
                    viewHolder.getView<SampleCoverPlayletVideo>(R.id.gsy_player).onVideoPause()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player only while the fragment is visible. The hidden case is handled
        // in onHiddenChanged.
        if (!isHidden) {
            GSYVideoManager.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isHidden) {
            GSYVideoManager.onPause()
        }
    }

    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 获取推荐列表
     */
    private fun getList(page: Int, load: Boolean = false, cb: (Boolean) -> Unit) =
        viewModel.recommendList(page, pageSize, load, cb)



    /**
     * 下拉刷新
     */
    private fun refreshList(refreshLayout: RefreshLayout) {
        // Closes the load-more guard and restarts from page 1. The callback stores hasMoreData,
        // ends the refresh animation and reopens the guard.
        setEnableLoadMore(false)
        page = 1
        getList(page, cb = {
            hasMoreData = it
            refreshLayout.finishRefresh()
            setEnableLoadMore(true)
        })
    }

    /**
     * 上拉加载
     */
    private fun loadMoreList() {
        // Pull-to-refresh is disabled as well, so a refresh cannot reset page while the next page
        // is pending. The callback re-enables both.
        setEnableRefresh(false)
        setEnableLoadMore(false)
        page++
        getList(page, cb = {
            hasMoreData = it
            setEnableRefresh(true)
            setEnableLoadMore(true)
        })
    }

    private fun setEnableRefresh(boolean: Boolean) {
        binding.refreshLayout.setEnableRefresh(boolean)
    }

    private fun setEnableLoadMore(boolean: Boolean) {
        // Changes only the fragment's guard, not the refresh layout's load-more setting.
        mEnableLoadMore = boolean
    }

    fun onClickResume(defaultVideo: SampleCoverPlayletVideo, url: String?) {

    }

    fun onClickStop(defaultVideo: SampleCoverPlayletVideo, url: String?) {
    }

    fun videoProgress(
        progress: Long,
        secProgress: Long,
        currentPosition: Long,
        duration: Long
    ) {
    }
}
