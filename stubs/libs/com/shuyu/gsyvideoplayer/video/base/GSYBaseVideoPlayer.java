// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): fullscreen and small-window copies of the player, which take over playback.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    private static final int FULLSCREEN_ID = View.generateViewId(), SMALL_ID = View.generateViewId();

    protected boolean mShowFullAnimation = true, mFullAnimEnd = true;
    protected OrientationUtils mOrientationUtils;

    public GSYBaseVideoPlayer(Context context) { super(context); }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) { super(context, fullFlag); }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getFullId() { return FULLSCREEN_ID; }

    /**
     * The actionBar and statusBar flags are ignored, so no bar is hidden; the real player hides
     * the ones these flags name.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activity(context);
        GSYBaseVideoPlayer full = copyInto(activity, FULLSCREEN_ID, true, new FrameLayout.LayoutParams(-1, -1));
        mOrientationUtils = new OrientationUtils(activity, full);
        if (full.mBackButton != null) full.mBackButton.setOnClickListener(v -> clearFullscreenLayout());
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /**
     * Both bar flags are ignored here too; the real player uses them to place the small window.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer small = copyInto(activity(getContext()), SMALL_ID, false, new FrameLayout.LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM));
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, small);
        return small;
    }

    private GSYBaseVideoPlayer copyInto(Activity activity, int id, boolean full, FrameLayout.LayoutParams lp) {
        ViewGroup vp = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = vp.findViewById(id);
        if (old != null) vp.removeView(old);
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, full);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.setId(id);
        vp.addView(copy, lp);
        cloneParams(this, copy);
        if (isCurrentMediaListener()) GSYVideoManager.instance().setListener(copy);
        copy.setStateAndUi(mCurrentState);
        return copy;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mLooping = from.mLooping;
        to.mHadPlay = from.mHadPlay;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mNeedLockFull = from.mNeedLockFull;
    }

    protected void clearFullscreenLayout() {
        if (!mFullAnimEnd) return;
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        // No transition runs here; mShowFullAnimation only decides whether to wait for the turn
        // back to portrait, while the real player animates the exit.
        if (!mShowFullAnimation || delay == 0) backToNormal(); else postDelayed(this::backToNormal, delay);
    }

    /** Removes the fullscreen copy and takes playback back in its state. */
    protected void backToNormal() {
        ViewGroup vp = activity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
        View v = vp.findViewById(getFullId());
        if (!(v instanceof GSYBaseVideoPlayer)) return;
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) v;
        full.cancelProgressTimer();
        full.cancelDismissControlViewTimer();
        vp.removeView(full);
        if (full.isCurrentMediaListener()) GSYVideoManager.instance().setListener(this);
        mIfCurrentIsFullscreen = false;
        setStateAndUi(full.mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }
}
