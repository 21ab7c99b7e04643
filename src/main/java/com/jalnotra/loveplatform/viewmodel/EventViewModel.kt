/*
 * Fetches event banners on each eventBanner call and posts them to eventBannerMuLd, with no
 * loading or status layouts.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.jalnotra.lib_service.model.FindBannersListBean
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class EventViewModel : SusheBaseViewModel() {
    val eventBannerMuLd by lazy { MutableLiveData<List<FindBannersListBean>>() }

    fun eventBanner() {
        viewModelScope.netLaunch(
            async = { AppRepository.eventBanner() },
            success = { entity, _ ->
                if (!entity?.list.isNullOrEmpty()) {
                    // A null or empty list posts nothing and failures are ignored, so observers
                    // keep their previous value.
                    eventBannerMuLd.value = entity?.list
                }
            },
            fail = { _, _ -> }
        )
    }
}
