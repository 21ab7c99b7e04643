/*
 * Loads a story's chapter list and buys single chapters, passing results to the screen through
 * LiveData. getList drives the page's status layouts: loading first, then the empty layout, the
 * list, or an error layout with a toast. chapterPay shows a loading dialog and posts back the same
 * item it was given, so the observer knows which chapter changed.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.ChapterReviewList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class EpisodesListViewModel : SusheBaseViewModel() {
    val updateListMuLd by lazy { MutableLiveData<List<ChapterReviewList>>() }

    val chapterPaySuccessMuLd by lazy { MutableLiveData<ChapterReviewList>() }
    val chapterPayFailureMuLd by lazy { MutableLiveData<ChapterReviewList>() }

    fun getList(
        storyId: Int
    ) {
        viewModelScope.netLaunch(
            before = {
                showLoadingLayout()
            },
            async = { AppRepository.chapterPositive(storyId) },
            success = { entity, _ ->
                hideStatusLayout()
                if (entity?.list.isNullOrEmpty()) {
                    showEmptyLayout()
                } else {
                    updateListMuLd.value = entity?.list
                }
            },
            fail = { _, msg ->
                hideStatusLayout()
                showLoadErrorLayout()
                showToast(msg)
            }
        )
    }

    fun chapterPay(
        item: ChapterReviewList
    ) {
        viewModelScope.netLaunch(
            before = { showLoadingDialog() },
            async = { AppRepository.chapterPay(item.chapterId, item.storyId, 1) },
            success = { _, _ ->
                hideLoadingDialog()
                chapterPaySuccessMuLd.value = item
            },
            fail = { code, msg ->
                hideLoadingDialog()
                if (code == 9009) {
                    // Failure code 9009 only shows the message and posts nothing; any other
                    // failure code posts the item to chapterPayFailureMuLd.
                    showToast(msg)
                } else {
                    chapterPayFailureMuLd.value = item
                }
            }
        )
    }
}
