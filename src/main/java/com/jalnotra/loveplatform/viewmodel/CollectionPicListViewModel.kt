/*
 * Loads a story's collectPics and unlocks a resource, reporting results through two LiveData
 * fields and the shared status layouts. storyRecall switches the page between loading, empty,
 * error and content. unlock spends a resource, then calls storyRecall again so the list is
 * reloaded. On success it also posts the response's coupon and coin values on the default
 * EventBus.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.CollectPic
import com.jalnotra.lib_service.model.UnlockResourceEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import org.greenrobot.eventbus.EventBus

class CollectionPicListViewModel : SusheBaseViewModel() {

    val updateListMuLd: MutableLiveData<List<CollectPic>> by lazy { MutableLiveData() }

    val intentWalletMuLd: MutableLiveData<Any?> by lazy { MutableLiveData() }

    fun storyRecall(storyId: Int) {
        viewModelScope.netLaunch(
            before = {
                showLoadingLayout()
            },
            async = {
                AppRepository.storyRecall(storyId)
            },
            success = { data, _ ->
                hideStatusLayout()
                val collectPics = data?.collectPics
                if (collectPics.isNullOrEmpty()){
                    // A null response and an empty list both end here, so updateListMuLd keeps its
                    // previous value.
                    showEmptyLayout()
                } else{
                    updateListMuLd.value = collectPics
                }
            },
            fail = { code, msg ->
                hideStatusLayout()
                showLoadErrorLayout()
                showToast(msg)
            }
        )
    }

    /**
     * Success hides the dialog before reloading, because storyRecall then covers the page with its
     * own loading layout. A null response still triggers the reload but posts no event.
     */
    fun unlock(storyId: Int, resourceId: Int) {
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = {
                AppRepository.unlockResource(resourceId, 1, 0)
            },
            success = { data, _ ->
                hideLoadingDialog()
                storyRecall(storyId)
                data?.let {
                    EventBus.getDefault().post(
                        EventMessage(
                            EventMessage.Code.UNLOCK_RESOURCE, UnlockResourceEntity(
                                it.userStoryCouponImgUrl,
                                it.userStoryCoupon,
                                it.coin
                            )
                        )
                    )
                }
            },
            fail = { code, msg ->
                hideLoadingDialog()
                showToast(msg)
                if (code == 100208) {
                    // Assigning the current value back still notifies observers, because LiveData
                    // dispatches on every setValue. The value stays null unless set elsewhere, so
                    // only the notification matters.
                    intentWalletMuLd.value = intentWalletMuLd.value
                }
            }
        )
    }

}
