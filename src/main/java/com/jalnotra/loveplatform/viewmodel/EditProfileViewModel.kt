/*
 * Sends the nickname and profile text to the server behind a loading dialog. On success only the
 * profile text is written to the cached User and posted as UPDATE_PROFILE before the screen
 * closes. Failure hides the dialog and toasts the message.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import org.greenrobot.eventbus.EventBus

class EditProfileViewModel : SusheBaseViewModel() {
    fun updateProfile(nickname: String, profile: String) {
        // Both callbacks hide the dialog that before showed, so it cannot stay open whichever way
        // the call ends.
        viewModelScope.netLaunch(
            async = { AppRepository.updateProfile(nickname, profile) },
            before = { showLoadingDialog() },
            success = { _, _ ->
                hideLoadingDialog()
                showToast("修改成功")
                User.getInstance().updatePersonalSign(profile)
                EventBus.getDefault()
                    .post(EventMessage(EventMessage.Code.UPDATE_PROFILE, profile))
                finishAc()

            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }
}
