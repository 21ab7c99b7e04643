package com.jalnotra.lib_service.web.js

/** What a page's script may ask of the dialog or screen that hosts it. */
interface JSBridgeLifeCycleListener {
    fun setTitle(title: String?)
    fun setBarRightText(name: String?)
    fun setBarRightIcon(url: String?)
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showToast(msg: String?)
    fun finish()
}
