/*
 * Loads home-screen data through AppRepository by calling netLaunch on viewModelScope, and hands
 * the results to the UI through LiveData fields. Each public method starts one request on its own,
 * and sign simply repeats the sidebar request. The fail callbacks are empty, so an error leaves
 * the current values as they are. User profile data is not exposed as LiveData; it is merged into
 * the cached User model instead.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.PopModel
import com.jalnotra.lib_service.model.RedPointEntity
import com.jalnotra.lib_service.model.UpdateModel
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class HomeViewModel : SusheBaseViewModel() {

    /**
     * Each LiveData is created lazily on first access, so every observer and setter shares that
     * one instance.
     */
    val sidebarRedPointMuLd by lazy { MutableLiveData<RedPointEntity>() }
    val messageRedPointMuLd by lazy { MutableLiveData<RedPointEntity>() }
    val upgradeMuLd by lazy { MutableLiveData<UpdateModel>() }


    /**
     * Holds the last non-empty pop list received, as filtered by getPopList.
     */
    val popListMuLd by lazy { MutableLiveData<List<PopModel>>() }

    /**
     * 获取用户数据
     */
    fun getUserData() = viewModelScope.netLaunch(async = {
        AppRepository.getUserData()
    }, success = { model, msg ->
        if (model == null) return@netLaunch
        User.getInstance().userModel()?.let {
            // Runs only when a cached user model exists, and the fields are written onto that
            // object in place.
            it.address = model.address.safe()
            it.avatar = model.avatar.safe()
            it.birthday = model.birthday.safe()
            it.mobile = model.mobile.safe()
            it.nickname = model.nickname.safe()
            it.personalSign = model.personalSign.safe()
            it.sex = model.sex
            // Passed to updateUser only after every field is set, so it gets the whole change in
            // one call.
            User.getInstance().updateUser(it)
        }
    }, fail = { code, msg ->
    })




    /**
     * 侧边栏小红点
     */
    fun getSidebarRedPoint() = viewModelScope.netLaunch(async = {
        AppRepository.sidebarRedPoint()
    }, success = { model, msg ->
        model?.let { sidebarRedPointMuLd.value = model }
    }, fail = { code, msg ->
    })

    /**
     * 签到后刷新侧边栏小红点
     */
    fun sign() = getSidebarRedPoint()

    /**
     * 消息盒子小红点
     */
    fun getMessageRedPoint() = viewModelScope.netLaunch(async = {
        AppRepository.messageRedPoint()
    }, success = { model, msg ->
        model?.let { messageRedPointMuLd.value = model }
    }, fail = { code, msg ->
    })

    /**
     * 版本升级
     */
    fun update() = viewModelScope.netLaunch(async = {
        AppRepository.update()
    }, success = { model, msg ->
        upgradeMuLd.value = model
    }, fail = { code, msg ->
    })

    /**
     * A null or empty response is not posted, so observers keep the previous list.
     */
    fun getPopList() = viewModelScope.netLaunch(async = {
        AppRepository.popList()
    }, success = { model, msg ->
        if (!model.isNullOrEmpty()) popListMuLd.value = model
    }, fail = { code, msg ->
    })
}
