/*
 * Banner helpers: mapping loop positions to data indexes and clipping a view to rounded corners.
 */
package com.cyrovo.lib_core.widget.banner.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object BannerUtil {
    /**
     * With the loop on, adapter position 0 mirrors the last item and realCount + 1 the first.
     */
    fun getRealPosition(isInfiniteLoop: Boolean, position: Int, realCount: Int): Int {
        // Without the loop the position is only clamped: with 3 items, position 5 gives 2, and 0
        // items always give 0.
        if (!isInfiniteLoop || realCount <= 1) return if (realCount == 0) 0 else position.coerceIn(0, realCount - 1)
        return when (position) {
            0 -> realCount - 1
            realCount + 1 -> 0
            else -> position - 1
        }
    }

    fun setBannerRound(view: View, radius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Computed from the view's current size whenever the outline is requested, so the
                // rounding follows resizes; the radius is in pixels.
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
    }
}
