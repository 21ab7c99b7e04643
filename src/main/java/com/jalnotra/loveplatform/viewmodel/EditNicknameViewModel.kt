/*
 * Sends a nickname change behind a loading dialog. On success it stores the name in the cached
 * User, posts an UPDATE_NICKNAME EventBus message carrying it, and closes the screen. On failure
 * it hides the dialog and toasts the returned message.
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

class EditNicknameViewModel : SusheBaseViewModel() {
    fun updateNickname(nickname: String) {
        // The cached User changes only after the server accepts the change, and finishAc runs
        // last.
        viewModelScope.netLaunch(
            async = { AppRepository.updateNickname(nickname) },
            before = { showLoadingDialog() },
            success = { _, _ ->
                hideLoadingDialog()
                showToast("修改成功")
                User.getInstance().updateNickname(nickname)
                EventBus.getDefault().post(EventMessage(EventMessage.Code.UPDATE_NICKNAME, nickname))
                finishAc()

            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }
}
