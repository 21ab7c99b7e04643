/*
 * Shows one interactive story, one node at a time: a background, a role image, a line of text, and
 * then a video, a list of choices or a tap to move on. `initData` asks the view model for actors,
 * follow state and the first node. LiveData observers pass each answer to `updateStoryInfo`, which
 * stores the node's ids and picks the pay, video, options or plain-text path. Moving forward goes
 * back through `clickNext`, `finishChapter` or a reload of the first node of a new chapter, which
 * `nextChapter` or an event sets up in the `first*` fields. The `playVideo` flag is shared by the
 * progress listener, the lifecycle methods and the background tap.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.ChapterFinishEntity
import com.jalnotra.lib_service.model.GetLastStoryChapterNodeEntity
import com.jalnotra.lib_service.model.NextChapterEntity
import com.jalnotra.lib_service.model.Option
import com.jalnotra.lib_service.model.StateCodeEntity
import com.jalnotra.lib_service.model.StoryPerformerList
import com.jalnotra.lib_service.model.UnlockResourceEntity
import com.jalnotra.lib_service.share.ShareUtil
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.StoryActorListAdapter
import com.jalnotra.loveplatform.databinding.ActivityStoryBinding
import com.jalnotra.loveplatform.dialog.MemoryDialog
import com.jalnotra.loveplatform.dialog.PayChapterDialog
import com.jalnotra.loveplatform.dialog.SelectActorBottomSheet
import com.jalnotra.loveplatform.dialog.SelectStoryBottomSheet
import com.jalnotra.loveplatform.dialog.StoryTextDialog
import com.jalnotra.loveplatform.listener.StoryTextListener
import com.jalnotra.loveplatform.utils.DataUtils
import com.jalnotra.loveplatform.utils.KyConstants
import com.jalnotra.loveplatform.utils.MediaPlayerUtil
import com.jalnotra.loveplatform.viewmodel.StoryViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.umeng.socialize.ShareAction

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Clicks on most controls go to the single `onClick` below. The activity must be on EventBus
 * between `initData` and `onDestroy` to get unlock and next-chapter events.
 */
class StoryActivity :
    SusheBaseActivity<ActivityStoryBinding, StoryViewModel>(),
    View.OnClickListener {
    /**
     * Set from the last loaded node. The share, memory, story picker and follow actions use this
     * id, not `firstStoryId`.
     */
    private var storyId = 0

    // 当前章节节点id
    private var currentChapterNodeId = 0

    // 章节id
    private var chapterId = 0
    /**
     * Target node for the next `clickNext`. It changes only when a single numeric `nextNodeId` is
     * parsed or a story option is picked, so otherwise it keeps the value from an earlier node. A
     * value of 0 makes the end of a video finish the chapter.
     */
    private var nextChapterNodeId = 0
    /**
     * The `first*` fields hold the chapter and node that the next `getStoryInfo` call loads. They
     * are filled from the launch extras, a next-chapter event or a free next chapter.
     */
    private var firstChapterId = 0
    private var firstChapterNodeId = 0
    private var firstStoryId = 0
    private var bgPic: String? = ""
    private var canReturn = 0
    private var coin = 0
    /**
     * True only while a node's video is playing. The video-end check, onPause and onResume, and
     * the background tap all test it.
     */
    private var playVideo = false
    private var storyName: String = ""
    private var bgm = ""
    private var soundUrl = ""
    private var firstChapterName = ""
    private var firstChapterNum = ""
    /**
     * Null until the follow state first arrives. Before that, the safe calls (`?.`) drop any state
     * update from the follow action.
     */
    private var stateModel: StateCodeEntity? = null
    /**
     * Read from the launch intent on first use. The keys "arg1" to "arg5" must match the ones
     * `start` writes, and a missing int extra reads as 0.
     */
    private val extraChapterId by lazy {
        intent.getIntExtra("arg1", 0)
    }
    private val extraChapterNodeId by lazy {
        intent.getIntExtra("arg2", 0)
    }
    private val extraStoryId by lazy {
        intent.getIntExtra("arg3", 0)
    }
    private val extraChapterName by lazy { intent.getStringExtra("arg4").safe() }
    private val extraChapterNum by lazy { intent.getStringExtra("arg5").safe() }
    private val storyActorListAdapter by lazy { StoryActorListAdapter() }
    private val storyTextDialog by lazy { StoryTextDialog(this) }

    /**
     * Runs on the main thread, so the UI can be changed directly. `t` is cast to the type that
     * matches each code, and a payload of another type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(eventMessage: EventMessage<Any>) {
        when (eventMessage.code) {
            EventMessage.Code.UNLOCK_RESOURCE -> {
                val model = eventMessage.t as UnlockResourceEntity
                // After an unlock, shows the new coin count and, if there is a coupon image, shows
                // the coupon box with its image and count. A blank URL leaves the box as it was.
                binding.tvDiamond.text = model.coin.toString()
                if (!TextUtils.isEmpty(model.userStoryCouponImgUrl)) {
                    binding.clCoupon.visible()
                    val ivCouponBg = binding.ivCouponBg
                    Coil.imageLoader(ivCouponBg.context).enqueue(
                        ImageRequest.Builder(ivCouponBg.context)
                            .data(model.userStoryCouponImgUrl.safe())
                            .target(ivCouponBg)
                            .build()
                    )
                    binding.tvCoupon.text = model.userStoryCoupon.toString()
                }
            }
            EventMessage.Code.UPDATE_NEXT_CHAPTER -> {
                val nextChapterEntity = eventMessage.t as NextChapterEntity
                // Points the `first*` fields at the chapter named in the event and loads it, the
                // same path a free next chapter takes in `nextChapter`.
                firstChapterId = nextChapterEntity.mChapterId.safe()
                firstChapterNodeId = nextChapterEntity.chapterNodeId.safe()
                firstStoryId = nextChapterEntity.mStoryId.safe()
                firstChapterName = nextChapterEntity.chapterName.safe()
                firstChapterNum = nextChapterEntity.chapterIdName.safe()
                viewModel.getStoryInfo(firstStoryId, firstChapterId, firstChapterNodeId)
            }
        }
    }

    /**
     * The loading view shows the chapter name and number from the launch extras. Later chapters do
     * not update it.
     */
    override fun buildCustomStatusLayoutView(builder: StatusLayoutManager.Builder): StatusLayoutManager.Builder {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.story_loading_layout, null)
        val tv1 = view.findViewById<AppCompatTextView>(R.id.tv_chanter_name)
        val tv2 = view.findViewById<AppCompatTextView>(R.id.tv_chanter_num)
        tv1.text = extraChapterName
        tv2.text = extraChapterNum
        builder.setLoadingLayout(view)
        return builder
    }


    /**
     * A retry reloads the chapter the activity was started with, using the extras and not the
     * `first*` fields.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.getStoryInfo(extraStoryId, extraChapterId, extraChapterNodeId)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setImmersionBar(this, binding.viewImmersion)
        // Must run before `initData`, which reads the `first*` fields that this call fills.
        extraData()
        binding.tvComment.setOnClickListener(this)
        binding.ivEgg.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.tvMemory.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.gsyPlayer.backButton.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.clDiamond.setOnClickListener(this)
        binding.ivBg.setOnClickListener(this)
        binding.tvPickChapter.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        // Fires on each progress tick. Clearing `playVideo` first means the end-of-video step runs
        // once per video. Example: duration 30000 ms and position 29200 ms give restTime 800,
        // which is under 1000, so it fires.
        binding.gsyPlayer.setGSYVideoProgressListener { _: Long, _: Long, currentPositionWhenPlaying: Long, duration: Long ->
            val restTime = duration - currentPositionWhenPlaying
            if (restTime < 1000L && playVideo) {
                // 播放即将结束
                playVideo = false
                // 下一节点id 等于0 结束本章；不等于0 请求下一节点
                if (nextChapterNodeId == 0) {
                    viewModel.finishChapter(chapterId, storyId)
                } else {
                    // Hides the player and copies the player's follow state into the shared state
                    // before asking for the next node with price 0.
                    binding.gsyPlayer.visibility = View.GONE
                    // 关注状态
                    val state = binding.gsyPlayer.followState
                    stateModel?.state = state
                    updateUserStoryState(stateModel?.state.safe())
                    viewModel.clickNext(
                        chapterId,
                        currentChapterNodeId,
                        nextChapterNodeId,
                        storyId,
                        0
                    )
                }
            }
        }

        // Returning true takes every touch, so the actor row never scrolls on its own. Lifting the
        // finger opens the actor picker, and `performClick` reports the click for accessibility.
        binding.rvActor.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    val selectActorBottomSheet = SelectActorBottomSheet(storyId)
                    selectActorBottomSheet.show(
                        supportFragmentManager,
                        SelectActorBottomSheet::class.simpleName
                    )
                    v.performClick()
                }
            }
            true
        }
    }

    /**
     * Copies the launch extras into the fields that later chapter changes overwrite.
     */
    private fun extraData() {
        firstChapterId = extraChapterId
        firstChapterNodeId = extraChapterNodeId
        firstStoryId = extraStoryId
        firstChapterName = extraChapterName
        firstChapterNum = extraChapterNum
    }

    /**
     * Registers for events only after the three requests have been sent. `onDestroy` unregisters.
     */
    override fun initData() {
        viewModel.getActorList(firstStoryId)
        viewModel.getUserStoryState(firstStoryId)
        viewModel.getStoryInfo(firstStoryId, firstChapterId, firstChapterNodeId)
        EventBus.getDefault().register(this)
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.updateActorListMuLd.observe(this, { updateActorList(it) })
        // Stores the whole state model so later follow or unfollow results can change its `state`
        // in place.
        viewModel.updateUserStoryStateMuLd.observe(this, {
            stateModel = it
            updateUserStoryState(stateModel?.state.safe())
        })
        viewModel.updateStoryInfoMuLd.observe(this, { updateStoryInfo(it) })
        viewModel.updateUserInfoMuLd.observe(this, {
            binding.tvDiamond.text = it.coin.toString()
        })
        viewModel.startWalletMuLd.observe(this, {
            WalletActivity.start(this)
        })
        viewModel.nextChapterMuLd.observe(this, { nextChapter(it) })
        // The follow or unfollow result gives only the new state code. It is written into the
        // stored model, which must already exist for the change to stick.
        viewModel.updateChapterMuLd.observe(this, {
            stateModel?.state = it
            updateUserStoryState(stateModel?.state.safe())
        })
    }

    /**
     * Lets the screen turn off again, pauses a playing video, and stops the node's music while the
     * screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (playVideo)
            GSYVideoManager.onPause()
        MediaPlayerUtil.getMediaPlayer().stopPlay()
    }

    override fun onResume() {
        super.onResume()
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (playVideo)
            GSYVideoManager.onResume()
        // Restarts the current node's music unless a video is playing, and refreshes the user
        // data, so the coin count reflects changes made on other screens.
        if (!playVideo)
            MediaPlayerUtil.getMediaPlayer().playOrStop(soundUrl)
        viewModel.getUserData()
    }

    /**
     * Frees the video player and unregisters before the base class tears down.
     */
    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * `pos` is the node's `pic` value. "0" hides the name, hint and role image. "1" puts the name
     * near the right (bias 0.88) and hides the role image. Any other value puts the name near the
     * left (bias 0.12) and shows the role image.
     */
    private fun setLayout(pos: String) {
        // Copies the current params so attributes not set here stay, then pins both views to the
        // parent. A vertical bias of 0.88 keeps the text box near the bottom.
        val childLayoutParams =
            ConstraintLayout.LayoutParams(binding.clText.layoutParams)
        val childLayoutParams2 =
            ConstraintLayout.LayoutParams(binding.tvName.layoutParams)
        childLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        childLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        childLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        childLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        childLayoutParams.verticalBias = 0.88f
        childLayoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        childLayoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        childLayoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        when (pos) {
            "0" -> {
                binding.clText.setBackgroundResource(R.mipmap.dhk3)
                // `setMargins` takes pixels, so these margins do not scale with screen density.
                childLayoutParams.setMargins(20, 0, 20, 0)
                binding.tvStory.setTextColor(Color.WHITE)
                binding.tvName.visibility = View.GONE
                binding.ivClickHint.visibility = View.GONE
                binding.ivStoryRole.visibility = View.GONE
            }
            "1" -> {
                binding.clText.setBackgroundResource(R.mipmap.dhk2)
                childLayoutParams.setMargins(20, 0, 10, 0)
                childLayoutParams2.horizontalBias = 0.88f
                binding.tvStory.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_9097aa
                    )
                )
                binding.tvName.visibility = View.VISIBLE
                binding.ivClickHint.visibility = View.VISIBLE
                binding.ivStoryRole.visibility = View.GONE
            }
            else -> {
                binding.clText.setBackgroundResource(R.mipmap.dhk1)
                childLayoutParams.setMargins(10, 0, 20, 0)
                childLayoutParams2.horizontalBias = 0.12f
                binding.tvStory.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_9097aa
                    )
                )
                binding.tvName.visibility = View.VISIBLE
                binding.ivClickHint.visibility = View.VISIBLE
                binding.ivStoryRole.visibility = View.VISIBLE
            }
        }
        binding.clText.layoutParams = childLayoutParams
        binding.tvName.layoutParams = childLayoutParams2
    }

    /**
     * Sets a horizontal layout manager, a spacing decoration and the adapter, then gives the list
     * to the adapter.
     */
    private fun updateActorList(list: List<StoryPerformerList>) {
        binding.rvActor.layoutManager =
            CyroVoLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvActor.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // 除最后一个演员外，右侧留出间距
                if (parent.getChildAdapterPosition(view) < list.size - 1) {
                    outRect.right = 10
                }
            }
        })
        binding.rvActor.adapter = storyActorListAdapter
        storyActorListAdapter.setList(list)
    }


    /**
     * `DataUtils.getChapterNode` maps the follow state code to the button label.
     */
    private fun updateUserStoryState(state: Int) {
        binding.tvFollow.text = DataUtils.getChapterNode(state)
    }

    /**
     * Runs for each loaded node. It draws the images and text, stores the node's ids, and then
     * picks one path: pay dialog, video, option list, end of chapter, or waiting for a tap.
     */
    private fun updateStoryInfo(model: GetLastStoryChapterNodeEntity) {
        if (model.bgPic.isNullOrEmpty()) {
            binding.ivBg.gone()
        } else {
            val ivBg = binding.ivBg
            Coil.imageLoader(ivBg.context).enqueue(
                ImageRequest.Builder(ivBg.context)
                    .data(KyConstants.getImgUrl(model.bgPic).safe())
                    .target(ivBg)
                    .build()
            )
            binding.ivBg.visible()
        }
        if (model.rolePic.isNullOrEmpty()) {
            binding.ivStoryRole.gone()
        } else {
            // A value that contains "http" is used as given. Any other value is treated as a file
            // name, built into a fixed image address with ".png" added.
            val rolePic = if (model.rolePic!!.contains("http")) {
                model.rolePic!!
            } else {
                "http://img.storyapp.example/${model.rolePic}.png"
            }
            val ivStoryRole = binding.ivStoryRole
            Coil.imageLoader(ivStoryRole.context).enqueue(
                ImageRequest.Builder(ivStoryRole.context)
                    .data(rolePic.safe())
                    .target(ivStoryRole)
                    .build()
            )
            binding.ivStoryRole.visible()
        }
        binding.tvName.text = DataUtils.setName(model.pic)
        binding.tvStory.text = model.content.safe()

        // The video is set up and started here, before the pay check below.
        if (!model.video.isNullOrEmpty()) {

            val videoUrl = if (model.video!!.contains("http")) {
                model.video!!
            } else {
                KyConstants.getVideoUrl(model.video)
            }
            binding.gsyPlayer.setUp(videoUrl, true, "")
            binding.gsyPlayer.startPlayLogic()
        }

        // Later clicks, `clickNext` and `finishChapter` read these fields.
        storyName = model.storyName.safe()
        currentChapterNodeId = model.chapterNodeId.safe()
        chapterId = model.chapterId.safe()
        bgPic = model.bgPic.safe()
        bgm = model.bgm.safe()
        canReturn = model.canReturn.safe()
        coin = model.coin.safe()
        storyId = model.storyId.safe()
        binding.tvChapterName.text = model.chapterName.safe()
        binding.tvDiamond.text = (model.coin).toString()
        // The coupon and the key share the same box and image view. If a node has both, the key is
        // drawn last and is the one shown.
        if (!TextUtils.isEmpty(model.userStoryCouponImgUrl)) {
            binding.clCoupon.visible()
            val ivCouponBg = binding.ivCouponBg
            Coil.imageLoader(ivCouponBg.context).enqueue(
                ImageRequest.Builder(ivCouponBg.context)
                    .data(model.userStoryCouponImgUrl.safe())
                    .target(ivCouponBg)
                    .build()
            )
            binding.tvCoupon.text = model.userStoryCoupon.toString()
        }
        if (!TextUtils.isEmpty(model.userKeyImgUrl)){
            binding.clCoupon.visible()
            val ivCouponBg = binding.ivCouponBg
            Coil.imageLoader(ivCouponBg.context).enqueue(
                ImageRequest.Builder(ivCouponBg.context)
                    .data(model.userKeyImgUrl.safe())
                    .target(ivCouponBg)
                    .build()
            )
            binding.tvCoupon.text = model.userKey.toString()
        }
        // Starts looping the node's background music. The video path below stops it again.
        soundUrl = KyConstants.getSoundUrl(model.bgm)
        MediaPlayerUtil.getMediaPlayer().player(soundUrl, true)
        if (!TextUtils.isEmpty(model.pic)) {
            setLayout(model.pic)
        }
        // A paid node the user has not bought shows only the pay dialog. The node's next id is not
        // parsed and playback state is not changed.
        if (model.pay > 0 && model.isPayed == 0) {
            val payChapterDialog =
                PayChapterDialog(
                    this,
                    model.storyId,
                    model.chapterId,
                    model.pay,
                    model.chapterNodeId,
                    model.storyName,
                    model.chapterIdName,
                    model.coin
                )
            payChapterDialog.showPopupWindow()
        } else {
            if (!model.video.isNullOrEmpty()) {
                try {
                    // 只有单个节点id时才解析
                    if (!model.nextNodeId!!.contains(",")) {
                        nextChapterNodeId = model.nextNodeId!!.toInt()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                // 剧情
                binding.gsyPlayer.setData(
                    model,
                    firstChapterNum.safe(),
                    firstChapterName.safe(),
                    storyName,
                    coin.toString(),
                    stateModel?.state.safe()
                )
                // Turns on the end-of-video check in the progress listener and stops the
                // background music so only the video is heard.
                playVideo = true
                MediaPlayerUtil.getMediaPlayer().stopPlay()
                binding.gsyPlayer.visible()
            } else {
                // A node with options waits for a choice. The chosen option supplies the story id,
                // the target node and the price sent to `clickNext`.
                if (!model.options.isNullOrEmpty()) {
                    storyTextDialog.setList(model.options)
                    storyTextDialog.callback = object : StoryTextListener {
                        override fun onItemClick(item: Option) {
                            storyTextDialog.dismiss()
                            storyId = item.storyId
                            nextChapterNodeId = item.optionNodeId

                            viewModel.clickNext(
                                chapterId,
                                currentChapterNodeId,
                                nextChapterNodeId,
                                storyId,
                                item.price
                            )
                        }

                        override fun onBackPress() {
                            storyTextDialog.dismiss()
                            // Backing out of the choice dialog closes the whole story screen.
                            finish()
                        }
                    }
                    storyTextDialog.showPopupWindow()
                    binding.gsyPlayer.gone()
                    playVideo = false
                } else {
                    // A next id of "0" ends the chapter at once. The view model's result arrives
                    // at `nextChapter` through `nextChapterMuLd`.
                    if (model.nextNodeId == "0") {
                        viewModel.finishChapter(chapterId, model.storyId)
                        chapterId = model.chapterId
                        binding.gsyPlayer.gone()
                        playVideo = false
                    } else {
                        // A plain-text node only stores the next id. Moving on waits for a tap on
                        // the background, handled in `onClick`.
                        binding.gsyPlayer.gone()
                        playVideo = false
                        try {
                            // 只有单个节点id时才解析
                            if (!model.nextNodeId!!.contains(",")) {
                                nextChapterNodeId = model.nextNodeId!!.toInt()
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a finished chapter. If the next chapter is paid and not bought, the pay dialog
     * opens. Otherwise the next chapter's start node is loaded through the `first*` fields.
     * `nextChapter` must not be null, or `!!` throws.
     */
    private fun nextChapter(model: ChapterFinishEntity) {
        if (model.nextChapter!!.pay > 0 && model.isPayed == 0) {
            val payChapterDialog =
                PayChapterDialog(
                    this@StoryActivity,
                    model.nextChapter!!.storyId,
                    model.nextChapter!!.chapterSeqId,
                    model.nextChapter!!.pay,
                    model.nextChapter!!.startChapterNodeId,
                    model.nextChapter!!.name,
                    model.nextChapter!!.chapterSeq,
                    model.coin
                )
            payChapterDialog.showPopupWindow()
        } else {
            firstChapterId = model.nextChapter!!.chapterSeqId
            firstChapterNodeId = model.nextChapter!!.startChapterNodeId
            firstStoryId = model.nextChapter!!.storyId
            firstChapterName = model.nextChapter!!.name
            firstChapterNum = model.nextChapter!!.chapterSeq
            viewModel.getStoryInfo(firstStoryId, firstChapterId, firstChapterNodeId)
        }
    }

    override fun onClick(v: View) {
        // Repeated taps that `DoubleClickUtil` flags as invalid are dropped before any action
        // runs.
        if (DoubleClickUtil.getInstance().isInvalidClick)
            return
        when (v) {
            binding.tvComment -> {
                StoryCommentActivity.start(this, firstStoryId)
            }
            binding.ivEgg, binding.tvMemory -> {
                val newMemoryDialog = MemoryDialog(storyId)
                newMemoryDialog.show(supportFragmentManager, MemoryDialog::class.simpleName)
            }
            binding.ivShare, binding.tvShare -> {
                ShareUtil.share(this, ShareAction(this), storyId)
            }
            binding.gsyPlayer.backButton, binding.ivBack -> {
                finish()
            }
            binding.clDiamond -> {
                WalletActivity.start(this)
            }
            // A background tap moves on only for text nodes. While a video plays, the progress
            // listener moves on instead.
            binding.ivBg -> {
                if (!playVideo) viewModel.clickNext(
                    chapterId,
                    currentChapterNodeId,
                    nextChapterNodeId,
                    storyId,
                    0
                )
            }
            binding.tvPickChapter -> {
                SelectStoryBottomSheet(storyId, coin).show(
                    supportFragmentManager,
                    SelectStoryBottomSheet::class.simpleName
                )
            }
            // State 1 means followed, so the tap unfollows. Any other state, or no state yet,
            // follows. The result comes back through `updateChapterMuLd`.
            binding.tvFollow -> {
                if (stateModel?.state.safe() == 1) {
                    viewModel.cancelChapter(storyId)
                } else {
                    viewModel.focusChapter(storyId)
                }
            }
        }
    }

    /**
     * Returning false hides the base activity's toolbar, so only this screen's own controls are
     * shown.
     */
    override fun enabledVisibleToolBar(): Boolean {
        return false
    }

    companion object {
        /**
         * Puts the five launch values under the keys that the lazy extras read. Callers outside an
         * activity may need to add a new-task flag, which this method does not set.
         */
        fun start(
            context: Context,
            chapterId: Int,
            chapterNodeId: Int,
            storyId: Int,
            chapterName: String,
            chapterNum: String
        ) {
            val starter = Intent(context, StoryActivity::class.java)
            starter.putExtra("arg1", chapterId)
            starter.putExtra("arg2", chapterNodeId)
            starter.putExtra("arg3", storyId)
            starter.putExtra("arg4", chapterName)
            starter.putExtra("arg5", chapterNum)
            context.startActivity(starter)
        }
    }
}
