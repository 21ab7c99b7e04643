/*
 * Backs a theater screen by loading the current user's profile, a banner list and story categories
 * from AppRepository and publishing each result to its own LiveData, which observers read. Each
 * fetch is started independently through netLaunch, so the calls can be made in any order. Failed
 * requests are ignored, so the LiveData keeps whatever it held before.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.jalnotra.lib_service.model.FindBannersListBean
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.lib_service.model.TheaterCategoryListEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class TheaterViewModel : SusheBaseViewModel() {

    /**
     * 用户个人信息
     */
    val updateUserInfoMuLd by lazy { MutableLiveData<FindUserByIdEntity>() }

    /**
     * banner
     */
    val bannersMuLd by lazy { MutableLiveData<List<FindBannersListBean>>() }

    /**
     * 故事平台分类
     */
    val storyCategoryFindListMuLd by lazy { MutableLiveData<List<TheaterCategoryListEntity>>() }

    /**
     * 获取用户信息
     */
    fun getUserData() {
        viewModelScope.netLaunch(async = {
            AppRepository.getUserData()
        }, success = { data, _ ->
            data?.let {
                // A null payload skips the update, so observers keep the last profile rather than
                // receiving null.
                updateUserInfoMuLd.value = it
            }
        }, fail = { _, _ ->
        })
    }

    /**
     * 获取banner
     */
    fun getBanner() {
        // The fail block is empty, so a failed request never changes bannersMuLd and gives the
        // screen no error signal.
        viewModelScope.netLaunch(async = {
            AppRepository.getBanner()
        }, success = { data, _ ->
            data?.let {
                bannersMuLd.value = it
            }
        }, fail = { _, _ ->
        })
    }

    /**
     * 获取故事分类
     */
    fun storyCategoryFindList() {
        viewModelScope.netLaunch(async = {
            AppRepository.storyCategoryFindList()
        }, success = { data, _ ->
            data?.let {
                // As with the other fetches, only non-null results are published here.
                storyCategoryFindListMuLd.value = it
            }
        }, fail = { _, _ ->
        })
    }
}
