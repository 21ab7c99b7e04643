/*
 * Supplies SimpleListViewModel with pages of the reward top list by user for one performer, plus
 * the Gson type of the item list.
 */
package com.jalnotra.loveplatform.viewmodel

import com.google.gson.reflect.TypeToken
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel
import com.jalnotra.lib_service.model.PerformerRewardTopListByUserList
import com.jalnotra.lib_service.net.AppRepository
import java.lang.reflect.Type

class ActorRewardViewModel : SimpleListViewModel<PerformerRewardTopListByUserList>() {

    /**
     * Set this before loading starts, since every requestData call reads it for its page.
     */
    var actorId = 0

    override suspend fun requestData(page: Int): BaseResponse<SimpleListModel<PerformerRewardTopListByUserList>> {

        return AppRepository.performerRewardTopListByUser(page, actorId)
    }

    override fun getType(): Type {
        return object : TypeToken<MutableList<PerformerRewardTopListByUserList>>() {}.type
    }
}
