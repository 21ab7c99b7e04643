/*
 * Gets the clicked retry view and the type of default status layout that holds it.
 */
package com.cyrovo.lib_core.widget.statuslayout

import android.view.View

interface OnStatusRetryClickListener {
    fun onClickRetry(view: View, status: StatusLayoutType)
}
