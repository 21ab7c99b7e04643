/*
 * Holds the reading-screen state for one story and fetches it through AppRepository, passing each
 * result to the screen through its own MutableLiveData. Each public method starts a request on
 * viewModelScope via netLaunch and writes the result in the success callback. Failures either do
 * nothing or show a toast. Chapter flow runs in a set order: getStoryInfo loads the start
 * position, clickNext pages forward, and finishChapter decides at a chapter's end whether to
 * auto-pay through chapterPay or hand the entity to the screen.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.model.ChapterFinishEntity
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.lib_service.model.GetLastStoryChapterNodeEntity
import com.jalnotra.lib_service.model.StateCodeEntity
import com.jalnotra.lib_service.model.StoryPerformerList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import com.jalnotra.loveplatform.R
import org.greenrobot.eventbus.EventBus

class StoryViewModel : SusheBaseViewModel() {

    /**
     * 请求更新演出人员
     */
    val updateActorListMuLd by lazy { MutableLiveData<List<StoryPerformerList>>() }

    /**
     * 更新小说收藏状态
     */
    val updateUserStoryStateMuLd by lazy { MutableLiveData<StateCodeEntity>() }

    /**
     * 更新小说章节信息LiveData
     */
    val updateStoryInfoMuLd by lazy { MutableLiveData<GetLastStoryChapterNodeEntity>() }

    /**
     * 更新用户信息LiveData
     */
    val updateUserInfoMuLd by lazy { MutableLiveData<FindUserByIdEntity>() }

    /**
     * 开通钱包LiveData
     */
    val startWalletMuLd by lazy { MutableLiveData<Any>() }

    /**
     * 完结章更新LiveData
     */
    val nextChapterMuLd by lazy { MutableLiveData<ChapterFinishEntity>() }

    /**
     * 操作章节LiveData
     */
    val updateChapterMuLd by lazy { MutableLiveData<Int>() }

    fun getActorList(storyId: Int) {
        viewModelScope.netLaunch(async = {
            AppRepository.storyPerformerList(storyId)
        }, success = { data, _ ->
            data?.list?.let {
                // An empty or missing list is dropped, so observers keep the performers they
                // already have.
                if (it.isNotEmpty()) updateActorListMuLd.value = it
            }
        }, fail = { _, _ -> })
    }

    /**
     * 获取剧本/小说用户收藏状态
     */
    fun getUserStoryState(storyId: Int) {
        viewModelScope.netLaunch(async = {
            AppRepository.getUserStoryState(storyId)
        }, success = { data, _ ->
            updateUserStoryStateMuLd.value = data
        }, fail = { _, _ -> })
    }

    /**
     * 获取小说阅读信息
     */
    fun getStoryInfo(storyId: Int, chapterId: Int, chapterNodeId: Int) {
        // The loading layout shows before the request and is hidden on both the success and
        // failure paths, so the screen never stays stuck on loading.
        viewModelScope.netLaunch(async = {
            AppRepository.getLastStoryChapterNode(storyId, chapterId, chapterNodeId)
        }, success = { data, _ ->
            hideStatusLayout()
            if (data == null) {
                // A null body only shows a toast and leaves updateStoryInfoMuLd unchanged, so the
                // page already shown stays in place.
                showToast(R.string.story_data_null)
            } else {
                updateStoryInfoMuLd.value = data
            }
        }, fail = { _, msg ->
            hideStatusLayout()
            showLoadErrorLayout()
            showToast(msg)
        }, before = { showLoadingLayout() })
    }

    /**
     * 获取用户信息
     */
    fun getUserData() {
        viewModelScope.netLaunch(async = {
            AppRepository.getUserData()
        }, success = { data, _ ->
            updateUserInfoMuLd.value = data
        }, fail = { _, _ -> })
    }

    /**
     * 点击下一页小说信息
     */
    @Synchronized
    fun clickNext(
        chapterId: Int,
        currentChapterNodeId: Int,
        nextChapterNodeId: Int,
        storyId: Int,
        pay: Int
    ) {
        // Equal node ids mean there is no next node, so no request is made. @Synchronized covers
        // only this check and the launch, not the network response.
        if (currentChapterNodeId == nextChapterNodeId) {
            return
        }
        viewModelScope.netLaunch(async = {
            AppRepository.getNextStoryChapterNode(
                chapterId,
                currentChapterNodeId,
                nextChapterNodeId,
                storyId,
                pay
            )
        }, success = { data, _ ->
            updateStoryInfoMuLd.value = data
        }, fail = { code, msg ->
            showToast(msg)
            if (code == 100208) {
                // Setting a LiveData value notifies observers even when the value is unchanged.
                // For failure code 100208, this re-emits the current value so the screen's wallet
                // observer fires.
                startWalletMuLd.value = startWalletMuLd.value
            }
        })
    }

    /**
     * 完结章处理
     */
    fun finishChapter(chapterId: Int, storyId: Int) {
        viewModelScope.netLaunch(async = {
            AppRepository.chapterFinish(chapterId, storyId)
        }, success = { data, _ ->
            when {
                // The story has no next chapter here, so a toast saying it is to be continued is
                // shown and no LiveData is updated.
                data?.nextChapter == null -> {
                    showToast("未完待续")
                }

                (data.nextChapter!!.pay > 0) && (data.isPayed == 0) -> {
                    // Auto-pay is on only if the CHAPTER_AUTO_PAY preference is true, and it
                    // defaults to false. Otherwise the unpaid entity goes to the screen for the
                    // user to decide.
                    if (DataStoreUtil.readBooleanBlock("CHAPTER_AUTO_PAY", false)) {
                        // 自动支付
                        chapterPay(data)
                    } else {
                        nextChapterMuLd.value = data
                    }
                }

                else -> {
                    nextChapterMuLd.value = data
                }
            }
        }, fail = { _, msg ->
            showToast(msg)
        })
    }

    /**
     * 章节付费
     */
    private fun chapterPay(data: ChapterFinishEntity) {
        // Pays for the next chapter using its chapterSeqId and storyId. On success it sets isPayed
        // to 1 on the same entity before posting it, so observers see it as paid.
        viewModelScope.netLaunch(async = {
            AppRepository.chapterPay(
                data.nextChapter?.chapterSeqId.safe(),
                data.nextChapter?.storyId.safe(),
                1
            )
        }, success = { _, _ ->
            data.isPayed = 1
            nextChapterMuLd.value = data
        }, fail = { _, msg ->
            showToast(msg)
        })
    }

    /**
     * 取消关注
     */
    fun cancelChapter(storyId: Int) {
        // Reports 0 through updateChapterMuLd, which focusChapter sets to 1. It also posts
        // UPDATE_SCRIPT_LIST on the default EventBus so any subscribed list can refresh.
        viewModelScope.netLaunch(async = {
            AppRepository.cancelChapter(storyId)
        }, success = { _, _ ->
            hideLoadingDialog()
            updateChapterMuLd.value = 0
            EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.UPDATE_SCRIPT_LIST))
        }, fail = { _, msg ->
            hideLoadingDialog()
            showToast(msg)
        }, before = { showLoadingDialog() })
    }

    /**
     * 关注
     */
    fun focusChapter(storyId: Int) {
        // Same flow as cancelChapter, but posts 1. The loading dialog is hidden on both success
        // and failure.
        viewModelScope.netLaunch(async = {
            AppRepository.focusChapter(storyId)
        }, success = { _, _ ->
            hideLoadingDialog()
            updateChapterMuLd.value = 1
            EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.UPDATE_SCRIPT_LIST))
        }, fail = { _, msg ->
            hideLoadingDialog()
            showToast(msg)
        }, before = { showLoadingDialog() })
    }
}
