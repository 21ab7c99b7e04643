/*
 * Fetches activity entry info and publishes it through updateActivityEntryMuLd, without showing
 * any loading or error layout.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.jalnotra.lib_service.model.ActivityEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class LoveViewModel : SusheBaseViewModel() {

    //活动入口信息
    val updateActivityEntryMuLd by lazy { MutableLiveData<ActivityEntity>() }

    /**
     * 获取活动入口，失败时不做处理
     */
    fun activityEntry() {
        // A null result is skipped as well, so observers keep whatever value was posted before.
        viewModelScope.netLaunch(async = {
            AppRepository.activityEntry()
        }, success = { data, _ ->
            data?.let { updateActivityEntryMuLd.value = it }
        }) { _, _ ->
        }
    }
}
