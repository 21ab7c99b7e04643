/*
 * Loads the user's profile and saves gender, birth date, address and avatar changes through
 * AppRepository, publishing each result on its own LiveData for the screen to observe. Each public
 * method starts one netLaunch call. The gender, birth and address setters publish the value the
 * caller passed in, and only from their success callbacks. The avatar change is a chain,
 * uploadFile to updateAvatar to getAvatar, that shares one loading dialog, hidden by whichever
 * step fails or by the last step. getUserData uses the page loading and error layouts, while
 * updates use the dialog and a toast.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.constant.Constant
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import kotlinx.coroutines.Dispatchers

class PersonalInfoViewModel : SusheBaseViewModel(){

    /**
     * Set only when getUserData gets a non-null profile; a null result leaves the previous value
     * in place.
     */
    val updateUserDataMuLd: MutableLiveData<FindUserByIdEntity> by lazy {
        MutableLiveData<FindUserByIdEntity>()
    }
    val updateGenderMuLd: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    val updateBirthMuLd: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val updateAddressMuLd: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * Filled by getAvatar from a fresh profile fetch, not from the uploaded file name.
     */
    val updateAvatarMuLd: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun getUserData(){
        viewModelScope.netLaunch(
            before = { showLoadingLayout() },
            async = { AppRepository.getUserData() },
            success = {it, _ ->
                hideStatusLayout()
                if (it != null) {
                    updateUserDataMuLd.value = it
                }else{
                    // A successful call that returns no profile is shown as a load error, the same
                    // as a failed request.
                    showLoadErrorLayout()
                }
            },
            fail = { _, msg ->
                hideStatusLayout()
                showLoadErrorLayout()
                showToast(msg)
            }
        )
    }

    /**
     * The nickname is sent with every field update; gender reaches updateGenderMuLd only on
     * success, so a failed request leaves observers on the old value.
     */
    fun updateGender(nickname: String,@Constant.Gender gender: Int){
        viewModelScope.netLaunch(
            before = { showLoadingDialog() },
            async = {
                AppRepository.updateGender(nickname, gender)
            },
            success = {_, _ ->
                hideLoadingDialog()
                updateGenderMuLd.value = gender
            },
            fail = {_, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    fun updateBirth(nickname: String,birth: String){
        viewModelScope.netLaunch(
            before = { showLoadingDialog() },
            async = {
                AppRepository.updateBirth(nickname, birth)
            },
            success = {_, _ ->
                hideLoadingDialog()
                updateBirthMuLd.value = birth
            },
            fail = {_, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    fun updateAddress(nickname: String,address: String){
        viewModelScope.netLaunch(
            before = { showLoadingDialog() },
            async = {
                AppRepository.updateAddress(nickname, address)
            },
            success = {_, _ ->
                hideLoadingDialog()
                updateAddressMuLd.value = address
            },
            fail = {_, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    // Uploads the image, then saves the returned file name as the avatar;
    // the loading dialog stays up until the avatar has been reloaded.
    fun uploadFile(nickname: String,path:String) {
        // The only call here that passes a start dispatcher; the dialog opened in before stays
        // open across the two chained calls.
        viewModelScope.netLaunch(
            start = Dispatchers.Default,
            before = { showLoadingDialog() },
            async = {
                AppRepository.upload(path)
            },
            success = {it, _ ->
                updateAvatar(nickname, it?.fileName.safe())
            },
            fail = {_, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    /**
     * Has no before step, so it opens no second dialog and relies on the one uploadFile showed; on
     * success it reloads the avatar instead of publishing the name it sent.
     */
    private fun updateAvatar(nickname: String,avatar:String){
        viewModelScope.netLaunch(
            async = {
                AppRepository.updateAvatar(nickname, avatar)
            },
            success = {_, _ ->
                getAvatar()
            },
            fail = {_, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    /**
     * Fetches the whole profile but publishes only its avatar, and closes the dialog that
     * uploadFile opened.
     */
    private fun getAvatar(){
        viewModelScope.netLaunch(
            async = {
                AppRepository.getUserData()
            },
            success = {it, _ ->
                hideLoadingDialog()
                updateAvatarMuLd.value = it?.avatar.safe()
            },
            fail = {_, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

}
