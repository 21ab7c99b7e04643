/*
 * Loads every section of the recommendation page in one pass and publishes each result through its
 * own LiveData for the UI to observe. getData starts six repository requests concurrently on the
 * IO dispatcher and waits for all of them. Back on the main thread, it ends the refresh or status
 * layout and posts the lists. Each request contributes its data only when the response code is 0,
 * otherwise null. A thrown exception in any request cancels the rest and is handled once in a
 * shared failure branch. requestStory is a separate suspend pass-through to the repository for a
 * story's progress.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.FindBannersListBean
import com.jalnotra.lib_service.model.HomePageStoryListEntity
import com.jalnotra.lib_service.model.RecommendStoryTypeList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * @Description : 推荐页数据 banner、排行、猜你喜欢、最新更新、运营位、推荐列表
 */
class RecommendListViewModel: SusheBaseViewModel() {


    /**
     * banner列表-广告位
     */
    val updateBannerMuLd: MutableLiveData<List<FindBannersListBean>> by lazy { MutableLiveData<List<FindBannersListBean>>() }

    /**
     * 综合排行
     */
    val updateRankMuLd: MutableLiveData<List<HomePageStoryListEntity>> by lazy { MutableLiveData<List<HomePageStoryListEntity>>() }

    /**
     * 猜你喜欢
     */
    val updateStoryMuLd: MutableLiveData<List<HomePageStoryListEntity>> by lazy { MutableLiveData<List<HomePageStoryListEntity>>() }

    /**
     * 最新更新
     */
    val updateRecentUpdateMuLd: MutableLiveData<List<HomePageStoryListEntity>> by lazy { MutableLiveData<List<HomePageStoryListEntity>>() }

    /**
     * 运营位
     */
    val updateBannerOperationalMuLd: MutableLiveData<List<FindBannersListBean>> by lazy { MutableLiveData<List<FindBannersListBean>>() }


    /**
     * 推荐列表
     */
    val updateListMuLd: MutableLiveData<List<RecommendStoryTypeList>> by lazy { MutableLiveData<List<RecommendStoryTypeList>>() }

    /**
     * 刷新结束
     */
    val finishRefreshMuLd: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }


    /**
     * enableRefresh is true for pull-to-refresh, which skips the loading layout and afterwards
     * signals finishRefreshMuLd so the refresh indicator can stop; the default false shows the
     * loading layout instead.
     */
    fun getData(enableRefresh:Boolean = false){
        // 网络请求 回到主线程更新UI
        viewModelScope.launch(Dispatchers.Main) {
            // coroutineScope makes the six async blocks siblings: if one throws, the others are
            // cancelled and the exception propagates out to runCatching, so onFailure runs once
            // rather than once per request.
            runCatching { coroutineScope {
                // 非下拉刷新时显示加载布局
                if (!enableRefresh){
                    showLoadingLayout()
                }

                // Each async block runs its request on IO; a response code of 0 yields the data
                // object (the empty apply returns it unchanged), and any other code yields null,
                // so a non-zero code becomes a missing section rather than a failure.
                val bannerDeferred = async(Dispatchers.IO) {
                    val recommendBannerReq =
                        AppRepository.recommendBanner()
                    if (recommendBannerReq.code == 0) {
                        recommendBannerReq.data?.apply { }
                    } else {
                        null
                    }
                }

                val flowRankDeferred = async(Dispatchers.IO) {
                    val storyInformationReq = AppRepository.boxOfficeRank()
                    if (storyInformationReq.code == 0) {
                        storyInformationReq.data?.apply { }
                    } else {
                        null
                    }
                }

                val flowHeadDeferred = async(Dispatchers.IO) {
                    val storyInformationReq = AppRepository.storyLike()
                    if (storyInformationReq.code == 0) {
                        storyInformationReq.data?.apply { }
                    } else {
                        null
                    }
                }

                val flowRecentUpdateDeferred = async(Dispatchers.IO) {
                    val storyInformationReq = AppRepository.storyRecentlyUpdated()
                    if (storyInformationReq.code == 0) {
                        storyInformationReq.data?.apply { }
                    } else {
                        null
                    }
                }

                val bannerOperationalDeferred = async(Dispatchers.IO) {
                    val requestBannerOperational =
                        AppRepository.operationalBanner()
                    if (requestBannerOperational.code == 0) {
                        requestBannerOperational.data?.apply { }
                    } else {
                        null
                    }
                }

                val storyTypeListDeferred = async(Dispatchers.IO) {
                    val storyInformationReq = AppRepository.recommendStoryType()
                    if (storyInformationReq.code == 0) {
                        storyInformationReq.data?.apply { }
                    } else {
                        null
                    }
                }

                //等待
                bannerDeferred.await()
                flowRankDeferred.await()
                flowHeadDeferred.await()
                flowRecentUpdateDeferred.await()
                bannerOperationalDeferred.await()
                storyTypeListDeferred.await()

                // getCompleted may only be called on a completed Deferred; the awaits above
                // guarantee that, so no LiveData is touched until all six requests have finished.
                val requestBanner = bannerDeferred.getCompleted()
                val requestRank = flowRankDeferred.getCompleted()
                val requestHead = flowHeadDeferred.getCompleted()
                val requestRecentUpdate = flowRecentUpdateDeferred.getCompleted()
                val requestBannerOperational = bannerOperationalDeferred.getCompleted()
                val requestStoryTypeList = storyTypeListDeferred.getCompleted()


                // 停止下拉刷新视图
                if (enableRefresh){
                    // Assigning the current value back to itself still dispatches to observers,
                    // which is what signals the end of pull-to-refresh; the value itself is
                    // unchanged.
                    finishRefreshMuLd.value = finishRefreshMuLd.value
                }

                // The status layout is hidden before any list is posted, including when every
                // section comes back empty.
                hideStatusLayout()


                // 有数据时才更新 liveData
                if (!requestBanner?.list.isNullOrEmpty()){
                    // The five section lists are posted only when non-null and non-empty, so an
                    // empty or failed section keeps whatever its observers last received; for
                    // example, a refresh where the ranking request returns code 1 leaves the
                    // previous ranking list on screen.
                    updateBannerMuLd.value = requestBanner!!.list
                }

                if (!requestRank?.list.isNullOrEmpty()){
                    updateRankMuLd.value = requestRank!!.list
                }

                if (!requestHead?.list.isNullOrEmpty()){
                    updateStoryMuLd.value = requestHead!!.list
                }

                if (!requestRecentUpdate?.list.isNullOrEmpty()){
                    updateRecentUpdateMuLd.value = requestRecentUpdate!!.list
                }

                if (!requestBannerOperational?.list.isNullOrEmpty()){
                    updateBannerOperationalMuLd.value = requestBannerOperational!!.list
                }

                // Unlike the sections above, the recommend list is always posted, so observers may
                // receive null or an empty list and must handle both.
                updateListMuLd.value = requestStoryTypeList?.list

            } }.onFailure {
                it.printStackTrace()
                // The refresh signal and status-layout teardown repeat the success path so the
                // indicator stops before the error layout is shown.
                if (enableRefresh){
                    finishRefreshMuLd.value = finishRefreshMuLd.value
                }
                hideStatusLayout()
                showLoadErrorLayout()
                // The toast text is the exception message, which may be null.
                showToast(it.message)
            }
        }
    }

    /**
     * 故事进度
     */
    suspend fun requestStory(storyId: Int) = AppRepository.userGetStorySpeed(storyId)
}
