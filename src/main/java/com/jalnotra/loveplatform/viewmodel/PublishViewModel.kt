/*
 * Publishes a post to a social circle, choosing the path by the attached media. A video is
 * uploaded first and its returned file name is posted as the only attachment. Images are uploaded
 * one at a time with progress before their names are posted. Text alone is posted directly. Each
 * successful post sends UPDATE_DYNAMIC_LIST over EventBus and finishes the screen.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.model.BaseResponse
import com.jalnotra.lib_service.event.EventMessage
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PublishViewModel : SusheBaseViewModel() {
    val startWalletMuLd by lazy { MutableLiveData<Any>() }

    /**
     * A non-empty videoPath wins, so any images passed with a video are ignored.
     */
    fun publish(socialCircleId: Int, content: String, videoPath: String, imagePathList: List<String>) {
        if (videoPath.isNotEmpty()) {
            uploadFile(socialCircleId, content, videoPath)
        } else if (imagePathList.isNotEmpty()) {
            uploadImages(socialCircleId, content, imagePathList)
        } else {
            // Only this branch shows the loading dialog here, because the other two paths open
            // their own dialog before uploading.
            showLoadingDialog()
            userPostsCircleTopics(socialCircleId, content, null)
        }
    }

    /**
     * imagePathList is null for a text-only post, and the success handler never reads the response
     * data.
     */
    private fun userPostsCircleTopics(socialCircleId: Int, content: String, imagePathList: List<String>?) {
        viewModelScope.netLaunch(
            async = { AppRepository.userPostsCircleTopics(socialCircleId, content, imagePathList) },
            success = { _, _ ->
                hideLoadingDialog()
                EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.UPDATE_DYNAMIC_LIST))
                finishAc()
            },
            fail = { code, msg ->
                hideLoadingDialog()
                showToast(msg)
                // 通知页面跳转钱包
                if (code == 100208) {
                    // Writing the current value back still makes LiveData notify its observers, so
                    // the view is signalled even though nothing changed.
                    startWalletMuLd.value = startWalletMuLd.value
                }
            }
        )
    }

    private fun uploadImages(socialCircleId: Int, content: String, imagePathList: List<String>) {
        showProgressDialog(false, "上传动态中")
        viewModelScope.launch(Dispatchers.Main) {
            // The flow body runs on Dispatchers.Default because of flowOn, while catch and collect
            // stay on Main from the enclosing launch.
            flow<BaseResponse<Any>> {
                // 获取图片路径
                val picArray = getPicArray(imagePathList)
                // 校验图片是否上传成功
                if (picArray.isNullOrEmpty()) {
                    // Dialog and toast calls are sent back to Main. The early return emits
                    // nothing, so collect never runs.
                    viewModelScope.launch(Dispatchers.Main) {
                        hideProgressDialog()
                        showToast("上传图片失败，请重试")
                    }
                    return@flow
                }
                // 上传动态
                emit(AppRepository.userPostsCircleTopics(socialCircleId, content, picArray))
            }.flowOn(Dispatchers.Default).catch { e ->
                hideProgressDialog()
                showToast(e.message.safe())
            }.collect { value ->
                hideProgressDialog()
                // Code 0 counts as success, the same check getPicArray applies to each upload.
                if (value.code == 0) {
                    EventBus.getDefault().post(EventMessage<Any>(EventMessage.Code.UPDATE_DYNAMIC_LIST))
                    finishAc()
                } else {
                    showToast(value.msg)
                }
            }
        }
    }

    /**
     * Uploads run in order, and the first non-zero code returns null. Progress is computed before
     * each add, so four images report 0, 25, 50 and 75, never 100.
     */
    private suspend fun getPicArray(imagePathList: List<String>): List<String>? {
        // 获取图片路径
        val picArray = mutableListOf<String>()
        imagePathList.forEachIndexed { index, path ->
            val filesEntity = AppRepository.upload(path)
            if (filesEntity.code != 0) {
                return null
            }
            viewModelScope.launch(Dispatchers.Main) {
                updateProgress(index / imagePathList.size.toFloat() * 100)
            }
            picArray.add(filesEntity.data?.fileName.safe())
        }
        return picArray
    }

    /**
     * On success the loading dialog stays open, because the chained userPostsCircleTopics call
     * hides it when the post completes.
     */
    private fun uploadFile(socialCircleId: Int, content: String, videoPath: String) {
        viewModelScope.netLaunch(
            start = Dispatchers.Default,
            before = { showLoadingDialog() },
            async = { AppRepository.upload(videoPath) },
            success = { it, _ ->
                val imagePathList = listOf(it?.fileName.safe())
                userPostsCircleTopics(socialCircleId, content, imagePathList)
            },
            fail = { _, msg ->
                hideLoadingDialog()
                showToast(msg)
            }
        )
    }
}
