/*
 * Sends an unlock request for a video resource and reports the result through two LiveData fields
 * that the screen observes. A loading dialog covers the request. On success the returned entity is
 * posted to unlockMuLd. On failure the dialog closes, the message is shown, and one error code
 * also signals startWalletMuLd.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.UnlockResourceEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class SideStoryVideoViewModel : SusheBaseViewModel() {

    val startWalletMuLd by lazy { MutableLiveData<Any>() }

    val unlockMuLd by lazy { MutableLiveData<UnlockResourceEntity>() }


    fun unlock(resourceId: Int, videoType: Int) {
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = { AppRepository.unlockResource(resourceId, 2, videoType) },
            success = { entity, _ ->
                hideLoadingDialog()
                unlockMuLd.value = entity
            },
            fail = { code, msg ->
                hideLoadingDialog()
                showToast(msg)
                // error code 100208 sends the user to the wallet
                if (code == 100208) {
                    // Assigning the current value back still notifies observers, because LiveData
                    // dispatches on every set even when the value, possibly null, is unchanged.
                    startWalletMuLd.value = startWalletMuLd.value
                }
            }
        )
    }
}
