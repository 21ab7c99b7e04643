package com.jalnotra.lib_service.model

/**
 * @Description 获取订阅相关配置
 */
data class SubscribeInfoModel(
    val type: Int,//订阅类型
    val status: Int,//是否开通
)
