// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one media player, a main-looper clock over an assumed duration (nothing is decoded).
package com.shuyu.gsyvideoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {
    /**
     * getDuration gives this fixed value for every url, where the real manager reports the loaded
     * media's length.
     */
    public static final long DURATION = 15_000;
    private static GSYVideoManager sInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::onEnd;
    private GSYMediaPlayerListener listener;
    private boolean looping;
    private long position, startedAt = -1;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    public GSYMediaPlayerListener listener() { return listener; }

    public void setListener(GSYMediaPlayerListener l) { listener = l; }

    /** Prepares asynchronously: the current listener gets onPrepared, or onError for an empty url. */
    public void prepare(String url, boolean looping) {
        releaseMediaPlayer();
        this.looping = looping;
        handler.post(() -> {
            if (listener == null) return;
            // Any non-empty url counts as prepared here, even one that cannot be opened; the real
            // manager calls onError only after loading fails.
            if (url == null || url.isEmpty()) listener.onError(-1, 0); else listener.onPrepared();
        });
    }

    public void start() {
        if (startedAt >= 0) return;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(end, DURATION - position);
    }

    public void pause() {
        if (startedAt < 0) return;
        position = getCurrentPosition();
        startedAt = -1;
        handler.removeCallbacks(end);
    }

    public void seekTo(long ms) {
        boolean playing = isPlaying();
        pause();
        position = Math.max(0, Math.min(ms, DURATION));
        if (playing) start();
    }

    public boolean isPlaying() { return startedAt >= 0; }

    public long getCurrentPosition() {
        return startedAt < 0 ? position : Math.min(DURATION, position + SystemClock.uptimeMillis() - startedAt);
    }

    public long getDuration() { return DURATION; }

    public void releaseMediaPlayer() {
        handler.removeCallbacks(end);
        position = 0;
        startedAt = -1;
    }

    private void onEnd() {
        startedAt = -1;
        position = looping ? 0 : DURATION;
        if (looping) start(); else if (listener != null) listener.onAutoCompletion();
    }

    public static void onPause() { if (instance().listener != null) instance().listener.onVideoPause(); }

    public static void onResume() { if (instance().listener != null) instance().listener.onVideoResume(); }

    public static void releaseAllVideos() {
        if (instance().listener != null) instance().listener.onCompletion();
        instance().releaseMediaPlayer();
    }
}
