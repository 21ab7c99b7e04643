/*
 * One page of gift packs with paging counts; the list may be null.
 */
package com.jalnotra.lib_service.model

data class GiftPackEntity(
    val list: List<GiftPackList>?,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int)
