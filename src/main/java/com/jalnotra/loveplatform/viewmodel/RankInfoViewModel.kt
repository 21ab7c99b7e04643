/*
 * Fetches the rank page's banner list and publishes it to updateBannerMuLd. While the request
 * runs, it shows the loading layout, then swaps it for the error layout if the request fails.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.FindBannersListBean
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class RankInfoViewModel : SusheBaseViewModel() {
    val updateBannerMuLd: MutableLiveData<List<FindBannersListBean>> by lazy { MutableLiveData() }

    fun getBannerInfo() {
        // Both outcomes hide the status layout first, so the loading layout shown in before never
        // stays up.
        viewModelScope.netLaunch(async = { AppRepository.rankPageBanner() }, before = {
            showLoadingLayout()
        }, success = { it, _ ->
            hideStatusLayout()
            if (it != null && it.list?.isNotEmpty() == true) {
                // Only a non-empty list is posted. For a null or empty result, observers keep the
                // previous value, or have none yet.
                updateBannerMuLd.value = it.list
            }
        }, fail = { _, msg ->
            hideStatusLayout()
            showLoadErrorLayout()
            showToast(msg)
        })
    }


}
