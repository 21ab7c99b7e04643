package com.cyrovo.lib_core.widget.dot

/**
 * Page dots driven by a pager.
 */
interface PagerIndicator {
    fun setNum(num: Int)
    fun setSelected(index: Int)
    fun getTotal(): Int
    fun getCurrentIndex(): Int
}
