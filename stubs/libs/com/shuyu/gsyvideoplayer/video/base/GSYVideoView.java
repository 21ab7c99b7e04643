// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): player state and its link to GSYVideoManager; there is no render surface, so the surface hooks are never called.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen, mLooping, mCache, mHadPlay, mPauseBeforePrepared;
    protected String mUrl, mOriginUrl, mTitle = "";
    protected Context mContext;
    protected VideoAllCallBack mVideoAllCallBack;
    protected ViewGroup mTextureViewContainer;

    public GSYVideoView(Context context) { super(context); init(context); }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) { super(context, attrs); init(context); }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    protected abstract void setStateAndUi(int state);

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = view("surface_container");
    }

    /** Finds a child by id name, looked up in the package of the layout. */
    protected <T extends View> T view(String name) {
        if (getLayoutId() == 0) return null;
        Resources r = getResources();
        return findViewById(r.getIdentifier(name, "id", r.getResourcePackageName(getLayoutId())));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    protected void prepareVideo() {
        GSYVideoManager m = GSYVideoManager.instance();
        if (m.listener() != null && m.listener() != this) m.listener().onCompletion();
        m.setListener(this);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        m.prepare(mUrl, mLooping);
    }

    public void startAfterPrepared() {
        GSYVideoManager.instance().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        mHadPlay = true;
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            onVideoPause();
        }
    }

    protected boolean isCurrentMediaListener() { return GSYVideoManager.instance().listener() == this; }

    public long getCurrentPositionWhenPlaying() { return isCurrentMediaListener() ? GSYVideoManager.instance().getCurrentPosition() : 0; }

    public long getDuration() { return GSYVideoManager.instance().getDuration(); }

    public void seekTo(long position) { if (isCurrentMediaListener()) GSYVideoManager.instance().seekTo(position); }

    public void release() { if (isCurrentMediaListener()) GSYVideoManager.releaseAllVideos(); }

    public boolean isLooping() { return mLooping; }

    public void setLooping(boolean looping) { mLooping = looping; }

    public VideoAllCallBack getVideoAllCallBack() { return mVideoAllCallBack; }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; }

    public void onSurfaceAvailable(Surface surface) {}

    public void onSurfaceUpdated(Surface surface) {}

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        startAfterPrepared();
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (!isCurrentMediaListener()) return;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        GSYVideoManager.instance().setListener(null);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) mPauseBeforePrepared = true;
        if (mCurrentState != CURRENT_STATE_PLAYING || !isCurrentMediaListener()) return;
        GSYVideoManager.instance().pause();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    @Override
    public void onVideoResume() { onVideoResume(true); }

    @Override
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState != CURRENT_STATE_PAUSE || !isCurrentMediaListener()) return;
        GSYVideoManager.instance().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override public void onBufferingUpdate(int percent) {}
    @Override public void onSeekComplete() {}
    /**
     * Empty in this stub, so CURRENT_STATE_PLAYING_BUFFERING_START is never entered; the library's
     * GSYVideoView moves into and out of that state when the player reports buffering start and
     * end.
     */
    @Override public void onInfo(int what, int extra) {}
    @Override public void onVideoSizeChanged() {}
    @Override public void onBackFullscreen() {}
}
