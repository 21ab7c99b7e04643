/*
 * Loads a story's chapter list and pays for single chapters through AppRepository, publishing the
 * results in LiveData for an observing screen. getList drives the page status layouts (loading,
 * empty, error) and posts only a non-empty list. chapterPay wraps its request in a loading dialog
 * and posts the paid item to either a success or a failure LiveData.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class FilmListViewModel : SusheBaseViewModel() {

    //影片合集-section list 数据
    val updateListMuLd by lazy { MutableLiveData<List<ChapterReviewList>>() }
    /**
     * Both pay LiveData emit the same item given to chapterPay, so observers can tell which
     * chapter row to update.
     */
    val chapterPaySuccessMuLd by lazy { MutableLiveData<ChapterReviewList>() }
    val chapterPayFailureMuLd by lazy { MutableLiveData<ChapterReviewList>() }

    /**
     * 调用章节列表请求
     */
    fun getList(storyId: Int) {
        viewModelScope.netLaunch(
            before = {
                showLoadingLayout()
            },
            async = {
                AppRepository.chapterPositive(storyId)
            }, success = { data, _ ->
                hideStatusLayout()
                if (data == null || data.list.isNullOrEmpty()) {
                    // A null response and an empty list both show the empty layout; updateListMuLd
                    // is left untouched, so observers keep any earlier list.
                    showEmptyLayout()
                } else {
                    updateListMuLd.value = data.list
                }
            }, fail = { _, msg ->
                hideStatusLayout()
                showLoadErrorLayout()
                showToast(msg)
            })

    }

    fun chapterPay(item: ChapterReviewList) {
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = {
                AppRepository.chapterPay(
                    item.chapterId,
                    item.storyId,
                    1
                )
            },
            success = { _, _ ->
                hideLoadingDialog()
                chapterPaySuccessMuLd.value = item
            },
            fail = { code, msg ->
                hideLoadingDialog()
                if (code == 9009) {
                    // For code 9009 only the server message is shown and chapterPayFailureMuLd
                    // gets nothing; any other code posts the item without showing msg.
                    showToast(msg)
                } else {
                    chapterPayFailureMuLd.value = item
                }
            })
    }
}
