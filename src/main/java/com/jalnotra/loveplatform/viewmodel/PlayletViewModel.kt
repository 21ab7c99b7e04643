/*
 * Loads a story's user state, a chapter's support flag and the latest chapter node through
 * AppRepository, and posts each result to its own lazily created LiveData for observers. The three
 * fetches are independent and may be called in any order. Only the chapter-node fetch reports
 * problems to the user, through toasts.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.GetLastStoryChapterNodeEntity
import com.jalnotra.lib_service.model.StateCodeEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import com.jalnotra.loveplatform.R

class PlayletViewModel : SusheBaseViewModel() {
    /**
     * Observers must accept null, because a null result from the repository is still posted here.
     */
    val updateUserStoryStateMuLd: MutableLiveData<StateCodeEntity?> by lazy { MutableLiveData() }
    /**
     * Like the story state, a null support result is posted as it is.
     */
    val updateUserStorySupportStateMuLd: MutableLiveData<Boolean?> by lazy { MutableLiveData() }

    fun getUserStoryState(storyId: Int) {
        viewModelScope.netLaunch(async = { AppRepository.getUserStoryState(storyId) }, success = { it, _ ->
            updateUserStoryStateMuLd.value = it
        }, fail = { _, _ ->
            // errors are ignored here
        })
    }

    fun getUserStorySupportState(storyChapterId: Int) {
        viewModelScope.netLaunch(async = { AppRepository.getUserStorySupportState(storyChapterId) },
            success = { it, _ ->
                updateUserStorySupportStateMuLd.value = it
            }, fail = { _, _ ->
                // errors are ignored here
            })
    }

    val updateStoryInfoMuLd: MutableLiveData<GetLastStoryChapterNodeEntity?> by lazy { MutableLiveData() }

    /**
     * Needs all three ids to find the node. A null body counts as missing data, not as a failure,
     * so it gets its own toast.
     */
    fun getStoryInfo(storyId: Int, chapterId: Int, chapterNodeId: Int) {
        viewModelScope.netLaunch(async = {
            AppRepository.getLastStoryChapterNode(
                storyId,
                chapterId,
                chapterNodeId
            )
        }, success = { it, _ ->
            if (it == null) {
                showToast(R.string.story_data_null)
                // This labeled return leaves only the success lambda, so updateStoryInfoMuLd keeps
                // its earlier value instead of receiving null.
                return@netLaunch
            }
            updateStoryInfoMuLd.value = it
        }, fail = { _, msg ->
            showToast(msg)
        })
    }


}
