/*
 * Sends user feedback with an optional contact string. It shows a loading dialog during the
 * request and toasts the server's message on both success and failure.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import com.jalnotra.loveplatform.R

class FeedbackViewModel : SusheBaseViewModel() {

    fun feedback(
        contact: String?,
        content: String?
    ) {
        // Null or empty content shows a local tip and sends no request, while a null contact is
        // still sent.
        if (content.isNullOrEmpty()) {
            showToast(R.string.feedback_empty_tip)
            return
        }

        viewModelScope.netLaunch(
            before = { showLoadingDialog() },
            async = { AppRepository.feedback(contact, content) },
            success = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }
}
