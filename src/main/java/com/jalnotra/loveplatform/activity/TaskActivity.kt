/*
 * Shows a daily activity screen with a task list and a progress bar. Tapping a task item closes
 * the screen, opens the wallet or claims a reward. Tapping a gift node on the progress bar
 * requests that gift. The view model delivers data through three LiveData streams observed in
 * initUIChangeLiveDataCallBack. updateDailyTask stores the latest entity in model and rebuilds the
 * titles, reached-index set and image-state map that the progress view draws. A tap on the bar is
 * matched to a node by its x position, and imgMap is advanced before the gift request so the gift
 * observer can redraw that node. dailyTaskActive is requested in initData and on retry, and
 * getFindDailyTask on every onResume.
 */
package com.jalnotra.loveplatform.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.setImmersionBar
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoDividerDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.statuslayout.StatusLayoutType
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.lib_service.model.DailyTaskActiveEntity
import com.jalnotra.loveplatform.adapter.TaskListAdapter
import com.jalnotra.loveplatform.databinding.ActivityTaskBinding
import com.jalnotra.loveplatform.dialog.UniversalCollectionDialog
import com.jalnotra.loveplatform.viewmodel.TaskViewModel

class TaskActivity :
    SusheBaseActivity<ActivityTaskBinding, TaskViewModel>(),
    View.OnClickListener{

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,TaskActivity::class.java))
        }
    }

    /**
     * Latest entity from updateDailyTask. The touch handler reads its list by node index, so a tap
     * made before the first update finds no props and does nothing.
     */
    private var model: DailyTaskActiveEntity?=null
    private val universalCollectionDialog by lazy { UniversalCollectionDialog(this) }
    private val progressTitleList = mutableListOf<String>()
    /**
     * Indexes of list entries whose state is above 1; passed to the progress view.
     */
    private val indexTitleSet = mutableSetOf<Int>()
    /**
     * Maps a list index to that entry's state, filled only for entries that have props. The touch
     * handler treats state 2 as claimable and raises it to 3.
     */
    private val imgMap = mutableMapOf<Int, Int>()
    private val adapter by lazy {
        TaskListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // A state 1 item routes by its type: type 2 opens the wallet and every other type
                // closes the screen. A state 2 item claims through receiveTask. Any other state
                // ignores the tap.
                when(item.state){
                    1->{
                        when(item.type){
                            1,3,5,7->{
                                finish()
                            }
                            2->{
                                WalletActivity.start(context)
                            }
                            else ->{
                                finish()
                            }
                        }
                    }
                    2->{
                        viewModel.receiveTask(item.dailyTaskId,item.type)
                    }
                }
            }
        }
    }

    /**
     * Hides the status layout before requesting the activity summary again.
     */
    override fun statusLayoutRetry(view: View, status: StatusLayoutType) {
        hideStatusLayout()
        viewModel.dailyTaskActive()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        setImmersionBar(this,binding.viewImmersion)
        binding.recyclerView.apply {
            layoutManager = CyroVoLinearLayoutManager(this@TaskActivity)
            addItemDecoration(CyroVoDividerDecoration(Color.parseColor("#F2F3F5"),0.75f.dp2px()))
            adapter = this@TaskActivity.adapter
        }
        // Acts only on ACTION_UP but returns true for every event, so the progress view consumes
        // all of its touches.
        binding.process.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val ex = event.x.toInt()
                val ey = event.y

                val xList = binding.process.xList
                val radius = binding.process.radius
                // A tap hits a node when its x lies strictly within radius of xList[index]; y is
                // not checked. For example, a node at x 200 with radius 30 accepts x from 171 to
                // 229.
                for (index in 0 until xList.size) {
                    val btnripx = xList[index]
                    if (ex > btnripx - radius
                        && ex < btnripx + radius
                    ) {
                        val propList = model?.list?.get(index)?.propList
                        if (propList.isNullOrEmpty()) {
                            return@setOnTouchListener true
                        }
                        val fl = imgMap[index]
                        // Only state 2 passes, since it must be greater than 1 and less than 3.
                        // The state becomes 3 locally before getGift, so another tap on the same
                        // node is ignored and refreshGiftImg draws the new state.
                        if (null != fl && fl < 3 && fl > 1) {
                            imgMap[index] = (fl + 1)
                            model?.apply {
                                viewModel.getGift(list[index])
                            }

                            return@setOnTouchListener true
                        }
                        // The first node in range ends the loop, even when it has no props or is
                        // not claimable.
                        return@setOnTouchListener true
                    }
                }
            }
            true
        }
        binding.imgLeft.setOnClickListener(this)
    }

    override fun initData() {
        viewModel.dailyTaskActive()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getFindDailyTask()
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        // Null payloads are dropped without touching the current display.
        viewModel.updateDailyTaskMuLd.observe(this@TaskActivity) { getDailyTaskModel ->
            updateDailyTask(getDailyTaskModel ?: return@observe)
        }

        viewModel.updateTaskListMuLd.observe(this@TaskActivity) { getDailyTaskModel ->
            adapter.setList(getDailyTaskModel)
        }

        // Shows the collected props and redraws the node images from imgMap, which the touch
        // handler has already advanced.
        viewModel.getGiftMuLd.observe(this@TaskActivity) { getPropsModel ->
            universalCollectionDialog.setList(getPropsModel.propList)
            universalCollectionDialog.showPopupWindow()
            binding.process.refreshGiftImg(imgMap)
        }
    }

    /**
     * Replaces model and rebuilds all three collections from empty, so no index from an earlier
     * entity is left behind, then redraws the progress view. Example: states [1,2,3] with props
     * only on the second entry give three target titles, indexes {1,2} and imgMap {1=2}.
     */
    private fun updateDailyTask(dailyTaskActiveEntity: DailyTaskActiveEntity){
        model=dailyTaskActiveEntity
        progressTitleList.clear()
        indexTitleSet.clear()
        imgMap.clear()
        dailyTaskActiveEntity.list.forEachIndexed { index, it ->
            progressTitleList.add(it.targetIntegral.toString())
            if (it.state>1){
                indexTitleSet.add(index)
            }
            if (it.propList.isNotEmpty())imgMap[index]=it.state
        }
        // Shows today's points over the day's target.
        binding.tvTodayProgress.text ="今日活跃度："+dailyTaskActiveEntity.todayIntegral+"/"+dailyTaskActiveEntity.targetIntegral
        binding.tvCoin.text ="ss币余额："+dailyTaskActiveEntity.currency
        binding.process.show(progressTitleList,indexTitleSet,imgMap)
    }

    override fun onClick(v: View) {
        when(v){
            binding.imgLeft->finish()

        }
    }

    override fun enabledVisibleToolBar(): Boolean {
        return false
    }

}
