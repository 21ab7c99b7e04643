/*
 * Backs a user's personal page with two repository calls: toggling whether the user is followed,
 * and loading that user's personal details. Both run through netLaunch on viewModelScope and
 * publish into separate LiveData fields for the view to observe. Follow changes block with a
 * loading dialog, while the page load uses the full-page loading and error layouts.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.FollowModel
import com.jalnotra.lib_service.model.UserPersonalDetailsPageList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class PersonalDynamicViewModel : SusheBaseViewModel() {

    val updatePersonalDynamicMuLd  by lazy { MutableLiveData<UserPersonalDetailsPageList>() }
    /**
     * Receives the FollowModel returned by changeFollowsState, so the view can redraw its follow
     * state.
     */
    val updateFocusMuLd  by lazy { MutableLiveData<FollowModel>() }

    //修改关注
    fun changeFocus(focusUserId: Int){
        // On failure only the dialog is closed and a toast shown, so the page already on screen
        // stays as it was.
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            } ,
            async = {
                AppRepository.changeFollowsState(focusUserId)
            } ,
            success = { result, _ ->
                hideLoadingDialog()
                updateFocusMuLd.value = result
            }     ,
            fail = { _: Int, msg: String? ->
                hideLoadingDialog()
                showToast(msg)
            }

        )
    }

    fun getPersonalDynamic(focusUserId: Int){
        viewModelScope.netLaunch(
            before = {
                showLoadingLayout()
            } ,
            async = {
                AppRepository.userPersonalDetailsPage(focusUserId)
            } ,
            success = { result, _ ->
                hideStatusLayout()
                if(result?.list.isNullOrEmpty()){
                    // A null result and an empty list both end here as a load error.
                    showLoadErrorLayout()
                }else{
                    // Only the first entry is posted: with three entries in list, index 0 is
                    // published and the other two are dropped.
                    updatePersonalDynamicMuLd.value = result?.list!![0]
                }
            }     ,
            fail = { _: Int, msg: String? ->
                hideStatusLayout()
                showLoadErrorLayout()
                showToast(msg)
            }

        )
    }
}
