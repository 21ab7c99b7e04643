/*
 * Loads one performer's info into updateInfoMuLd and the reward gift list into updateListMuLd, and
 * sends rewards to a performer. A successful performerReward calls actorData again, so observers
 * of updateInfoMuLd receive the refreshed values. rewardList reports progress through the status
 * layouts (loading, empty, error), while performerReward uses a loading dialog instead.
 */
package com.jalnotra.loveplatform.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.jalnotra.lib_service.model.ListOfPerformerRewardGiftList
import com.jalnotra.lib_service.model.PerformerHotList
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.lib_service.viewmodel.SusheBaseViewModel

class ActorCallFollowViewModel : SusheBaseViewModel() {

    val updateInfoMuLd by lazy { MutableLiveData<PerformerHotList>() }
    val updateListMuLd by lazy { MutableLiveData<List<ListOfPerformerRewardGiftList>>() }

    /**
     * Only a non-null result is posted, so observers keep the last value when the response carries
     * no data.
     */
    fun actorData(actorId: Int) {
        viewModelScope.netLaunch(async = {

            AppRepository.performerInfo(actorId)

        }, success = { data, msg ->

            if (data != null) updateInfoMuLd.value = data

        }, fail = { code, msg ->
            // errors are ignored silently
        })
    }

    fun rewardList() {
        viewModelScope.netLaunch(before = {
            showLoadingLayout()
        }, async = {

            AppRepository.rewardList()

        }, success = { data, msg ->

            hideStatusLayout()

            if (data?.list.isNullOrEmpty()) {

                // A null response and an empty list both land here, and updateListMuLd is not set,
                // so any earlier list stays as it was.
                showEmptyLayout()

            } else {

                updateListMuLd.value = data?.list

            }

        }, fail = { code, msg ->

            hideStatusLayout()
            showLoadErrorLayout()

            showToast(msg)

        })
    }

    /**
     * name only feeds the success toast and is not sent in the request; the reward response data
     * is not read, and the info is fetched again instead.
     */
    fun performerReward(actorId: Int, name: String, reward: Int, propConfigId: Int) {
        viewModelScope.netLaunch(before = {
            showLoadingDialog()
        }, async = {

            AppRepository.rewardForPerformer(actorId, reward, propConfigId)

        }, success = { data, msg ->

            hideLoadingDialog()

            // 更新界面显示 应援值
            actorData(actorId)

            // 信息
            showToast("${name}应援成功")

        }, fail = { code, msg ->

            hideLoadingDialog()

            showToast(msg)

        })
    }

}
