/*
 * Two-wheel picker callbacks: OnEvent fires on confirm, OnSelected when either wheel changes, and
 * each call receives both current items.
 */
package com.cyrovo.lib_core.dialog.wheel.inner

interface DoubleWheelCallback {

    /**
     * 确认事件
     */
    interface OnEvent<L, R> {
        fun confirmEvent(selectedLeftItem: L, selectedRightItem: R)
    }

    /**
     * 选中监听
     */
    interface OnSelected<L, R> {
        fun leftSelectedListener(selectedLeftItem: L, selectedRightItem: R)
        fun rightSelectedListener(selectedLeftItem: L, selectedRightItem: R)
    }
}
