/*
 * Runs account closing and update checks through AppRepository behind a loading dialog, publishes
 * the outcomes through two LiveData fields and toasts the server message on failure.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.UpdateModel
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class SettingViewModel : SusheBaseViewModel() {
    val logoutMuLd: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val upgradeMuLd: MutableLiveData<UpdateModel?> by lazy { MutableLiveData<UpdateModel?>() }

    /**
     * 账号注销
     */
    fun closeAccount() {
        // On success the response body is ignored and logoutMuLd is set to its own current value;
        // LiveData still notifies active observers, so the field acts as a bare event.
        viewModelScope.netLaunch(before = {
            showLoadingDialog()
        }, async = {
            AppRepository.closeAccount()
        }, success = { data, _ ->
            hideLoadingDialog()
            logoutMuLd.value = logoutMuLd.value
        }, fail = { code, msg ->
            hideLoadingDialog()
            showToast(msg)
        })
    }


    fun update() {
        // upgradeMuLd may receive null, and a failure leaves it unchanged.
        viewModelScope.netLaunch(before = {
            showLoadingDialog()
        }, async = {
            AppRepository.update()
        }, success = { data, _ ->
            hideLoadingDialog()
            upgradeMuLd.value =
                data
        }, fail = { code, msg ->
            hideLoadingDialog()
            showToast(msg)
        })
    }

}
