/*
 * Plays one story chapter's video in a full-screen player and keeps the player's overlay in step
 * with the story's state. initView copies the launch extras into mutable fields. initData then
 * asks the view model for the user's story state, support state and chapter info. The observers
 * set in initUIChangeLiveDataCallBack push each result into the player. An EventBus subscription
 * lets a newly selected episode replace the current one, and the playVideo flag decides whether
 * lifecycle pause and resume reach the player.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.lib_service.model.GetLastStoryChapterNodeEntity
import com.jalnotra.lib_service.model.StateCodeEntity
import com.jalnotra.loveplatform.databinding.ActivityPlayletBinding
import com.jalnotra.loveplatform.viewmodel.PlayletViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayletActivity : SusheBaseActivity<ActivityPlayletBinding, PlayletViewModel>(),
    View.OnClickListener {
    private var stateModel: StateCodeEntity? = null
    /**
     * Id of the chapter on screen: it starts as the launch extra, is replaced when another episode
     * is selected, and is also the duplicate check in eventMessage.
     */
    private var firstChapterId: Int = 0
    private var firstChapterNodeId: Int = 0
    private var firstStoryId: Int = 0
    private var firstChapterName: String = ""
    private var firstChapterSeq: String = ""
    private var chapterNum: Int = 0
    private var storyChapterId: Int = 0
    /**
     * True from the moment a chapter's video starts until it is within its last second or another
     * episode is selected; onPause and onResume only touch the player while it is true.
     */
    private var playVideo: Boolean = false

    /**
     * Extras are read lazily under the keys that start writes, so a missing int extra comes back
     * as 0.
     */
    private val extraChapterId: Int by lazy {
        intent.getIntExtra("arg1", 0)
    }

    private val extraChapterNodeId: Int by lazy {
        intent.getIntExtra("arg2", 0)
    }

    private val extraStoryId: Int by lazy {
        intent.getIntExtra("arg3", 0)
    }

    private val extraChapterName: String by lazy {
        intent.getStringExtra("arg4").safe()
    }

    private val extraChapterSeq: String by lazy {
        intent.getStringExtra("arg5").safe()
    }

    private val extraChapterNum: Int by lazy {
        intent.getIntExtra("arg6", 0)
    }

    private val extraStoryChapterId: Int by lazy {
        intent.getIntExtra("arg7", 0)
    }

    companion object {
        /**
         * The keys arg1 to arg7 must match the lazy readers above, or the fields silently fall
         * back to their defaults.
         */
        fun start(
            context: Context,
            chapterId: Int,
            chapterNodeId: Int,
            storyId: Int,
            chapterName: String,
            chapterSeq: String,
            chapterNum: Int,
            storyChapterId: Int
        ) {
            val starter = Intent(context, PlayletActivity::class.java)
                .putExtra("arg1", chapterId)
                .putExtra("arg2", chapterNodeId)
                .putExtra("arg3", storyId)
                .putExtra("arg4", chapterName)
                .putExtra("arg5", chapterSeq)
                .putExtra("arg6", chapterNum)
                .putExtra("arg7", storyChapterId)
            context.startActivity(starter)
        }
    }

    /**
     * Runs on the main thread so the binding and view model calls below happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        when (eventMessage.code) {
            EventMessage.Code.SELECTED_EPISODE_PLAYBACK -> {
                // The payload is cast without a check, so any other type sent with this code
                // throws here.
                val list = eventMessage.t as ChapterReviewList
                // Re-selecting the episode already shown is ignored; for example, picking chapter
                // 12 while firstChapterId is 12 sends no requests.
                if (firstChapterId != list.chapterId) {
                    firstChapterId = list.chapterId
                    // Cleared so lifecycle callbacks leave the old video alone until the new info
                    // arrives and the info observer sets it true again.
                    playVideo = false
                    updateStoryChapterId(list.storyChapterId)
                    viewModel.getUserStorySupportState(list.storyChapterId)
                    viewModel.getStoryInfo(
                        list.storyId,
                        list.chapterId,
                        list.chapterNodeId,
                    )
                }
            }

            else -> {}
        }
    }

    private fun extraData() {
        firstChapterId = extraChapterId
        firstChapterNodeId = extraChapterNodeId
        firstStoryId = extraStoryId
        firstChapterName = extraChapterName
        firstChapterSeq = extraChapterSeq
        chapterNum = extraChapterNum
        storyChapterId = extraStoryChapterId
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        binding.gsyPlayer.backButton.setOnClickListener(this)
        // Fills the fields that initData later sends to the view model.
        extraData()
        // Once playback is within a second of the end, stop pausing/resuming it with the lifecycle
        binding.gsyPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            if ((duration - currentPosition) < 1000) {
                playVideo = false
            }
        }
    }

    override fun initData() {
        updateStoryChapterId(storyChapterId)
        viewModel.getUserStoryState(firstStoryId)
        viewModel.getUserStorySupportState(storyChapterId)
        viewModel.getStoryInfo(firstStoryId, firstChapterId, firstChapterNodeId)
        // Registration happens only after the initial requests are queued and is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun enabledVisibleToolBar(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        if (playVideo) {
            binding.gsyPlayer.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (playVideo) {
            binding.gsyPlayer.onVideoResume()
        }
    }

    override fun onDestroy() {
        // The player is released before unregistering and before the superclass teardown, while
        // the binding is still in use.
        binding.gsyPlayer.release()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // A null entity or null state goes through safe() before reaching the player.
        viewModel.updateUserStoryStateMuLd.observe(this) {
            stateModel = it
            updateUserStoryState(it?.state.safe())
        }
        viewModel.updateUserStorySupportStateMuLd.observe(this) {
            // The player receives 1 for a true result; false and null both give 2.
            if (it == true) {
                updateUserStorySupportState(1)
            } else {
                updateUserStorySupportState(2)
            }
        }
        viewModel.updateStoryInfoMuLd.observe(this) { module ->
            module ?: return@observe
            module.bgPic?.let {
                binding.gsyPlayer.setCoverOriginUrl(it)
            }
            // Each new info result sets up and starts its video, then marks playback active so
            // lifecycle pause and resume apply to it.
            binding.gsyPlayer.setUp(module.video, true, "")
            binding.gsyPlayer.startPlayLogic()
            playVideo = true
            updateChapterName(extraChapterName)
            updateVideoEpisodes(firstChapterId, chapterNum)
            updateStoryInfo(module)
        }
    }

    private fun updateStoryInfo(module: GetLastStoryChapterNodeEntity) {
        binding.gsyPlayer.setData(module)
    }

    private fun updateVideoEpisodes(currentChapterNum: Int, num: Int) {
        binding.gsyPlayer.updateVideoEpisodes(currentChapterNum, num)
    }

    private fun updateChapterName(name: String) {
        binding.gsyPlayer.updateChapterName(name)
    }

    private fun updateUserStoryState(state: Int) {
        binding.gsyPlayer.updateUserStoryState(state)
    }

    private fun updateUserStorySupportState(state: Int) {
        binding.gsyPlayer.updateUserStorySupportState(state)
    }

    private fun updateStoryChapterId(storyChapterId: Int) {
        binding.gsyPlayer.setStoryChapterId(storyChapterId)
    }

    override fun onClick(v: View) {
        // Clicks that DoubleClickUtil judges invalid are dropped before the back button check, so
        // a rapid double tap reaches finish only once.
        if (DoubleClickUtil.instance.isInvalidClick()) return
        if (v == binding.gsyPlayer.backButton) {
            finish()
        }
    }
}
