/*
 * One page of ListOfPerformerRewardGiftList items, with its page number, page size and total
 * counts.
 */
package com.jalnotra.lib_service.model

data class ListOfPerformerRewardGiftEntity(
    val list:  List<ListOfPerformerRewardGiftList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
