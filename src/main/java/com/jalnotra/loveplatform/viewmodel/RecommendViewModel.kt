/*
 * Loads one page of recommended videos from AppRepository, publishes it through recommendListMuLd
 * and tells the caller through cb whether more pages may follow.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.jalnotra.lib_service.model.RecommendVideoListEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class RecommendViewModel : SusheBaseViewModel() {

    val recommendListMuLd: MutableLiveData<List<RecommendVideoListEntity>> by lazy {
        MutableLiveData<List<RecommendVideoListEntity>>()
    }

    fun recommendList(page: Int, pageSize: Int, load: Boolean = false, cb: (Boolean) -> Unit) {
        viewModelScope.netLaunch(before = {
            if (load) showLoadingDialog()
        }, async = {
            AppRepository.recommendList(page, pageSize)
        }, success = { data, _ ->
            hideLoadingDialog()
            if (data == null || data.list.isNullOrEmpty()) {
                // A null response or an empty list leaves recommendListMuLd unchanged, so
                // observers keep the last page they received.
                cb.invoke(false)
            } else {
                recommendListMuLd.value = data.list
                // For example, totalPage 5 with pageNum 3 gives true, while pageNum 5 gives false,
                // so the caller can stop paging.
                cb.invoke(data.totalPage > data.pageNum)
            }
        }, fail = { code, msg ->
            hideLoadingDialog()
            cb.invoke(true)
        })
    }
}
