package com.jalnotra.lib_service.model

/** The Alipay orderInfo string handed to PayTask.payV2. */
data class AlipayBuildOrderInfoEntity(
    val info: String?
)
