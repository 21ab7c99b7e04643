/*
 * Receives the clicked view among those listed for a custom status layout.
 */
package com.cyrovo.lib_core.widget.statuslayout

import android.view.View

interface OnStatusCustomClickListener {
    fun onCustomClick(view: View)
}
