/*
 * Redeems a code through AppRepository.exchange and posts the returned ExchangeEntity to a
 * LiveData for the screen to observe, with a loading dialog around the request and a toast
 * carrying the error message on failure.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.ExchangeEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class ConversionCodeViewModel : SusheBaseViewModel() {

    val updateResultMuLd by lazy { MutableLiveData<ExchangeEntity>() }

    fun exchange(code: String) {
        // Both the success and fail handlers hide the dialog, so it comes down however the request
        // ends; a null result is still posted as is.
        viewModelScope.netLaunch(before = {
            showLoadingDialog()
        }, async = {
            AppRepository.exchange(code)
        }, success = { it: ExchangeEntity?, _ ->
            hideLoadingDialog()
            updateResultMuLd.value = it
        }, fail = { _, errMsg ->
            hideLoadingDialog()
            showToast(errMsg)
        })
    }
}
