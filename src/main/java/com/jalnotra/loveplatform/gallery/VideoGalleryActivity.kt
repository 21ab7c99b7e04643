/*
 * Plays one video full screen and closes when playback nears its end. start passes the URL as
 * "arg1". initView maps it through KyConstants.getVideoUrl, hands it to the GSY player and starts
 * playback. onPause and onResume forward to GSYVideoManager, and onDestroy releases every video
 * before the activity is torn down.
 */
package com.jalnotra.loveplatform.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.viewmodel.SusheDefaultViewModel
import com.jalnotra.loveplatform.databinding.ActivityVideoGalleryBinding
import com.jalnotra.loveplatform.utils.KyConstants
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoGalleryActivity : SusheBaseActivity<ActivityVideoGalleryBinding, SusheDefaultViewModel>() {

    /**
     * Read lazily on first use in initView; a missing extra goes through safe() before it reaches
     * the player.
     */
    private val extraUrl: String by lazy {
        intent.getStringExtra("arg1").safe()
    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, VideoGalleryActivity::class.java)
            intent.putExtra("arg1", url)
            context.startActivity(intent)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.gsyPlayer.setUp(KyConstants.getVideoUrl(extraUrl), true, "")
        binding.gsyPlayer.setIsTouchWiget(true)
        // The player's own back button closes the activity, just as the end-of-video check does.
        binding.gsyPlayer.backButton.setOnClickListener { finish() }
        binding.gsyPlayer.startPlayLogic()

        // Finishes once the remaining amount, duration minus currentPosition, drops below 1000.
        // For example, a duration of 60000 at position 59200 leaves 800, so the activity closes.
        binding.gsyPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            if ((duration - currentPosition) < 1000L) {
                finish()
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
        // Releases the players before super.onDestroy so playback stops while the activity's views
        // still exist.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun enabledVisibleToolBar(): Boolean = false
}
