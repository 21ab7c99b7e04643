/*
 * A video player view, built on StandardGSYVideoPlayer, shows a cover image until frames render
 * and lays story details over the video: story and chapter names, coin balance, follow state, a
 * coupon or key badge and an actor list. setData is the entry point for data. It stores storyId
 * and storyData, which the click handlers read later, and it starts actorList, which fills the
 * horizontal list. byStartedClick records whether the user has tapped or seeked, so playing and
 * buffering states hide the controls only when no one has touched the player, and changeUiToNormal
 * clears the flag again. Fullscreen and small-window copies reload the cover or lose their start
 * button, and clearFullscreenLayout returns to normal after any delay the orientation change
 * needs.
 */
package com.jalnotra.loveplatform.widgets.video

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest

import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.GetLastStoryChapterNodeEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.share.ShareUtil
import com.jalnotra.lib_service.util.KyUtils
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.activity.StoryCommentActivity
import com.jalnotra.loveplatform.activity.WalletActivity
import com.jalnotra.loveplatform.adapter.StoryActorListAdapter
import com.jalnotra.loveplatform.dialog.MemoryDialog
import com.jalnotra.loveplatform.dialog.SelectActorBottomSheet
import com.jalnotra.loveplatform.dialog.SelectStoryBottomSheet
import com.jalnotra.loveplatform.utils.DataUtils
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.umeng.socialize.ShareAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moe.codeest.enviews.ENPlayView
import org.greenrobot.eventbus.EventBus

/**
 * 视频封面处理
 */
@Suppress("EXPERIMENTAL_API_USAGE", "UNCHECKED_CAST")
class SampleCoverProcessVideo : StandardGSYVideoPlayer {

    /**
     * Holds the URL last passed to loadCoverImage, so startWindowFullscreen can load the same
     * cover into the new fullscreen instance.
     */
    private var coverOriginUrl: String? = null
    private var coverImage: ImageView? = null

    /**
     * Set to true by onClickUiToggle and onStartTrackingTouch, and cleared by changeUiToNormal.
     * While it is false, the playing and buffering states hide the bottom container and the start
     * button.
     */
    private var byStartedClick = false

    private var layoutTop: LinearLayout? = null

    private var ivEgg: ImageView? = null
    private var ivShare: ImageView? = null
    private var tvMemory: TextView? = null
    private var tvShare: TextView? = null
    private var playStart: ENPlayView? = null

    private var rvActor: RecyclerView? = null
    private var tvStoryName: TextView? = null
    private var tvChapterName: TextView? = null
    private var edBarrage: EditText? = null
    private var tvPickChapter: TextView? = null
    private var ivActor: ImageView? = null
    private var tvFollow: TextView? = null
    private var tvCoin: TextView? = null
    private var tvComment: TextView? = null
    private var tvCoupon: TextView? = null
    private var ivCouponBg: ImageView? = null
    private var clCoupon: ConstraintLayout? = null
    /**
     * Assigned only in setData with non-null data, so it stays 0 until then. Share, comment,
     * follow and the actor-list tap sheet all use this value.
     */
    private var storyId = 0 // 当前剧集ID
    /**
     * A value of 1 means followed, which sends a tap on tv_follow to cancelChapter. setData
     * changes it only when a state is passed, and focusChapter or cancelChapter change it only
     * after the server call succeeds.
     */
    var followState = 0
    /**
     * Stays null until setData receives data. The memory, chapter-pick and actor-icon clicks
     * return early while it is null.
     */
    private var storyData: GetLastStoryChapterNodeEntity? = null
    /**
     * Created on the first successful actor load and reused afterwards, so a later load replaces
     * its list instead of building a new adapter.
     */
    private val storyActorListAdapter: StoryActorListAdapter by lazy { StoryActorListAdapter() }

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Casts the context to Activity, which throws if the view is hosted elsewhere. It then binds
     * the overlay views and registers this player as their click listener, which onClick
     * dispatches on by view id.
     */
    override fun init(context: Context) {
        super.init(context)
        val activity = context as Activity
        activity.setImmersionBar(findViewById<View>(R.id.view_immersion))
        coverImage = findViewById(R.id.thumbImage)
        layoutTop = findViewById(R.id.layout_top)
        playStart = findViewById(R.id.start)

        ivEgg = findViewById(R.id.iv_egg)
        ivShare = findViewById(R.id.iv_share)
        tvMemory = findViewById(R.id.tv_memory)
        tvShare = findViewById(R.id.tv_share)
        tvStoryName = findViewById(R.id.tv_story_name)
        tvChapterName = findViewById(R.id.tv_chapter_name)
        edBarrage = findViewById(R.id.ed_barrage)
        tvPickChapter = findViewById(R.id.tv_pick_chapter)
        ivActor = findViewById(R.id.iv_actor)
        rvActor = findViewById(R.id.rv_actor)
        tvFollow = findViewById(R.id.tv_follow)
        tvCoin = findViewById(R.id.tv_diamond)
        tvComment = findViewById(R.id.tv_comment)
        clCoupon = findViewById(R.id.cl_coupon)
        tvCoupon = findViewById(R.id.tv_coupon)
        ivCouponBg = findViewById(R.id.iv_coupon_bg)

        ivEgg?.setOnClickListener(this)
        ivActor?.setOnClickListener(this)
        tvMemory?.setOnClickListener(this)
        tvShare?.setOnClickListener(this)
        tvPickChapter?.setOnClickListener(this)
        ivShare?.setOnClickListener(this)
        tvFollow?.setOnClickListener(this)
        tvCoin?.setOnClickListener(this)
        tvComment?.setOnClickListener(this)

        // State -1, normal or error means nothing is playing, so the cover stays visible until the
        // surface callbacks hide it.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)){
            mThumbImageViewLayout.visible()
        }

        // Serves until actorList installs its own horizontal manager once actor data arrives.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvActor?.layoutManager = layoutManager
        // A single tap on the actor list opens the actor sheet. Returning false leaves the
        // event unconsumed, so the list still scrolls.
        val actorTapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val bottomSheet = SelectActorBottomSheet(storyId)
                // The sheet opens with storyId, which is still 0 if setData has not run.
                val activity = context as BaseActivity<*,*>
                val manager = activity.supportFragmentManager
                bottomSheet.show(manager,"SelectActorBottomSheet")
                return false
            }
        })
        rvActor?.setOnTouchListener { _, event ->
            actorTapDetector.onTouchEvent(event)
            // The detector sees every event, and returning false here lets the RecyclerView handle
            // the same events for scrolling.
            return@setOnTouchListener false
        }


    }

    /**
     * The layout must contain every id that init looks up. Views it lacks stay null, and the !!
     * accesses elsewhere would then throw.
     */
    override fun getLayoutId(): Int {
        return R.layout.video_layout_cover_process
    }


    /**
     * Records the URL first, even when the context is not a BaseActivity and loading is skipped.
     * The Coil request runs on Dispatchers.Default inside the activity's lifecycleScope, so
     * destroying the activity cancels it, and the drawable is applied on Main.
     */
    private fun loadCoverImage(url: String?) {
        coverOriginUrl = url
        val activity = context as? BaseActivity<*,*> ?: return
        activity.lifecycleScope.launch(Dispatchers.Default) {
            val request = ImageRequest.Builder(activity)
                    .data(url)
                    .build()
            val drawable = activity.imageLoader.execute(request).drawable
            withContext(Dispatchers.Main) {
                coverImage?.setImageDrawable(drawable)
            }
        }

    }

    /**
     * The parent creates a separate fullscreen instance, and the cover is reloaded into that copy
     * from this instance's stored URL.
     */
    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer? {
        val sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar) as SampleCoverProcessVideo
        sampleCoverVideo.loadCoverImage(coverOriginUrl)
        return sampleCoverVideo
    }

    /**
     * Clearing mStartButton on the small-window copy means later setViewShowState calls for it
     * receive null and return early.
     */
    override fun showSmallVideo(size: Point, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer? {
        val sampleCoverVideo = super.showSmallVideo(size, actionBar, statusBar) as SampleCoverProcessVideo
        sampleCoverVideo.mStartButton.gone()
        sampleCoverVideo.mStartButton = null
        return sampleCoverVideo
    }

    /**
     * Copies the animation flag on top of the parent's cloned parameters, because
     * clearFullscreenLayout reads it to pick the exit delay.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        val sf = from as SampleCoverProcessVideo
        val st = to as SampleCoverProcessVideo
        st.mShowFullAnimation = sf.mShowFullAnimation
    }

    /**
     * Does nothing until the fullscreen animation has finished. backToProtVideo supplies a delay
     * in milliseconds for rotating back, and the orientation helper is then released and dropped.
     * For example, a delay of 500 with animation enabled posts backToNormal 500 ms later, while a
     * disabled animation forces the delay to 0 and runs it at once.
     */
    override fun clearFullscreenLayout() {
        if (!mFullAnimEnd) return
        mIfCurrentIsFullscreen = false
        var delay = 0
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo()
            mOrientationUtils.setEnable(false)
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener()
                mOrientationUtils = null
            }
        }
        if (!mShowFullAnimation) delay = 0
        // Finds the fullscreen player by fullId in the activity's content view and marks it as no
        // longer fullscreen before restoring this view.
        val vp = (context as BaseActivity<*,*>).findViewById<View>(android.R.id.content) as ViewGroup
        val oldF = vp.findViewById<View>(fullId) as SampleCoverProcessVideo?
        if (oldF != null) {
            oldF.mIfCurrentIsFullscreen = false
        }
        if (delay == 0) {
            backToNormal()
        } else {
            postDelayed({ backToNormal() },delay.toLong())
        }
    }

    /**
     * A surface update means frames are being drawn, so the cover is hidden. INVISIBLE keeps its
     * layout space.
     */
    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Null views, such as the start button cleared in showSmallVideo, are ignored. Any request to
     * hide the cover through this method is dropped, so only the surface callbacks can hide it.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view == null) return

        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        // Other render types hide the cover as soon as the surface exists. TEXTURE rendering waits
        // for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Every tap shows the top bar and the play view, and both must be present or !! throws. When
     * fullscreen is locked, only the lock button is shown, and both the parent toggle and the
     * byStartedClick flag are skipped.
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        setBack()
        setPlay()
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            return
        }
        byStartedClick = true
        super.onClickUiToggle(e)

    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // Reset here so the next automatic start hides the controls again.
        byStartedClick = false
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // The preparing state always hides the controls, whatever byStartedClick holds.
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        // Only an automatic transition hides the controls. After a user tap or seek they stay as
        // the parent set them.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
            setViewShowState(mStartButton, View.INVISIBLE)
        }

    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, View.INVISIBLE)
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        // Once playback starts after preparing, the full controls are hidden and only the thin
        // bottom progress bar shows.
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Dragging the seek bar counts as user interaction, so later playing and buffering states
        // keep the controls visible.
        byStartedClick = true
        super.onStartTrackingTouch(seekBar)
    }


    private fun setBack() {
        layoutTop!!.visible()
    }

    private fun setPlay() {
        playStart!!.visible()
    }

    /**
     * Does nothing when storyData is null, and a null followState keeps the previous value. The
     * chapter label joins number and name with a space, for example "3" and "Rain" give "3 Rain".
     * The coupon and key branches write to the same image and text, so when both URLs are set, the
     * key branch runs second and its count overwrites the coupon count.
     */
    fun setData(
            storyData: GetLastStoryChapterNodeEntity?,
            firstChapterNum: String,
            firstChapterName: String,
            storyName: String?,
            coin: String?,
            followState: Int?
    ) {
        storyData?.let {
            storyId = it.storyId
            // The actor request starts before the other fields are stored, and its result arrives
            // asynchronously.
            actorList(it.storyId)
            this.storyData = storyData
            followState?.let { state ->
                this.followState = state
            }
            tvChapterName!!.text = "$firstChapterNum $firstChapterName"
            tvStoryName!!.text = storyName
            val followText = DataUtils.getChapterNode(this.followState)
            tvFollow!!.text = followText
            tvCoin!!.text = coin
            if (!TextUtils.isEmpty(it.userStoryCouponImgUrl)) {
                clCoupon!!.visible()
                // If the badge image view is missing, no image request is made, but the count text
                // is still set below.
                when (val image = ivCouponBg) {
                    null -> {
                    }
                    else -> {
                        val imageLoader = image.context.imageLoader
                        val request = ImageRequest.Builder(image.context)
                                .data(it.userStoryCouponImgUrl)
                                .target(image)
                                .build()
                        imageLoader.enqueue(request)
                    }
                }
                tvCoupon!!.text = it.userStoryCoupon.toString()
            }
            if (!TextUtils.isEmpty(it.userKeyImgUrl)) {
                clCoupon!!.visible()
                when (val image = ivCouponBg) {
                    null -> {
                    }
                    else -> {
                        val imageLoader = image.context.imageLoader
                        val request = ImageRequest.Builder(image.context)
                                .data(it.userKeyImgUrl)
                                .target(image)
                                .build()
                        imageLoader.enqueue(request)
                    }
                }
                tvCoupon!!.text = it.userKey.toString()
            }
        }
    }

    override fun onClick(v: View) {
        // The parent handles the player's own controls first. The ids below are the overlay views
        // registered in init.
        super.onClick(v)

        when (v.id) {
            R.id.tv_memory -> {
                onVideoPause()
                // Nothing opens until setData has received non-null data. The share and
                // comment branches use storyId instead, which defaults to 0.
                val dialog = MemoryDialog((storyData ?: return).storyId)
                val activity = KyUtils.getActivityFromView(v)
                dialog.show(activity.supportFragmentManager, "MemoryDialog")
            }
            R.id.tv_share -> {
                onVideoPause()
                // Shares by storyId, so it runs even before setData, with id 0.
                ShareUtil.share((KyUtils.getActivityFromView(v)) as BaseActivity<*,*>, ShareAction(KyUtils.getActivityFromView(v)), storyId)
            }
            R.id.tv_pick_chapter -> {
                onVideoPause()
                val data = storyData ?: return
                // Passes the story's coin value from the stored data to the chapter sheet.
                val bottomSheet = SelectStoryBottomSheet(data.storyId, data.coin)
                val activity = KyUtils.getActivityFromView(v)
                bottomSheet.show(activity.supportFragmentManager, "SelectStoryBottomSheet")
            }
            R.id.tv_follow -> {
                // The label and followState change only in the success callbacks of the two
                // requests.
                if(followState == 1){
                    cancelChapter()
                }else{
                    focusChapter()
                }
            }
            R.id.tv_diamond -> {
                WalletActivity.start(v.context)

            }
            R.id.iv_actor -> {
                onVideoPause()
                val bottomSheet = SelectActorBottomSheet((storyData ?: return).storyId)
                val activity = KyUtils.getActivityFromView(v)
                bottomSheet.show(activity.supportFragmentManager, "SelectActorBottomSheet")
            }
            R.id.tv_comment -> {
                StoryCommentActivity.start(v.context, storyId)
            }
        }
    }

    /**
     * Shows a loading dialog around AppRepository.focusChapter. On success it sets followState to
     * 1, refreshes the label and posts UPDATE_SCRIPT_LIST for EventBus subscribers. On failure it
     * only closes the dialog and leaves the state unchanged.
     */
    private fun focusChapter() {
       val activity = context as BaseActivity<*,*>
        activity.lifecycleScope.netLaunch(before = {
            activity.showLoadingDialog()
        }, async = {
            AppRepository.focusChapter(storyId)
        }, success = { _, _ ->
            activity.hideLoadingDialog()
            followState = 1
            tvFollow?.text = DataUtils.getChapterNode(followState)
            EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.UPDATE_SCRIPT_LIST))
        }, fail = { _, _ ->
            activity.hideLoadingDialog()
        })
    }

    /**
     * Mirrors focusChapter, setting followState to 0 after a successful cancel.
     */
    private fun cancelChapter() {
        val activity = context as BaseActivity<*,*>
        activity.lifecycleScope.netLaunch(before = {
            activity.showLoadingDialog()
        }, async = {
            AppRepository.cancelChapter(storyId)
        }, success = { _, _ ->
            activity.hideLoadingDialog()
            followState = 0
            tvFollow?.text = DataUtils.getChapterNode(followState)
            EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.UPDATE_SCRIPT_LIST))
        }, fail = { _, _ ->
            activity.hideLoadingDialog()
        })
    }

    /**
     * A null or empty list leaves the RecyclerView exactly as it was, and failures are ignored. On
     * success, every existing decoration is removed before one spacing decoration is added, so
     * repeated calls never stack gaps.
     */
    private fun actorList(storyId: Int) {
        val activity = context as BaseActivity<*,*>
        activity.lifecycleScope.netLaunch(async = {
            AppRepository.storyPerformerList(storyId)
        }, success = { entity, _ ->
            val actorList = entity?.list
            if (actorList != null && actorList.isNotEmpty()) {
                rvActor?.layoutManager = CyroVoLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // 演员头像之间留间距，最后一项除外
                while ((rvActor?.itemDecorationCount ?: 0) > 0) {
                    rvActor?.removeItemDecorationAt(0)
                }
                rvActor?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val position = parent.getChildAdapterPosition(view)
                        // Gives every item except the last a right gap of 10 dp, sized from this
                        // response's list. For example, at density 3 with 4 actors, positions 0 to
                        // 2 get 30 px and position 3 gets none.
                        if (position < (entity.list?.size ?: 0) - 1) {
                            outRect.right = (10 * view.resources.displayMetrics.density).toInt()
                        }
                    }
                })
                rvActor?.adapter = storyActorListAdapter
                // entity is non-null here because actorList was read from it above.
                storyActorListAdapter.setList(entity!!.list)
            }
        }, fail = { _, _ ->
        })

    }
}
