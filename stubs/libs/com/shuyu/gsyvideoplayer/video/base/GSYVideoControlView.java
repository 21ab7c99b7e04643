// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the control views, their states, touch, seek and the progress timer.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import java.util.Locale;
import moe.codeest.enviews.ENPlayView;

public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    protected static final int PROGRESS_PERIOD = 300, DISMISS_CONTROL_TIME = 2500, THRESHOLD = 80;

    protected View mStartButton, mLoadingProgressBar;
    protected ImageView mBackButton, mLockScreen;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView, mTotalTimeTextView;
    protected ViewGroup mTopContainer, mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected GestureDetector gestureDetector;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected boolean mChangePosition, mChangeVolume, mBrightness, mLockCurScreen, mNeedLockFull, mHadSeekTouch, mShowVKey;
    protected boolean mIsTouchWiget = true, mIsTouchWigetFull = true, mHideKey = true;
    protected float mDownX, mDownY, mBrightnessData = -1;
    protected long mDownPosition, mSeekTimePosition;
    private Runnable mProgressTask, mDismissTask;

    public GSYVideoControlView(Context context) { super(context); }

    public GSYVideoControlView(Context context, Boolean fullFlag) { super(context, fullFlag); }

    public GSYVideoControlView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = view("start");
        mLoadingProgressBar = view("loading");
        mBackButton = view("back");
        mLockScreen = view("lock_screen");
        mProgressBar = view("progress");
        mBottomProgressBar = view("bottom_progressbar");
        mCurrentTimeTextView = view("current");
        mTotalTimeTextView = view("total");
        mTopContainer = view("layout_top");
        mBottomContainer = view("layout_bottom");
        mThumbImageViewLayout = view("thumb");
        // No click handler is set on the lock button here, while the real view locks and unlocks
        // the screen from it.
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
            mProgressBar.setOnTouchListener(this);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) { touchDoubleUp(e); return true; }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) onClickUiToggle(e);
                return true;
            }
        });
    }

    public ImageView getBackButton() { return mBackButton; }

    public void setIsTouchWiget(boolean isTouchWiget) { mIsTouchWiget = isTouchWiget; }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) { mGSYVideoProgressListener = listener; }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state != CURRENT_STATE_PLAYING) cancelProgressTimer();
        else if (isCurrentMediaListener()) startProgressTimer();
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PAUSE || state == CURRENT_STATE_AUTO_COMPLETE) cancelDismissControlViewTimer();
        if (state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING) startDismissControlViewTimer();
        if (state == CURRENT_STATE_AUTO_COMPLETE && mBottomProgressBar != null) mBottomProgressBar.setProgress(mBottomProgressBar.getMax());
        changeUi(state);
    }

    private void changeUi(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
        }
    }

    protected void setViewShowState(View view, int visibility) { if (view != null) view.setVisibility(visibility); }

    private void showUi(int top, int bottom, int start, int loading, int thumb, int bottomProgress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
        if (mStartButton instanceof ENPlayView) {
            if (mCurrentState == CURRENT_STATE_PLAYING) ((ENPlayView) mStartButton).play(); else ((ENPlayView) mStartButton).pause();
        }
    }

    protected void changeUiToNormal() { showUi(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }

    protected void changeUiToPreparingShow() { showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }

    protected void changeUiToPlayingShow() { showUi(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }

    protected void changeUiToPlayingBufferingShow() { showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }

    protected void changeUiToPauseShow() { showUi(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }

    protected void changeUiToCompleteShow() { showUi(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }

    protected void changeUiToError() { showUi(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            changeUi(mCurrentState);
            startDismissControlViewTimer();
        }
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        if (mProgressTask == null) mProgressTask = () -> {
            if (mCurrentState != CURRENT_STATE_PLAYING || !isCurrentMediaListener()) return;
            setTextAndProgress();
            startProgressTimer();
        };
        mHandler.postDelayed(mProgressTask, PROGRESS_PERIOD);
    }

    protected void cancelProgressTimer() { if (mProgressTask != null) mHandler.removeCallbacks(mProgressTask); }

    protected void setTextAndProgress() {
        long pos = getCurrentPositionWhenPlaying(), dur = getDuration();
        int progress = dur > 0 ? (int) (pos * 100 / dur) : 0;
        // Buffered progress is always passed as 100, where the real view passes the buffered
        // percentage it was given.
        if (mGSYVideoProgressListener != null) mGSYVideoProgressListener.onProgress(progress, 100, pos, dur);
        if (mProgressBar != null && !mHadSeekTouch) mProgressBar.setProgress(progress * mProgressBar.getMax() / 100);
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress(progress * mBottomProgressBar.getMax() / 100);
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(time(pos));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(time(dur));
    }

    private static String time(long ms) { return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60); }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        if (mDismissTask == null) mDismissTask = () -> {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) return;
            hideAllWidget();
            setViewShowState(mLockScreen, GONE);
        };
        mHandler.postDelayed(mDismissTask, DISMISS_CONTROL_TIME);
    }

    protected void cancelDismissControlViewTimer() { if (mDismissTask != null) mHandler.removeCallbacks(mDismissTask); }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) return;
        boolean cb = mVideoAllCallBack != null;
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (cb && mCurrentState == CURRENT_STATE_NORMAL) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            else if (cb) mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            prepareVideo();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (cb && mIfCurrentIsFullscreen) mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
            else if (cb) mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (cb && mIfCurrentIsFullscreen) mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
            else if (cb) mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            prepareVideo();
        }
    }

    @Override
    public void onClick(View v) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) return;
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mTextureViewContainer) {
            if (mVideoAllCallBack != null && mIfCurrentIsFullscreen) mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
            else if (mVideoAllCallBack != null) mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
            startDismissControlViewTimer();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle(e);
            startDismissControlViewTimer();
            return true;
        }
        int action = e.getAction();
        if (v == mTextureViewContainer) {
            float x = e.getX(), y = e.getY();
            if (action == MotionEvent.ACTION_DOWN) {
                touchSurfaceDown(x, y);
            } else if (action == MotionEvent.ACTION_MOVE) {
                float dx = x - mDownX, dy = y - mDownY;
                if ((mIfCurrentIsFullscreen && mIsTouchWigetFull || mIsTouchWiget && !mIfCurrentIsFullscreen) && !mChangePosition && !mChangeVolume && !mBrightness)
                    touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                touchSurfaceMove(dx, dy, y);
            } else if (action == MotionEvent.ACTION_UP) {
                startDismissControlViewTimer();
                touchSurfaceUp();
            }
            gestureDetector.onTouchEvent(e);
        } else if (v == mProgressBar) {
            if (action == MotionEvent.ACTION_DOWN) cancelDismissControlViewTimer();
            else if (action == MotionEvent.ACTION_MOVE) cancelProgressTimer();
            else if (action == MotionEvent.ACTION_UP) { startDismissControlViewTimer(); startProgressTimer(); }
        }
        return false;
    }

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangePosition = mChangeVolume = mBrightness = mShowVKey = false;
    }

    /** Decides what a drag does: sideways seeks; up or down is taken as volume (right half) or brightness, which the stand-in does not change. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX < THRESHOLD && absDeltaY < THRESHOLD) return;
        cancelProgressTimer();
        if (absDeltaX >= THRESHOLD) {
            mChangePosition = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
            mDownPosition = getCurrentPositionWhenPlaying();
        } else {
            mChangeVolume = mDownX >= getWidth() / 2f;
            mBrightness = !mChangeVolume;
        }
    }

    /**
     * Only the seek target is tracked during a drag: no progress, volume or brightness dialog is
     * shown and the volume is not changed, while the real view shows these dialogs and sets the
     * stream volume.
     */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        if (!mChangePosition || getWidth() == 0) return;
        mSeekTimePosition = Math.max(0, Math.min(getDuration(), mDownPosition + (long) (deltaX * getDuration() / getWidth())));
    }

    protected void touchSurfaceUp() {
        if (mChangePosition) {
            seekTo(mSeekTimePosition);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
        }
        startProgressTimer();
    }

    protected void touchDoubleUp(MotionEvent e) { if (mHadPlay) clickStartIcon(); }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { mHadSeekTouch = true; }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHadSeekTouch = false;
        if (mVideoAllCallBack != null && mIfCurrentIsFullscreen) mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
        else if (mVideoAllCallBack != null) mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
        if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && seekBar.getMax() > 0)
            seekTo(seekBar.getProgress() * getDuration() / seekBar.getMax());
    }
}
