/*
 * Does the same work as the picture list view model, but for collectVideos. unlock sends 2 and the
 * caller's videoType to unlockResource, then reloads the list and posts an UNLOCK_RESOURCE event.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.CollectVideo
import com.jalnotra.lib_service.model.UnlockResourceEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import org.greenrobot.eventbus.EventBus

class CollectionVideoListViewModel : SusheBaseViewModel() {

    /**
     * This is set only with a non-empty list, so an empty or missing result leaves the last list
     * in place behind the empty layout.
     */
    val updateListMuLd: MutableLiveData<List<CollectVideo>> by lazy { MutableLiveData() }

    val intentWalletMuLd: MutableLiveData<Any?> by lazy { MutableLiveData() }

    fun storyRecall(storyId: Int) {
        // hideStatusLayout runs first in both outcomes, which clears the loading layout before the
        // empty, error or content state is chosen.
        viewModelScope.netLaunch(
            before = {
                showLoadingLayout()
            },
            async = {
                AppRepository.storyRecall(storyId)
            },
            success = { data, _ ->
                hideStatusLayout()
                val collectVideos = data?.collectVideos
                //以下两种情况，显示空白布局
                if (collectVideos.isNullOrEmpty())  showEmptyLayout() else updateListMuLd.value = collectVideos
            },
            fail = { code, msg ->
                hideStatusLayout()
                showLoadErrorLayout()
                showToast(msg)
            }
        )
    }

    /**
     * videoType is passed through unchanged as the third argument, where the picture unlock always
     * sends 0.
     */
    fun unlock(storyId: Int, resourceId: Int, videoType: Int) {
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = {
                AppRepository.unlockResource(resourceId, 2, videoType)
            },
            success = { data, _ ->
                hideLoadingDialog()
                storyRecall(storyId)
                data?.let {
                    // The event copies three response fields, so listeners get the coupon image,
                    // the coupon and the coin from this one post.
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
                    // For code 100208, observers fire with the unchanged value, which stays null
                    // unless another caller sets it.
                    intentWalletMuLd.value = intentWalletMuLd.value
                }
            }
        )
    }

}
