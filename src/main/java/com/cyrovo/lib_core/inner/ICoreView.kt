/*
 * A progress dialog with text and a progress value, a plain loading dialog and full-page status
 * layouts each have show and hide calls; the overloads with isCancel pass a cancel flag.
 */
package com.cyrovo.lib_core.inner

/**
 * Dialog and status-layout actions shared by pages and view models.
 */
interface ICoreView {
    fun showProgressDialog(text: CharSequence)
    fun showProgressDialog(isCancel: Boolean, text: CharSequence)
    fun updateProgress(progress: Float)
    fun hideProgressDialog()
    fun showLoadingDialog()
    fun showLoadingDialog(isCancel: Boolean)
    fun hideLoadingDialog()
    fun showEmptyLayout()
    fun showLoadingLayout()
    fun showLoadErrorLayout()
    fun showNetDisconnectLayout()
    fun hideStatusLayout()
    fun finishAc()
}
