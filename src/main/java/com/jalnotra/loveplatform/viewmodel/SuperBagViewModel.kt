/*
 * Loads the gift pack list from AppRepository.giftPack(), switches the shared status layouts while
 * the request runs, and passes a non-empty list to observers through updateListMuLd.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.GiftPackList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class SuperBagViewModel : SusheBaseViewModel() {

    val updateListMuLd by lazy { MutableLiveData<List<GiftPackList>>() }

    fun getList() {
        // The loading layout is hidden on both success and failure before the empty, error or list
        // state is shown.
        viewModelScope.netLaunch(before = {
            showLoadingLayout()
        }, async = { AppRepository.giftPack() }, success = { data, _ ->
            hideStatusLayout()
            if (data == null || data.list.isNullOrEmpty()) {
                showEmptyLayout()
            } else {
                updateListMuLd.value = data.list
            }
        }, fail = { _, msg ->
            hideStatusLayout()
            showLoadErrorLayout()
            showToast(msg)
        })
    }

}
