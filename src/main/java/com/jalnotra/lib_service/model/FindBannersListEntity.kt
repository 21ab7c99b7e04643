/*
 * One page of banners; total counts all records, while totalPage counts pages of pageSize items.
 */
package com.jalnotra.lib_service.model

data class FindBannersListEntity(
    val list: List<FindBannersListBean>,    //信息集合
    val pageNum: Int,                       //第几页
    val pageSize: Int,                      //每页显示条数
    val total: Int,                         //总记录数
    val totalPage: Int                      //总页数
)
