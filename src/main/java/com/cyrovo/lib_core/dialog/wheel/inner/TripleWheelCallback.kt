/*
 * Three-wheel picker callbacks: OnEvent fires once on confirm, OnSelected has one method per wheel
 * for when that wheel changes, and every call passes the current items of all three wheels.
 */
package com.cyrovo.lib_core.dialog.wheel.inner

interface TripleWheelCallback {

    /**
     * 确认事件
     */
    interface OnEvent<L, C, R> {
        fun confirmEvent(selectedLeftItem: L, selectedCenterItem: C, selectedRightItem: R)
    }

    /**
     * 选中监听
     */
    interface OnSelected<L, C, R> {
        fun leftSelectedListener(selectedLeftItem: L, selectedCenterItem: C, selectedRightItem: R)
        fun centerSelectedListener(selectedLeftItem: L, selectedCenterItem: C, selectedRightItem: R)
        fun rightSelectedListener(selectedLeftItem: L, selectedCenterItem: C, selectedRightItem: R)
    }
}
