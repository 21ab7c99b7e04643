package com.jalnotra.loveplatform.fragment

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener

/**
 * Placeholder media listener set before the fall-in video starts; the player replaces it in
 * startPlayLogic, so every event it could get is ignored.
 */
class RecommendVideoListener : GSYMediaPlayerListener {
    override fun onPrepared() {}
    override fun onAutoCompletion() {}
    override fun onCompletion() {}
    override fun onBufferingUpdate(percent: Int) {}
    override fun onSeekComplete() {}
    override fun onError(what: Int, extra: Int) {}
    override fun onInfo(what: Int, extra: Int) {}
    override fun onVideoSizeChanged() {}
    override fun onBackFullscreen() {}
    override fun onVideoPause() {}
    override fun onVideoResume() {}
    override fun onVideoResume(seek: Boolean) {}
}
