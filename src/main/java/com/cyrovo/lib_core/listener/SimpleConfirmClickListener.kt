/*
 * Declares three button-click callbacks, each given the clicked View.
 */
package com.cyrovo.lib_core.listener

import android.view.View

interface SimpleConfirmClickListener {
    fun onLeftBtnClick(view: View)
    fun onRightBtnClick(view: View)
    fun onConfirmBtnClick(view: View)

    /**
     * Open no-op implementation: subclass it and override only the callbacks you need.
     */
    open class DefaultListener : SimpleConfirmClickListener {
        override fun onLeftBtnClick(view: View) {
        }

        override fun onRightBtnClick(view: View) {
        }

        override fun onConfirmBtnClick(view: View) {
        }
    }

}
