/*
 * Loads daily-task data through AppRepository inside viewModelScope and posts the results to
 * LiveData for the screen to observe. The active-task summary, gift claim and task claim wrap
 * their requests in a loading dialog. A successful claim in receiveTask reloads both the summary
 * and the task list.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.DailyTaskActiveEntity
import com.jalnotra.lib_service.model.DailyTaskActiveList
import com.jalnotra.lib_service.model.FindDailyTasksList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class TaskViewModel : SusheBaseViewModel() {
    //每日任务
    val updateDailyTaskMuLd by lazy { MutableLiveData<DailyTaskActiveEntity?>() }

    val updateTaskListMuLd by lazy { MutableLiveData<List<FindDailyTasksList>?>() }
    /**
     * Holds the same model passed to getGift, posted only after the box claim succeeds.
     */
    val getGiftMuLd by lazy { MutableLiveData<DailyTaskActiveList>() }

    fun dailyTaskActive() {
        viewModelScope.netLaunch(before = {
            showLoadingDialog()
        }, async = {
            AppRepository.dailyTaskActive()
        }, success = { it, _ ->
            hideLoadingDialog()
            if (it != null) {
                updateDailyTaskMuLd.value = it
            } else {
                // A null success body gets the error layout but no toast, unlike the fail branch.
                showLoadErrorLayout()
            }
        }, fail = { _, msg ->
            hideLoadingDialog()
            showLoadErrorLayout()
            showToast(msg)
        })

    }

    fun getFindDailyTask(): Unit {
        viewModelScope.netLaunch(async = {
            AppRepository.findDailyTasks()
        }, success = { it, msg ->
            if (null != it && it?.list.isNullOrEmpty().not()) {
                // Set only for a non-empty list, so an empty or null response keeps the previous
                // value.
                updateTaskListMuLd.value = it?.list
            }
        }, fail = { _, _ ->
        })
    }

    fun getGift(model: DailyTaskActiveList) {
        viewModelScope.netLaunch(before = {
            showLoadingDialog()
        }, async = {
            AppRepository.boxObtain(model.dailyTaskRewardLevelId)
        }, success = { _, _ ->
            hideLoadingDialog()
            getGiftMuLd.value = model
        }, fail = { _, msg ->
            hideLoadingDialog()
            showToast(msg)
        })
    }

    fun receiveTask(dailyTaskId: Int, type: Int): Unit {
        viewModelScope.netLaunch(before = {
            showLoadingDialog()
        }, async = {
            AppRepository.dailyIntegralObtain(dailyTaskId,type)
        }, success = { _, _ ->
            hideLoadingDialog()
            dailyTaskActive()
            getFindDailyTask()
        }, fail = { code, msg ->
            hideLoadingDialog()
            showToast(msg)
        })
    }
}
