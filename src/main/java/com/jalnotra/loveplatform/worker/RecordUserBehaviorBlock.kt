/*
 * Records a user behavior entry under the given seq by sending the caller's device and Android ID
 * hash together with the oaid and imei_md5 values read from DataStoreUtil.
 */
package com.jalnotra.loveplatform.worker

import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.net.AppRepository

internal suspend fun recordUserBehaviorBlock(device: String?, androidIdMd5: String?, seq: String): BaseResponse<Any> {
    val oaid = DataStoreUtil.readString("oaid", "")
    val imeiMd5 = DataStoreUtil.readString("imei_md5", "")
    // A null device or Android ID hash is sent as an empty string.
    return AppRepository.recordUserBehavior(device.orEmpty(), oaid, imeiMd5, androidIdMd5.orEmpty(), seq)
}
