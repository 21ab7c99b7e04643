/*
 * Loads the daily recharge list from AppRepository.dailyRecharge and hands it to observers through
 * a LiveData, switching the base view model's status layouts: loading before the request, empty
 * when nothing comes back, error plus a toast on failure.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.DailyRechargeEntity
import com.jalnotra.lib_service.model.DailyRechargeList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class DailyRechargeViewModel : SusheBaseViewModel() {

    val updateListMuLd by lazy { MutableLiveData<List<DailyRechargeList>>() }

    fun getList() {
        viewModelScope.netLaunch(before = {
            showLoadingLayout()
        }, async = {
            AppRepository.dailyRecharge()
        }, success = { it: DailyRechargeEntity?, _ ->
            hideStatusLayout()
            if (it?.list.isNullOrEmpty()) {
                // A null entity, a null list and an empty list all land here, and the LiveData
                // keeps its previous value.
                showEmptyLayout()
            } else {
                updateListMuLd.value = it?.list
            }

        }, fail = { _, errMsg ->
            hideStatusLayout()
            showLoadErrorLayout()
            showToast(errMsg)
        })
    }
}
