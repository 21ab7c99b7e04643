/*
 * Nests two listener types: a functional one taking a chosen value, and one for confirming a
 * nullable value or dismissing.
 */
package com.cyrovo.lib_core.dialog.wheel.inner

interface SingleWheelCallback<T> {

    /**
     * 获取选中的 callback
     */
    fun interface OnSelected<T> {
        fun selectedListener(data: T)
    }

    /**
     * 事件监听
     */
    interface OnEvent<T> {
        /**
         * 确认事件
         */
        fun confirmEvent(selectedItem: T?)

        fun onDismiss()
    }

}
