/*
 * Turns UI requests from view-model code into LiveData signals that an observing screen turns into
 * progress and loading dialogs, status layouts or finishing the activity. Each call uses setValue,
 * so it must run on the main thread.
 */
package com.cyrovo.lib_core.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyrovo.lib_core.model.ProgressInfoModel

abstract class BaseViewModel : ViewModel(), IBaseViewModel {

    //显示Progress框
    val showProgressDialogMuLd: MutableLiveData<ProgressInfoModel> by lazy { MutableLiveData() }
    //更新Progress框值
    val updateProgressMuLd: MutableLiveData<Float> by lazy { MutableLiveData() }
    //隐藏Progress框
    val hideProgressDialogMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }

    //显示Loading框
    val showLoadingDialogMuLd: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    //隐藏Loading框
    val hideLoadingDialogMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }

    //显示空页面
    val showEmptyLayoutMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }
    //显示正在加载页面
    val showLoadingLayoutMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }
    //显示加载错误页面
    val showLoadErrorLayoutMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }
    //显示网络断开页面
    val showNetDisconnectLayoutMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }
    //隐藏页面
    val hideStatusLayoutMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }

    //关闭Activity
    val finishAcMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }

    /**
     * Only onDestroy sets this, and nothing resets it, so it stays true once the observed owner is
     * destroyed; it needs this instance registered as a lifecycle observer.
     */
    var isViewDestroyed = false

    override fun onDestroy(owner: LifecycleOwner) {
        isViewDestroyed = true
    }

    override fun showProgressDialog(text: CharSequence) {
        // Without an explicit flag the dialog is cancelable.
        this.showProgressDialogMuLd.value = ProgressInfoModel(isCancel = true, text)
    }

    override fun showProgressDialog(isCancel: Boolean, text: CharSequence) {
        this.showProgressDialogMuLd.value = ProgressInfoModel(isCancel = isCancel, text)
    }

    override fun updateProgress(progress: Float) {
        this.updateProgressMuLd.value = progress
    }

    override fun hideProgressDialog() {
        // Assigning the current value back (null unless set elsewhere) still makes setValue notify
        // active observers, so this and the similar calls below act as bare events.
        this.hideProgressDialogMuLd.value = hideProgressDialogMuLd.value
    }

    override fun showLoadingDialog() {
        this.showLoadingDialogMuLd.value = true
    }

    override fun showLoadingDialog(isCancel: Boolean) {
        // The Boolean sent is the cancel flag, not visibility; the no-argument overload sends
        // true.
        this.showLoadingDialogMuLd.value = isCancel
    }

    override fun hideLoadingDialog() {
        this.hideLoadingDialogMuLd.value = hideLoadingDialogMuLd.value
    }

    override fun showEmptyLayout() {
        this.showEmptyLayoutMuLd.value = showEmptyLayoutMuLd.value
    }

    override fun showLoadingLayout() {
        this.showLoadingLayoutMuLd.value = showLoadingLayoutMuLd.value
    }

    override fun showLoadErrorLayout() {
        this.showLoadErrorLayoutMuLd.value = showLoadErrorLayoutMuLd.value
    }

    override fun showNetDisconnectLayout() {
        this.showNetDisconnectLayoutMuLd.value = showNetDisconnectLayoutMuLd.value
    }

    override fun hideStatusLayout() {
        this.hideStatusLayoutMuLd.value = hideStatusLayoutMuLd.value
    }

    override fun finishAc() {
        this.finishAcMuLd.value = finishAcMuLd.value
    }
}
