/*
 * Shows a side-story chapter as a video screen with a background image, title, price and a player
 * that starts with either the full or the free clip, depending on whether the chapter is paid.
 * Tapping buy asks the view model to unlock the chapter. When the unlock result arrives, the
 * player switches to the pay clip, stores the coin amount and posts an unlock event. The shared
 * finishFlag decides whether the end of a clip returns the coin result and closes the screen or
 * only hides the player. Video playback pauses, resumes and is released along with the activity.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import coil.Coil
import coil.request.ImageRequest

import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.visible
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.SpecialChapter
import com.jalnotra.lib_service.model.UnlockResourceEntity
import com.jalnotra.loveplatform.databinding.ActivitySideStoryVideoBinding
import com.jalnotra.loveplatform.utils.KyConstants
import com.jalnotra.loveplatform.viewmodel.SideStoryVideoViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager


import org.greenrobot.eventbus.EventBus

class SideStoryVideoActivity :
    SusheBaseActivity<ActivitySideStoryVideoBinding, SideStoryVideoViewModel>() {

    /**
     * Coin amount from the unlock result; it stays 0 for an already-paid chapter, so the returned
     * result then carries 0.
     */
    private var coin = 0
    /**
     * Set when the playing clip's end should close the screen with a result, either for an
     * already-paid chapter or after an unlock.
     */
    private var finishFlag = false
    /**
     * Read lazily on first access; the cast throws if the intent holds no SpecialChapter under
     * "arg1".
     */
    private val extraData by lazy {
        intent.getSerializableExtra("arg1") as SpecialChapter
    }

    companion object {
        /**
         * Stores the chapter under the same "arg1" key that extraData reads.
         */
        fun start(context: Context, data: SpecialChapter) {
            context.startActivity(Intent(context, SideStoryVideoActivity::class.java).apply {
                putExtra("arg1", data)
            })
        }
    }

    override fun enabledVisibleToolBar(): Boolean {
        return false
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        val bgContext = binding.ivBg.context
        Coil.imageLoader(bgContext).enqueue(
            ImageRequest.Builder(bgContext).data(extraData.pic.safe()).target(binding.ivBg).build()
        )
        binding.tvTitle.text = extraData.remark.safe()
        binding.tvPrice.text = extraData.curCost.toString()
        initFirstVideo()
        binding.ivDialogBuy.setOnClickListener {
            // The value 2 is passed unchanged as the second unlock argument.
            viewModel.unlock(extraData.id, 2)
        }
        binding.ivDialogCancel.setOnClickListener {
            finish()
        }
    }

    private fun initFirstVideo() {
        // Paid chapters play fullVideo and finish with a result at the end, while unpaid ones play
        // freeVideo.
        val url: String = if (extraData.isPay) {
            finishFlag = true
            KyConstants.getVideoUrl(extraData.fullVideo)
        } else {
            KyConstants.getVideoUrl(extraData.freeVideo)
        }
        binding.gsyPlayer.setUp(url, true, "")
        binding.gsyPlayer.backButton.gone()
        binding.gsyPlayer.setIsTouchWiget(true)
        binding.gsyPlayer.backButton.setOnClickListener {
            finish()
        }
        binding.gsyPlayer.startPlayLogic()
        // Near the end of playback: return the coin result if the paid video played, otherwise hide the player
        binding.gsyPlayer.setGSYVideoProgressListener { _, _, currentPosition, duration ->
            if (duration - currentPosition < 1000) {
                if (finishFlag) {
                    setResult(RESULT_OK, intent.putExtra("ACTIVITY_RESULT_COIN", coin))
                    finish()
                } else {
                    binding.gsyPlayer.gone()
                }
            }
        }
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.startWalletMuLd.observe(this) {
            WalletActivity.start(this)
        }
        viewModel.unlockMuLd.observe(this) {
            // Shows the player again, because the free clip's end may have hidden it.
            binding.gsyPlayer.visible()
            val url: String = KyConstants.getVideoUrl(extraData.payVideo)
            binding.gsyPlayer.setUp(url, true, "")
            binding.gsyPlayer.startPlayLogic()
            // Set once the pay clip starts, so that its end returns the result.
            finishFlag = true
            // A null unlock result still switches the video but leaves coin at 0 and posts no
            // event.
            it?.let { item ->
                coin = item.coin
                EventBus.getDefault()
                    .post(EventMessage(EventMessage.Code.UNLOCK_RESOURCE, UnlockResourceEntity(item.userStoryCouponImgUrl, item.userStoryCoupon, coin)))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        // Releases all players before the base class teardown runs.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

}
