/*
 * Called with the tapped toolbar view and which toolbar part it is.
 */
package com.cyrovo.lib_core.listener

import android.view.View
import com.cyrovo.lib_core.widget.CyroVoToolBarView

interface OnToolBarClickListener {
    fun onClickToolBarView(view: View, event: CyroVoToolBarView.ViewType)
}
