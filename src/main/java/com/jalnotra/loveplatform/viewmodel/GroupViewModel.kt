/*
 * Loads a chat group's details and changes the user's membership in it, each method running one
 * repository request through netLaunch on viewModelScope. Detail loading drives the full-page
 * loading and error layouts, while joining and leaving use a loading dialog. A successful join
 * posts true and a successful leave posts false to the same LiveData, so observers read the latest
 * membership state from that one field.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.FindAllCircleList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class GroupViewModel : SusheBaseViewModel() {

    //聊天群信息
    val updateGroupDetailMuLd by lazy { MutableLiveData<FindAllCircleList>() }

    //用户加群、退群
    val updateJoinStateMuLd by lazy { MutableLiveData<Boolean>() }

    fun getGroupDetail(socialCircleId: Int) {
        viewModelScope.netLaunch(before = { showLoadingLayout() }, async = {
            AppRepository.getCircleById(socialCircleId)
        }, success = { data, _ ->
            hideStatusLayout()
            if (data != null) {
                updateGroupDetailMuLd.value = data
            } else {
                // A successful response with no data is treated as a load error, the same as a
                // failed request.
                showLoadErrorLayout()
            }
        }) { _, message ->
            hideStatusLayout()
            showLoadErrorLayout()
            showToast(message)
        }
    }

    fun userJoinCircle(socialCircleId: Int) {
        viewModelScope.netLaunch(before = { showLoadingDialog() }, async = {
            AppRepository.userJoinCircle(socialCircleId)
        }, success = { _, _ ->
            hideLoadingDialog()
            updateJoinStateMuLd.value = true
        }) { _, message ->
            hideLoadingDialog()
            showToast(message)
        }
    }

    fun userLeaveCircle(socialCircleId: Int) {
        viewModelScope.netLaunch(before = { showLoadingDialog() }, async = {
            AppRepository.userLeaveCircle(socialCircleId)
        }, success = { _, _ ->
            hideLoadingDialog()
            updateJoinStateMuLd.value = false
        }) { _, message ->
            hideLoadingDialog()
            showToast(message)
        }
    }

}
