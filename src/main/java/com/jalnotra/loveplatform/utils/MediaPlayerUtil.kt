package com.jalnotra.loveplatform.utils

import android.media.MediaPlayer

/**
 * One background-music player for the story screen.
 */
class MediaPlayerUtil private constructor() {
    private var mediaPlayer: MediaPlayer? = null

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaPlayerUtil() }

        fun getMediaPlayer(): MediaPlayerUtil = instance
    }

    /**
     * Replaces whatever plays with [url]; an empty url only stops, a url that cannot be played is
     * dropped.
     */
    fun player(url: String, loop: Boolean) {
        stopPlay()
        if (url.isEmpty()) return
        val player = MediaPlayer()
        mediaPlayer = player
        runCatching {
            player.setDataSource(url)
            player.isLooping = loop
            player.setOnPreparedListener { it.start() }
            player.setOnErrorListener { _, _, _ -> stopPlay(); true }
            player.prepareAsync()
        }.onFailure { stopPlay() }
    }

    /**
     * Stops the music if it plays, otherwise plays [url] in a loop.
     */
    fun playOrStop(url: String) {
        if (runCatching { mediaPlayer?.isPlaying == true }.getOrDefault(false)) stopPlay() else player(url, true)
    }

    fun stopPlay() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
