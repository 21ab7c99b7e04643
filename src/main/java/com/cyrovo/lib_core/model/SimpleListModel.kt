/*
 * Holds one page of items with page number, page size, total count and page count.
 */
package com.cyrovo.lib_core.model

import com.cyrovo.lib_core.keep.KeepClass

data class SimpleListModel<T>(
    var list: List<T>?,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
) : KeepClass {

}
