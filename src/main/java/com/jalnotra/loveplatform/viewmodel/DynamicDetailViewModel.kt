/*
 * Backs a post detail screen: the inherited paging list loads comments for the post held in
 * topicId, while separate calls fetch the detail, delete the post, or add a comment or reply
 * through AppRepository. Each call runs through netLaunch with before, async, success and fail
 * steps, showing a loading layout or dialog first and hiding it in either outcome. Results reach
 * the UI through lazily created LiveData fields.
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
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.lib_service.model.FindAllStoryInfoCommentList
import com.jalnotra.lib_service.net.AppRepository
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

class DynamicDetailViewModel : SimpleListViewModel<FindAllStoryInfoCommentList>() {

    /**
     * requestData reads this on every page load, so set it before the list loads; the methods
     * below take their own topicId parameter and never change it.
     */
    var topicId = 0

    val updateDetailSuccessMuLd by lazy {
        MutableLiveData<AllCircleTopicList>()
    }
    /**
     * Carries no data: the fail step reassigns its current, possibly null, value, and LiveData
     * still notifies observers on that assignment.
     */
    val updateDetailFailMuLd by lazy {
        MutableLiveData<Any>()
    }
    /**
     * Signals the same way as updateDetailFailMuLd, but on success.
     */
    val commentDynamicMuLd by lazy {
        MutableLiveData<Any>()
    }
    val replyUserFromDynamicMuLd by lazy {
        MutableLiveData<Any>()
    }

    override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<FindAllStoryInfoCommentList>> {
        return AppRepository.findAllCircleTopicCommentByTopicId(page, topicId)
    }

    override fun getType(): Type {
        // The anonymous TypeToken subclass keeps the generic list type that erasure would
        // otherwise drop.
        return object : TypeToken<MutableList<FindAllStoryInfoCommentList>>() {}.type
    }

    //请求动态详情
    fun getDynamicDetail(topicId: Int) {
        // Uses the full-page status layout instead of the loading dialog used by the other calls.
        viewModelScope.netLaunch(before = {
            //加载请求动画
            showLoadingLayout()
        }, async = {
            AppRepository.circleTopicDetail(topicId)
        }, success = { result, _ ->
            hideStatusLayout()
            updateDetailSuccessMuLd.value = result
        }, fail = { _, msg ->
            hideStatusLayout()
            updateDetailFailMuLd.value = updateDetailFailMuLd.value
            showToast(msg)
        })
    }

    //删除动态
    fun deleteDynamic(topicId: Int) {
        // On success the DELETE_DYNAMIC event is posted and the toast shown before finishAc closes
        // the screen.
        viewModelScope.netLaunch(before = {
            //加载请求动画
            showLoadingDialog()
        }, async = {
            AppRepository.deleteTopicByUser(topicId)
        }, success = { _, _ ->
            hideLoadingDialog()
            EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.DELETE_DYNAMIC))
            showToast("删除帖子成功")
            finishAc()
        }, fail = { _, msg ->
            hideLoadingDialog()
            showToast(msg)
        })
    }

    //回复某人评论
    fun replyUserFromDynamic(content: String, replyId: Int, topicId: Int) {
        viewModelScope.netLaunch(before = {
            //加载请求动画
            showLoadingDialog()
        }, async = {
            AppRepository.circleCommentReplyByUser(content, replyId, topicId)
        }, success = { _, _ ->
            hideLoadingDialog()
            replyUserFromDynamicMuLd.value = replyUserFromDynamicMuLd.value
        }, fail = { _, msg ->
            hideLoadingDialog()
            showToast(msg)
        })
    }

    //动态评论
    fun commentDynamic(content: String, topicId: Int) {
        // The response is discarded, so observers get only the signal and no new comment data.
        viewModelScope.netLaunch(before = {
            //加载请求动画
            showLoadingDialog()
        }, async = {
            AppRepository.circleTopicCommentByUser(content, topicId)
        }, success = { _, _ ->
            hideLoadingDialog()
            commentDynamicMuLd.value = commentDynamicMuLd.value
        }, fail = { _, msg ->
            hideLoadingDialog()
            showToast(msg)
        })
    }
}
