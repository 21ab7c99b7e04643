/*
 * Binds each recommended video entity to a reusable cover-style short-drama player in the list. It
 * sets the cover, IDs, chapter name, episode numbers and video URL, then starts two network
 * lookups for the user's state on that story and chapter. A weak map from each player view to the
 * item it currently shows lets those asynchronous results be dropped if the recycled player has
 * since been bound to another item. Stop, resume and progress events from the player are forwarded
 * to the owning RecommendFragment. The network calls run in that fragment's lifecycleScope, so
 * they are cancelled when its lifecycle is destroyed.
 */
package com.jalnotra.loveplatform.adapter

import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.RecommendVideoListEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.fragment.RecommendFragment
import com.jalnotra.loveplatform.widgets.video.SampleCoverPlayletVideo
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import java.util.WeakHashMap

/**
 * 推荐详情适配器
 */
class RecommendVideoListAdapter(private val fragment: RecommendFragment) :
    BaseQuickAdapter<RecommendVideoListEntity, BaseViewHolder>(R.layout.item_recommend_video_list) {
    /**
     * Each convert call overwrites the entry for its player, so the value is always the item most
     * recently bound to that view, and the network callbacks check against it. Weak keys mean a
     * player no longer referenced elsewhere can be collected without being removed here.
     */
    private val boundItems = WeakHashMap<SampleCoverPlayletVideo, RecommendVideoListEntity>()
    override fun convert(holder: BaseViewHolder, item: RecommendVideoListEntity) = holder.run {
        val gsyPlayer = getView<SampleCoverPlayletVideo>(R.id.gsy_player)
        // This is recorded before the lookups below start, so their callbacks compare against this
        // item rather than one the view showed earlier.
        boundItems[gsyPlayer] = item
        gsyPlayer.updateJumpPlayletActivity(true)
        gsyPlayer.backButton.gone()
        gsyPlayer.setCoverOriginUrl(item.imgUrl)
        gsyPlayer.setStoryId(item.storyId)
        gsyPlayer.setStoryChapterId(item.storyChapterId)
        gsyPlayer.updateChapterName(item.name)
        // Both requests run concurrently and may finish after the row has been recycled, which is
        // why their success handlers re-check the binding.
        getUserStoryState(item.storyId, gsyPlayer)
        getUserStorySupportState(item.storyChapterId, gsyPlayer)
        gsyPlayer.updateVideoEpisodes(item.chapterSeqId, item.chapterNum)
        // In GSYVideoPlayer's setUp, the second argument turns on caching while playing and the
        // third is the title, left empty here.
        gsyPlayer.setUp(item.videoUrl, true, "")
        //绑定按钮点击事件
        gsyPlayer.videoAllCallBack = object : VideoAllCallBack {
            // Only onClickStop and onClickResume do anything; every other player callback is
            // deliberately empty.
            override fun onStartPrepared(url: String?, vararg objects: Any?) {}

            override fun onPrepared(url: String?, vararg objects: Any?) {}

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {}

            override fun onClickStartError(url: String?, vararg objects: Any?) {}

            override fun onClickStop(url: String?, vararg objects: Any?) {
                // The player instance is passed along so the fragment knows which row's video was
                // paused.
                fragment.onClickStop(gsyPlayer, url)
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {}

            override fun onClickResume(url: String?, vararg objects: Any?) {
                // Same as the stop callback, passing the player so the fragment can tell which row
                // resumed.
                fragment.onClickResume(gsyPlayer, url)
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {}

            override fun onClickSeekbar(url: String?, vararg objects: Any?) {}

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {}

            override fun onAutoComplete(url: String?, vararg objects: Any?) {}

            override fun onComplete(url: String?, vararg objects: Any?) {}

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {}

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {}

            override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {}

            override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {}

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {}

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {}

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {}

            override fun onPlayError(url: String?, vararg objects: Any?) {}

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {}

            override fun onClickBlank(url: String?, vararg objects: Any?) {}

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {}
        }

        //视频播放进度
        gsyPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            fragment.videoProgress(progress, secProgress, currentPosition, duration)
        }
    }

    /**
     * 获取用户短剧状态
     */
    private fun getUserStoryState(storyId: Int, gsyPlayer: SampleCoverPlayletVideo) {
        // On failure the message is shown as a toast and the player's story state is left
        // unchanged.
        fragment.lifecycleScope.netLaunch(
            async = { AppRepository.getUserStoryState(storyId) },
            success = { entity, _ ->
                if (boundItems[gsyPlayer]?.storyId == storyId) {
                    // The update applies only while the player is still bound to an item with this
                    // storyId; a null entity also leaves the state as it was.
                    entity?.let { gsyPlayer.updateUserStoryState(it.state) }
                }
            },
            fail = { _, msg -> msg.showToast() }
        )
    }

    /**
     * 获取用户短剧剧集状态
     */
    private fun getUserStorySupportState(storyChapterId: Int, gsyPlayer: SampleCoverPlayletVideo) {
        // Maps the boolean result onto the player's support state, with 1 for supported and 2
        // otherwise.
        fragment.lifecycleScope.netLaunch(
            async = { AppRepository.getUserStorySupportState(storyChapterId) },
            success = { isSupported, _ ->
                if (boundItems[gsyPlayer]?.storyChapterId != storyChapterId) {
                    // The player has been rebound to another chapter.
                } else if (isSupported == true) {
                    gsyPlayer.updateUserStorySupportState(1)
                } else {
                    // A false or null result both land here. For example, a response of null for
                    // chapter 7 still sets state 2, provided the player is still showing chapter
                    // 7.
                    gsyPlayer.updateUserStorySupportState(2)
                }
            },
            fail = { _, msg -> msg.showToast() }
        )
    }

}
