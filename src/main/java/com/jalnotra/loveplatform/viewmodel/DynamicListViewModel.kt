/*
 * Loads a paged list of AllCircleTopicList items for the SimpleListViewModel base, picking an
 * AppRepository endpoint for each page from router, and separately fetches banners into a
 * LiveData. router, socialCircleId and focusUserId are read each time a page is requested, so they
 * must be set before loading starts.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.lib_service.model.FindBannersListBean
import com.jalnotra.lib_service.net.AppRepository
import java.lang.reflect.Type

class DynamicListViewModel : SimpleListViewModel<AllCircleTopicList>() {
    /**
     * Created on first access and written only when the banner call returns a non-empty list, so
     * observers keep any earlier value.
     */
    val bannerInfoMuLd by lazy { MutableLiveData<List<FindBannersListBean>>() }

    //0、全部 1、关注 2、热门 3、最新
    var router = 0

    var socialCircleId = 0

    //用户动态列表
    var focusUserId = 0


    /**
     * The anonymous TypeToken subclass keeps the MutableList element type at runtime, so Gson can
     * parse items as AllCircleTopicList.
     */
    override fun getType(): Type = object : TypeToken<MutableList<AllCircleTopicList>>() {}.type


    /**
     * router picks the endpoint: 2, 3 and 4 use socialCircleId, 5 uses focusUserId, and any
     * unlisted value falls back to the full list as 0 does.
     */
    override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<AllCircleTopicList>> {
        return when (router) {
            0 -> AppRepository.getAllCircleTopic(page)
            1 -> AppRepository.findFocusCircleListByUserId(page)
            2 -> AppRepository.findCircleHottestTopic(page, socialCircleId)
            3 -> AppRepository.findCircleLatestTopic(page, socialCircleId)
            4 -> AppRepository.findCircleLatestTopic(page, socialCircleId)
            5 -> AppRepository.getDynamicList(page, focusUserId)
            else -> AppRepository.getAllCircleTopic(page)
        }

    }

    fun getBannerInfo() {
        // The fail handler is empty, so a failed banner request leaves bannerInfoMuLd unchanged
        // and reports nothing.
        viewModelScope.netLaunch(
            async = { AppRepository.socialCircleBanner() },
            success = { t, _ ->
                t?.run {
                    // A null or empty list is skipped, so an empty response does not clear banners
                    // already shown.
                    if (!list.isNullOrEmpty()) {
                        bannerInfoMuLd.value = t.list
                    }
                }
            },
            fail = { _, _ -> })
    }


}
