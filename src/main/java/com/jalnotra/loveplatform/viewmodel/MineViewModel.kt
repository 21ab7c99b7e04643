/*
 * Fetches the user's data and hands it to observers through a LiveData, switching the page's
 * loading and error layouts. getUserData gives netLaunch, on viewModelScope, a loading step, the
 * AppRepository call, and success and failure handlers.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class MineViewModel : SusheBaseViewModel() {

    /**
     * Created lazily on first access, so observers and getUserData share the same instance.
     */
    val updateUserDataMuLd by lazy { MutableLiveData<FindUserByIdEntity>() }

    fun getUserData(){
        viewModelScope.netLaunch(
            before = {
                showLoadingLayout()
            } ,
            async = {
                AppRepository.getUserData()
            } ,
            success = { entity, _ ->
                hideStatusLayout()
                if(entity != null){
                    updateUserDataMuLd.value = entity!!

                }else{
                    // A success carrying a null entity is shown as a load error, just like a
                    // failed request.
                    showLoadErrorLayout()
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
