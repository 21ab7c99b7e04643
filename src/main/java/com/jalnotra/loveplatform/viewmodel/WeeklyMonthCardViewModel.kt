/*
 * Loads the weekly/monthly card list and drives the page's status layout around the request. The
 * loading layout is shown before the call, then cleared for the empty layout, the error layout
 * with a toast, or the list published to updateListMuLd.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.WeekMonthCardList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class WeeklyMonthCardViewModel : SusheBaseViewModel() {

    val updateListMuLd by lazy { MutableLiveData<List<WeekMonthCardList>>() }

    fun getList(){

        viewModelScope.netLaunch(before = {
            showLoadingLayout()
        }, async = {
            AppRepository.weekMonthCard()
        }, success = { data, msg ->
            hideStatusLayout()
            if (data == null || data.list.isNullOrEmpty()){
                // A null response and a null or empty list are handled the same way. Returning
                // here leaves updateListMuLd at its previous value.
                showEmptyLayout()
                return@netLaunch
            }

            updateListMuLd.value = data.list

        }, fail = {code, msg ->
            hideStatusLayout()
            showLoadErrorLayout()
            showToast(msg)
        })

    }

}
