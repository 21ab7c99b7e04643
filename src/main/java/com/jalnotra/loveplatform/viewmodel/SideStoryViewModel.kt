/*
 * Loads a story's side-story chapters and switches the page's status layouts around the request.
 * getList shows a loading layout and then clears it. It either shows the empty layout or posts the
 * chapters to updateListMuLd. Failures show the error layout and a toast.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.SpecialChapter
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class SideStoryViewModel : SusheBaseViewModel() {

    val updateListMuLd by lazy { MutableLiveData<List<SpecialChapter>>() }


    fun getList(storyId: Int) {
        viewModelScope.netLaunch(
            before = {
                showLoadingLayout()
            },
            async = { AppRepository.extraVideo(storyId) },
            success = { entity, _ ->
                hideStatusLayout()
                if (entity == null || entity.specialChapters.isNullOrEmpty()) {
                    // A null entity and an empty chapter list are handled alike, so updateListMuLd
                    // never receives an empty list here.
                    showEmptyLayout()
                } else updateListMuLd.value = entity.specialChapters
            },
            fail = { _, msg ->
                hideStatusLayout()
                showLoadErrorLayout()
                showToast(msg)
            }
        )
    }
}
