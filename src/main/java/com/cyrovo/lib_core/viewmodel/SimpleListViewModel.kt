/*
 * Drives a paged list screen: getData runs the subclass's requestData for a page in viewModelScope
 * through netLaunch, reshapes the list with afterAsync, then hands the outcome to requestSuccess
 * or requestFailure. Each handler first signals load-complete, then signals empty, new data or
 * error through the lazy LiveData fields.
 */
package com.cyrovo.lib_core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.listener.SimpleListContract
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.util.GsonUtils
import java.lang.reflect.Type

abstract class SimpleListViewModel<T> : BaseViewModel(), SimpleListContract.ISimpleListViewModel {

    // 加载完成
    val loadCompleteMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }

    // 请求失败
    val showErrorMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }

    // 列表为空
    val showEmptyMuLd: MutableLiveData<Any> by lazy { MutableLiveData() }

    // 加载更多完毕
    val showNoMoreMuLd: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    //  数据更新
    val pushDataMuLd: MutableLiveData<List<T>> by lazy { MutableLiveData() }

    private fun requestSuccess(data: SimpleListModel<T>?) {
        loadComplete()
        hideStatusLayout()
        // A null body and an empty list both count as empty, so pushData only gets a non-empty
        // list, which is what lets the !! below hold.
        if (data?.list.isNullOrEmpty()) {
            showEmpty()
        } else {
            pushData(data?.list!!)
        }
    }

    /**
     * Assigning the current value back notifies observers again, so the field acts as a signal
     * with no payload; the other show methods work the same way.
     */
    private fun loadComplete() {
        loadCompleteMuLd.value = loadCompleteMuLd.value
    }

    private fun showError() {
        showErrorMuLd.value = showErrorMuLd.value
    }

    private fun showEmpty() {
        showEmptyMuLd.value = showEmptyMuLd.value
    }

    private fun showNoMore() {
        showNoMoreMuLd.value = showNoMoreMuLd.value
    }

    private fun pushData(list: List<T>) {
        pushDataMuLd.value = list
    }


    private fun requestFailure(msg: String?) {
        loadComplete()
        hideStatusLayout()
        showToast(msg)
        showError()
    }

    override fun getData(page: Int) {
        viewModelScope.netLaunch(async = {
            afterAsync(requestData(page))
        }, success = { data: SimpleListModel<T>?, _ ->
            requestSuccess(data)
        }, fail = { _, msg ->
            requestFailure(msg)
        })
    }

    /**
     * listType
     */
    abstract fun getType(): Type

    /**
     * 实现网络请求
     */
    abstract suspend fun requestData(page: Int): BaseResponse<SimpleListModel<T>>

    /**
     * LinkedTreeMap 转 T
     */
    private fun afterAsync(result: BaseResponse<SimpleListModel<T>>): BaseResponse<SimpleListModel<T>> {
        // Serialising the list and parsing it back with getType() turns generically parsed
        // elements into T; this is skipped when code is not 0 or the list is null or empty.
        if (result.code == 0 && !result.data?.list.isNullOrEmpty()) {
            result.data!!.list = GsonUtils.fromJson(GsonUtils.toJson(result.data!!.list), getType())
        }
        return result
    }
}
