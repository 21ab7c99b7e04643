/*
 * Fetches the performers of one story from AppRepository and exposes them through updateListMuLd,
 * switching the screen's loading and error layouts around the request.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.StoryPerformerList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class SelectActorViewModel : SusheBaseViewModel() {
    val updateListMuLd: MutableLiveData<List<StoryPerformerList>> by lazy {
        MutableLiveData<List<StoryPerformerList>>()
    }

    fun getList(storyId: Int) {
        viewModelScope.netLaunch(before = {
            showLoadingLayout()
        }, async = {
            AppRepository.storyPerformerList(storyId)
        }, success = { data, _ ->
            hideStatusLayout()
            if (data == null || data.list.isNullOrEmpty()) {
                // An empty or missing list gets the same error layout as a failed request, but
                // without a toast.
                showLoadErrorLayout()
            } else {
                // Only a non-empty list ever reaches observers.
                updateListMuLd.value = data.list
            }
        }, fail = { code, msg ->
            hideStatusLayout()
            showLoadErrorLayout()
            showToast(msg)
        })
    }
}
