/*
 * Two-event callback; implementers must handle both onAgree and onFinish.
 */
package com.jalnotra.loveplatform.listener

interface AppAgreementCallback {
    fun onAgree()

    fun onFinish()
}
