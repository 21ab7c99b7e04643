/*
 * Fetches the current user's data and subscription info through AppRepository, and publishes each
 * non-null result into its own LiveData for observers. Each fetch runs in viewModelScope through
 * netLaunch, so it is tied to this ViewModel's lifetime. The two fetches are independent and can
 * be called in any order. A failed user fetch is dropped, while a failed subscription fetch shows
 * its message as a toast.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.lib_service.model.SubscribeInfoModel
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class WalletViewModel : SusheBaseViewModel() {

    val updateUserInfoMuLd by lazy { MutableLiveData<FindUserByIdEntity>() }

    val updateSubscribeInfo by lazy { MutableLiveData<SubscribeInfoModel>() }

    fun getUserData(){

        viewModelScope.netLaunch(async = {
            AppRepository.getUserData()
        }, success = { data, msg ->
            data?.let {
                // A null payload leaves the LiveData untouched, so observers keep whatever value
                // they last received.
                updateUserInfoMuLd.value = it
            }
        }, fail = { code, msg ->
            // failures are silently ignored here
        })
    }

    fun getSubscribeInfo(){

        viewModelScope.netLaunch(async = {
            AppRepository.subscribeInfo()
        }, success = { data, msg ->
            data?.let {
                updateSubscribeInfo.value = it
            }
        }, fail = {code, msg ->

            showToast(msg)
        })
    }

}
