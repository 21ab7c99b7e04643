/*
 * Shows a short-drama episode in a StandardGSYVideoPlayer with a cover frame, title and episode
 * labels, side action buttons, and a double-tap gesture that likes the episode with a floating
 * heart. The host fills state through setters such as setStoryId, setStoryChapterId,
 * updateVideoEpisodes and the update*State methods. The click handlers later send that state to
 * AppRepository through netLaunch on the hosting activity's lifecycleScope, then write the result
 * back into the same fields. Surface taps are counted in onTouch, and a reused LikeLayoutHandler
 * runs after 500 ms to tell one tap from two. Overrides of the change-UI hooks keep the bottom bar
 * and start button hidden until the user taps to show controls or starts seeking.
 */
package com.jalnotra.loveplatform.widgets.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.invisible
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.ext.visible
import com.jalnotra.lib_service.download.CyroVoDownloader
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.GetLastStoryChapterNodeEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.share.ShareUtil
import com.jalnotra.lib_service.util.KyUtils
import com.jalnotra.lib_service.util.LocalPather
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.dialog.SelectPlayetEpisodesBottomSheet
import com.jalnotra.loveplatform.utils.DataUtils
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.umeng.socialize.ShareAction
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moe.codeest.enviews.ENPlayView
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

class SampleCoverPlayletVideo : StandardGSYVideoPlayer {

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * Binds the custom views, routes the four action buttons to this view's onClick, and shows the
     * cover layer while playback has not begun or has failed.
     */
    override fun init(context: Context) {
        super.init(context)
        (context as Activity).setImmersionBar(findViewById(R.id.view_immersion))
        coverImage = findViewById(R.id.thumbImage)
        layoutTop = findViewById(R.id.layout_top)
        playStart = findViewById(R.id.start)
        btnLikePressed = findViewById(R.id.btn_like_pressed)
        btnShare = findViewById(R.id.btn_share)
        btnEpisode = findViewById(R.id.btn_episode)
        btnFollowPressed = findViewById(R.id.btn_follow_pressed)
        tvName = findViewById(R.id.vt_story_name)
        tvVideoEpisodes = findViewById(R.id.tv_video_episodes)
        llLeftAction = findViewById(R.id.ll_left_action)
        llRightAction = findViewById(R.id.ll_right_action)

        // Each button is told apart by its id in onClick, so a new button needs both a listener
        // here and a branch there.
        btnLikePressed?.setOnClickListener(this)
        btnShare?.setOnClickListener(this)
        btnEpisode?.setOnClickListener(this)
        btnFollowPressed?.setOnClickListener(this)
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)
        ) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
    }

    private var coverImage: ImageView? = null
    private var coverOriginUrl: String? = null
    private var layoutTop: LinearLayout? = null
    private var playStart: ENPlayView? = null
    private var llLeftAction: LinearLayout? = null
    private var llRightAction: LinearLayout? = null
    /**
     * Follow state set by updateUserStoryState. A value of 1 makes the follow button cancel
     * instead of follow.
     */
    private var stateModel: Int? = null
    /**
     * Like state set by updateUserStorySupportState. While it is null or not 1, the like button
     * sends state 1.
     */
    private var supportStateModel: Int? = null
    /**
     * The url is kept so that the fullscreen copy made in startWindowFullscreen can load the same
     * cover again.
     */
    fun setCoverOriginUrl(url: String) {
        coverOriginUrl = url
        loadCoverImage(url)
    }

    /**
     * Passed unchanged to the episode bottom sheet when the episode button is tapped.
     */
    private var jumpPlayletActivity = false
    fun updateJumpPlayletActivity(b: Boolean) {
        jumpPlayletActivity = b
    }

    /**
     * Used by the share, episode sheet, follow and cancel-follow actions. It stays 0 until a
     * setter provides it.
     */
    private var storyId = 0
    /**
     * A null entity leaves the current storyId as it was.
     */
    fun setData(storyChapter: GetLastStoryChapterNodeEntity?) {
        storyChapter?.let {
            storyId = it.storyId
        }
    }

    fun setStoryId(id: Int) {
        storyId = id
    }

    private var currentVideoIndex = 0
    /**
     * For example, (3, 20) formats video_episodes with 3 and 20. A total of 0 or less uses
     * video_episodes_num with only 3. The current number is also kept for the episode sheet.
     */
    fun updateVideoEpisodes(currentChapterNum: Int, totalChapterNum: Int) {
        currentVideoIndex = currentChapterNum
        if (totalChapterNum > 0) {
            tvVideoEpisodes?.text = String.format(
                context.getString(R.string.video_episodes), currentChapterNum, totalChapterNum
            )
        } else {
            tvVideoEpisodes?.text = String.format(
                context.getString(R.string.video_episodes_num), currentChapterNum
            )
        }
    }

    /**
     * The name is stored as well because the episode sheet receives it.
     */
    fun updateChapterName(name: String) {
        storyName = name
        tvName?.text = name
    }

    /**
     * Only state 1 selects the button. Its label comes from DataUtils.getChapterNode for the same
     * state.
     */
    fun updateUserStoryState(storyState: Int) {
        stateModel = storyState
        btnFollowPressed?.isSelected = storyState == 1
        btnFollowPressed?.text = DataUtils.getChapterNode(storyState)
    }

    /**
     * After an unlike (state 2), the button is deselected and the next tap on it sends 1 again.
     */
    fun updateUserStorySupportState(storyState: Int) {
        supportStateModel = storyState
        btnLikePressed?.isSelected = storyState == 1
    }

    override fun getLayoutId() = R.layout.video_layout_cover_playlet
    /**
     * Downloads the cover source on the Default dispatcher, then on the Main dispatcher has Coil
     * decode a frame at 1000 ms into coverImage. Nothing loads unless the context is a
     * BaseActivity. Download errors and progress are ignored, so a failed download leaves the
     * current image in place.
     */
    private fun loadCoverImage(url: String?) {
        coverOriginUrl = url

        (context as? BaseActivity<*, *>)?.let { activity ->
            activity.lifecycleScope?.launch(Dispatchers.Default) {
                val tempUrl = url.safe()
                // The name is the current time in milliseconds, so each call writes a new file,
                // including the reload done on entering fullscreen.
                val tempFileName = System.currentTimeMillis().toString()
                val targetDir = LocalPather.getAppPathOrMk(
                    Core.context,
                    "/app_download"
                )

                CyroVoDownloader.file(tempUrl,tempFileName,targetDir,callback = object :CyroVoDownloader.DownLoadCallback{
                    override fun onSuccess(file: File?) {
                        // Views may only be touched on the main thread, so the Coil request is
                        // built after switching back from the download callback.
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            coverImage?.let { imageView ->
                                val loader = imageView.context.imageLoader
                                val request = ImageRequest.Builder(imageView.context)
                                    .data(file)
                                    .target(imageView)
                                    .videoFrameMillis(1000) // 可选：指定获取视频帧的时间
                                    .build()

                                loader.enqueue(request)
                            }
                        }
                    }

                    override fun onError(message: String?) {
                    }

                    override fun onProgress(currentSize: Long, totalSize: Long) {
                    }
                })
            }
        }
    }

    /**
     * The fullscreen player is a separate instance, so the stored cover url is loaded into it as
     * well.
     */
    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        val cover =
            super.startWindowFullscreen(context, actionBar, statusBar) as SampleCoverPlayletVideo
        cover.loadCoverImage(coverOriginUrl)
        return cover
    }

    override fun showSmallVideo(
        size: Point,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // Once the start button reference is null, later setViewShowState calls on it return early
        // because that override ignores null views.
        val cover = super.showSmallVideo(size, actionBar, statusBar) as SampleCoverPlayletVideo
        cover.mStartButton.gone()
        cover.mStartButton = null

        return cover
    }

    /**
     * Copies the animation flag between the normal and fullscreen instances, so
     * clearFullscreenLayout delays the same way in both.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        (to as SampleCoverPlayletVideo).mShowFullAnimation =
            (from as SampleCoverPlayletVideo).mShowFullAnimation
    }

    /**
     * Leaves fullscreen: releases the orientation helper, clears the fullscreen flag on any view
     * registered under fullId, and restores the normal layout. Calls made before the fullscreen
     * animation ends are ignored.
     */
    override fun clearFullscreenLayout() {
        //是否动画结束
        if (!mFullAnimEnd) {
            return
        }
        mIfCurrentIsFullscreen = false

        val delay: Int =
            if (mOrientationUtils != null) {
                val backDelay = mOrientationUtils.backToProtVideo()
                mOrientationUtils.setEnable(false)
                if (mOrientationUtils != null) {
                    mOrientationUtils.releaseListener()
                    mOrientationUtils = null
                }
                backDelay
            } else {
                0
            }
        // For example, if backToProtVideo returns 500 and mShowFullAnimation is true, backToNormal
        // runs 500 ms later. With the flag false it runs at once.
        val delayTime = if (mShowFullAnimation) delay else 0
        val vp =
            (context as BaseActivity<*, *>).findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        val oldF = vp.findViewById<View>(fullId)
        if (oldF != null) {
            //以前隐藏的状态栏恢复
            (oldF as SampleCoverPlayletVideo).mIfCurrentIsFullscreen = false
        }
        if (delayTime == 0) {
            backToNormal()
        } else {
            postDelayed({
                backToNormal()
            }, delayTime.toLong())
        }
    }

    /**
     * Clearing all three flags after the library decides on a gesture means that drags on the
     * surface never seek, change volume or change brightness.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // In locked fullscreen, any touch only toggles the controls and is consumed, so the seek
        // and tap logic below does not run.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle(event)
            startDismissControlViewTimer()
            return true
        }
        when (v.id) {
            R.id.progress -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        cancelDismissControlViewTimer()
                        cancelProgressTimer()
                        // Every ancestor is told not to intercept, so a scrolling parent cannot
                        // take over a drag on the seek bar. ACTION_UP gives interception back.
                        var vpdown = parent
                        while (vpdown != null) {
                            vpdown.requestDisallowInterceptTouchEvent(true)
                            vpdown = vpdown.parent
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        cancelProgressTimer()
                        var vpdown = parent
                        while (vpdown != null) {
                            vpdown.requestDisallowInterceptTouchEvent(true)
                            vpdown = vpdown.parent
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        startDismissControlViewTimer()
                        startProgressTimer()
                        var vpup = parent
                        while (vpup != null) {
                            vpup.requestDisallowInterceptTouchEvent(false)
                            vpup = vpup.parent
                        }
                        mBrightnessData = -1f
                    }
                }
            }

            R.id.surface_container -> {
                val x = event.x
                val y = event.y
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchSurfaceDown(x, y)
                        // The press time is kept so that ACTION_UP can tell a tap (under 500 ms)
                        // from a long press.
                        startTime = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = x - mDownX
                        val deltaY = y - mDownY
                        val absDeltaX = Math.abs(deltaX)
                        val absDeltaY = Math.abs(deltaY)
                        // The library gesture check runs only for touch-enabled modes and while no
                        // gesture is active. Since the override clears the flags, it runs again on
                        // each move.
                        if ((mIfCurrentIsFullscreen && mIsTouchWigetFull || (mIsTouchWiget && !mIfCurrentIsFullscreen)) && !mChangePosition && !mChangeVolume && !mBrightness
                        ) {
                            touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
                        }
                        touchSurfaceMove(deltaX, deltaY, y)
                    }

                    // Tap counting works like this. A first tap under 500 ms sets the count to 1
                    // and posts PAUSE_CLICK in 500 ms. A second tap in that window cancels the
                    // pending run, draws a heart, likes the episode and posts ON_PAUSE, which
                    // resets the count. A press of 500 ms or more only cancels any pending run.
                    MotionEvent.ACTION_UP -> {
                        startDismissControlViewTimer()
                        touchSurfaceUp()
                        startProgressTimer()
                        // When both flags are set, the event is consumed before any tap counting.
                        if (mHideKey && mShowVKey) return true
                        removeCallbacks(mLikeHandler)
                        if (System.currentTimeMillis() - startTime < 500) {
                            mClickCount++
                            removeCallbacks(mLikeHandler)
                            if (mClickCount < 2) {
                                mLikeHandler.setClickType(LikeLayoutHandler.ClickType.PAUSE_CLICK)
                                postDelayed(mLikeHandler, 500)
                            } else {
                                addHeartView(x, y)
                                onLikeListener()
                                mLikeHandler.setClickType(LikeLayoutHandler.ClickType.ON_PAUSE)
                                postDelayed(mLikeHandler, 500)
                            }
                        }
                    }
                }
                // Every surface event still reaches the gesture detector. Because touchDoubleUp is
                // empty, the library's own double-tap action does nothing here.
                gestureDetector.onTouchEvent(event)
            }
        }
        return false
    }

    /**
     * 双击仅触发一次
     * */
    override fun touchDoubleUp(e: MotionEvent?) {
    }

    /**
     * Hides the cover once the surface delivers frames. setViewShowState refuses to hide it, so it
     * is hidden directly here.
     */
    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.invisible()
        }
    }

    /**
     * Null views are skipped. The cover layer can be made visible through this path but never
     * hidden through it.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view == null || (view === mThumbImageViewLayout && visibility != View.VISIBLE)) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    /**
     * For render types other than TEXTURE, the cover is hidden as soon as the surface exists. With
     * TEXTURE it waits for onSurfaceUpdated.
     */
    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The left and right action columns hide and show together with the standard controls.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(llLeftAction, INVISIBLE)
        setViewShowState(llRightAction, INVISIBLE)
    }

    /**
     * Set when the user taps to toggle the controls or starts seeking. It is cleared in
     * changeUiToNormal. While it is false, the playing and buffering states keep the bottom bar
     * and start button hidden.
     */
    private var byStartedClick = false
    /**
     * The top bar and play view are made visible before the lock check, so they appear even in
     * locked fullscreen, where only the lock button is added.
     */
    override fun onClickUiToggle(e: MotionEvent) {
        setBack()
        setPlay()
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            return
        }
        byStartedClick = true
        super.onClickUiToggle(e)
        setViewShowState(llLeftAction, VISIBLE)
        setViewShowState(llRightAction, VISIBLE)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        byStartedClick = false
    }

    /**
     * The bottom bar and start button are hidden while preparing, whatever byStartedClick is.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
    }

    /**
     * After preparing, only the thin bottom progress bar stays visible, regardless of
     * byStartedClick.
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, VISIBLE)
    }

    /**
     * Starting a seek counts as user interaction, so the controls stay visible through later
     * playing or buffering changes.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        byStartedClick = true
        super.onStartTrackingTouch(seekBar)
    }

    /**
     * When playback completes, the side action columns are shown so the user can like, share or
     * pick the next episode.
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(llLeftAction, VISIBLE)
        setViewShowState(llRightAction, VISIBLE)
    }

    private fun setBack() {
        layoutTop?.visible()
    }

    private fun setPlay() {
        playStart?.visible()
    }

    //点赞动画
    private val heartIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.btn_like_pressed)
    private var startTime: Long = System.currentTimeMillis()
    private var mClickCount = 0
    /**
     * A single runnable is reused for every tap, so removeCallbacks on it cancels whichever tap
     * action is pending.
     */
    private val mLikeHandler = LikeLayoutHandler(this)
    private var btnLikePressed: AppCompatImageView? = null
    private var btnShare: AppCompatImageView? = null
    private var btnEpisode: AppCompatImageView? = null
    private var btnFollowPressed: AppCompatTextView? = null
    private var tvName: AppCompatTextView? = null
    private var tvVideoEpisodes: AppCompatTextView? = null
    private var storyName: String = ""

    /**
     * For example, with a 100×90 heart and a tap at (300, 500), the margins become left 250 and
     * top 410. This centres the heart horizontally with its bottom edge on the tap.
     */
    private fun addHeartView(x: Float, y: Float) {
        if (heartIcon != null) {
            val params = FrameLayout.LayoutParams(heartIcon.intrinsicWidth, heartIcon.intrinsicHeight)
            params.leftMargin = (x - heartIcon.intrinsicWidth / 2).toInt()
            params.topMargin = (y - heartIcon.intrinsicHeight).toInt()

            val img = ImageView(context)
            img.scaleType = ImageView.ScaleType.MATRIX
            // 设置旋转角度
            val matrix = Matrix()
            val rotate = getRandomRotate()
            // Rotation applies through imageMatrix, which the MATRIX scale type uses when drawing.
            matrix.postRotate(rotate, heartIcon.intrinsicWidth / 2f, heartIcon.intrinsicHeight / 2f)
            img.imageMatrix = matrix
            img.setImageDrawable(heartIcon)
            img.layoutParams = params
            addView(img)
            // The pop-in runs first and starts the fade-out when it ends. The fade-out then
            // removes the view, so each heart lives for about 600 ms.
            val showAnimSet = getShowAnimSet(img)
            val hideAnimSet = getHideAnimSet(img)
            showAnimSet.start()
            showAnimSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hideAnimSet.start()
                }
            })
            hideAnimSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    removeView(img)
                }
            })
        }
    }

    /**
     * nextInt(20) gives 0 to 19, so the tilt is between -10 and 9 degrees.
     */
    private fun getRandomRotate(): Float {
        return Random.nextInt(20).toFloat() - 10
    }

    /**
     * 出现动画
     */
    private fun getShowAnimSet(view: ImageView): AnimatorSet {
        // The heart shrinks from 1.2 to 1.0 of its size in 100 ms.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.0f)
        val animationSet = AnimatorSet()
        animationSet.playTogether(scaleX, scaleY)
        animationSet.setDuration(100)
        return animationSet
    }

    /**
     * 消失动画
     */
    private fun getHideAnimSet(view: ImageView): AnimatorSet {
        //透明度动画
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.1f)
        //缩放动画
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 2.0f)
        //缩放动画
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 2.0f)
        //平移动画
        val translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, -150f)

        // Over 500 ms the heart fades to 0.1 alpha, grows to twice its size and rises 150 px.
        val animationSet = AnimatorSet()
        animationSet.playTogether(alpha, scaleX, scaleY, translationY)
        animationSet.setDuration(500)
        return animationSet
    }

    companion object {
        /**
         * Holds the player through a WeakReference, so a posted but pending run does not keep the
         * view alive. If the view is gone, run does nothing.
         */
        private class LikeLayoutHandler(view: SampleCoverPlayletVideo) : Runnable {
            private val mView: WeakReference<SampleCoverPlayletVideo> = WeakReference(view)
            /**
             * Each tap path in onTouch sets the type just before posting, so this default is only
             * a starting value.
             */
            private var mClickType: ClickType = ClickType.PAUSE_CLICK

            fun setClickType(clickType: ClickType) {
                mClickType = clickType
            }

            override fun run() {
                val view: SampleCoverPlayletVideo = mView.get() ?: return

                when (mClickType) {
                    ClickType.PAUSE_CLICK -> view.pauseClick()
                    ClickType.ON_PAUSE -> view.onPause()
                }
            }

            enum class ClickType {
                PAUSE_CLICK, ON_PAUSE
            }
        }
    }

    /**
     * Play or pause toggles only when exactly one tap was counted. The count is reset either way.
     */
    private fun pauseClick() {
        if (mClickCount == 1) {
            clickStartIcon()
        }
        mClickCount = 0
    }

    /**
     * Ends a double tap by resetting the count and dropping any pending handler run.
     */
    private fun onPause() {
        mClickCount = 0
        removeCallbacks(mLikeHandler)
    }

    //双击屏幕更新点赞数
    private fun onLikeListener() {
        // A double tap can only like, never unlike. It sends state 1 unless the episode is already
        // liked.
        if (supportStateModel?.safe() != 1)
            support()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btn_like_pressed -> {
                // The like button toggles. It sends 2 when the stored state is 1, and 1 otherwise,
                // including before any state is set.
                if (supportStateModel != null && supportStateModel?.safe() == 1) {
                    support(2)
                } else {
                    support()
                }
            }

            R.id.btn_share -> {
                // Playback is paused before the share sheet or the episode sheet opens.
                onVideoPause()
                val activity: AppCompatActivity = KyUtils.getActivityFromView(v)
                // The share call needs the activity as a BaseActivity, so any other host activity
                // throws here.
                ShareUtil.share(activity as BaseActivity<*, *>, ShareAction(KyUtils.getActivityFromView(v)), storyId)

            }

            R.id.btn_episode -> {
                onVideoPause()
                val sheet =
                    SelectPlayetEpisodesBottomSheet(
                        storyId,
                        storyName,
                        currentVideoIndex,
                        jumpPlayletActivity
                    )
                // The sheet is tagged with its simple class name in the activity's fragment
                // manager.
                sheet.show(
                    KyUtils.getActivityFromView(v).supportFragmentManager,
                    SelectPlayetEpisodesBottomSheet::class.java.simpleName
                )
            }

            R.id.btn_follow_pressed -> {
                if (stateModel?.safe() == 1) {
                    //取消追看
                    cancelChapter()
                } else {
                    //追看、提醒我
                    focusChapter()
                }
            }
        }
    }

    /**
     * Shows a loading dialog and sends the follow request. On success it marks the story as
     * followed and posts UPDATE_SCRIPT_LIST so that listeners elsewhere can refresh. On failure it
     * shows the returned message. cancelChapter does the same with state 0.
     */
    private fun focusChapter() {
        val activity = context as BaseActivity<*, *>
        activity.lifecycleScope.netLaunch(async = {
            AppRepository.focusChapter(storyId = storyId)
        }, before = {
            activity.showLoadingDialog()
        }, success = { _, _ ->
            activity.hideLoadingDialog()
            updateUserStoryState(1)
            EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.UPDATE_SCRIPT_LIST))
        }, fail = { i: Int, s: String? ->
            activity.hideLoadingDialog()
            s.showToast()
        }
        )
    }

    private fun cancelChapter() {
        val activity = context as BaseActivity<*, *>
        activity.lifecycleScope.netLaunch(async = {
            AppRepository.cancelChapter(storyId = storyId)
        }, before = {
            activity.showLoadingDialog()
        }, success = { _, _ ->
            activity.hideLoadingDialog()
            updateUserStoryState(0)
            EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.UPDATE_SCRIPT_LIST))
        }, fail = { i: Int, s: String? ->
            activity.hideLoadingDialog()
            s.showToast()
        }
        )
    }

    /**
     * Used only by the like requests in support. It stays 0 until setStoryChapterId is called.
     */
    private var storyChapterId = 0
    fun setStoryChapterId(storyChapterId: Int) {
        this.storyChapterId = storyChapterId
    }

    /**
     * State 1 likes and 2 unlikes. The local state changes only when the response data is exactly
     * true, so a false or null result leaves the button as it was.
     */
    private fun support(state: Int = 1) {
        val activity = context as BaseActivity<*, *>
        activity.lifecycleScope.netLaunch(async = {
            AppRepository.support(
                storyChapterId = storyChapterId, state
            )
        }, before = {
            activity.showLoadingDialog()
        }, success = { data, _ ->
            activity.hideLoadingDialog()
            if (data == true) {
                updateUserStorySupportState(state)
            }
        }, fail = { i: Int, s: String? ->
            activity.hideLoadingDialog()
            s.showToast()
        }
        )
    }
}
