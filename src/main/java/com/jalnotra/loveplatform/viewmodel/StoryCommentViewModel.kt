/*
 * ViewModel for a story's comment screen: it gives the paging base class a page fetcher and a Gson
 * list type, and adds three one-off network actions. Each action runs through netLaunch with
 * before, async, success and fail callbacks, shows and hides a loading layout or dialog, and
 * reports its result through its own LiveData. storyId must be set before paging starts, because
 * requestData reads it on every call. The comment and reply LiveData carry no payload; they are
 * set to their own value only so observers fire.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.jalnotra.lib_service.model.FindAllStoryInfoCommentList
import com.jalnotra.lib_service.model.StoryGetByIdEntity
import com.jalnotra.lib_service.net.AppRepository
import java.lang.reflect.Type

class StoryCommentViewModel : SimpleListViewModel<FindAllStoryInfoCommentList>() {
    /**
     * Called by the base class for each page; passes the page number through unchanged, together
     * with whatever storyId holds at that moment.
     */
    override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<FindAllStoryInfoCommentList>> {
        return AppRepository.findAllStoryInfoCommentByStoryId(page, storyId)
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, which erasure
     * would otherwise drop, so Gson can rebuild a typed list.
     */
    override fun getType(): Type =
        object : TypeToken<MutableList<FindAllStoryInfoCommentList>>() {}.type

    /**
     * Stays 0 until a caller assigns it, so page requests made before then use 0.
     */
    var storyId = 0

    val updateDetailSuccessMuLd by lazy { MutableLiveData<StoryGetByIdEntity>() }
    val updateDetailFailMuLd by lazy { MutableLiveData<Any>() }
    /**
     * The parameter shadows the storyId property, so the detail fetched is for the argument, not
     * for the id used by paging.
     */
    fun getStoryDetail(storyId: Int) {
        viewModelScope.netLaunch(
            before = {
                showLoadingLayout()
            },
            async = {
                AppRepository.storyGetById(storyId)
            },
            success = { data: StoryGetByIdEntity?, _ ->
                hideStatusLayout()
                updateDetailSuccessMuLd.value = data
            },
            fail = { _, msg ->
                hideStatusLayout()
                // Re-post the current value so observers are notified
                updateDetailFailMuLd.value = updateDetailFailMuLd.value
                showToast(msg)
            }
        )
    }

    val replyUserFromDynamicMuLd by lazy { MutableLiveData<Any>() }
    /**
     * On success this only fires replyUserFromDynamicMuLd; it does not reload the comment list
     * itself.
     */
    fun replyUserFromDynamic(content: String, replyId: Int, storyId: Int) {
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = {
                AppRepository.storyCommentReplyByUser(
                    content,
                    replyId,
                    storyId
                )
            },
            success = { _, _ ->
                hideLoadingDialog()
                // Re-post the current value so observers are notified
                replyUserFromDynamicMuLd.value = replyUserFromDynamicMuLd.value
            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }

    val commentDynamicMuLd by lazy { MutableLiveData<Any>() }
    /**
     * On success this only fires commentDynamicMuLd; on failure no LiveData changes and only a
     * toast is shown.
     */
    fun commentDynamic(content: String, storyId: Int) {
        viewModelScope.netLaunch(
            before = {
                showLoadingDialog()
            },
            async = {
                AppRepository.storyInfoCommentByUser(
                    content,
                    storyId
                )
            },
            success = { _, _ ->
                hideLoadingDialog()
                // Re-post the current value so observers are notified
                commentDynamicMuLd.value = commentDynamicMuLd.value
            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }
}
