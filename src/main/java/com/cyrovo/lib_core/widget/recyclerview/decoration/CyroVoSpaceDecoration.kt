/*
 * Item decoration that sets per-item offsets according to the layout manager's type, splitting
 * each gap between neighbouring items so all columns get equal widths.
 */
package com.cyrovo.lib_core.widget.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of [space] px between items of a linear or grid list, and on the outer edges unless
 * [setPaddingEdgeSide] turns them off.
 */
class CyroVoSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    private var paddingEdgeSide = true

    fun setPaddingEdgeSide(paddingEdgeSide: Boolean) {
        this.paddingEdgeSide = paddingEdgeSide
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and get no offsets from here.
        if (position < 0) return
        val count = parent.adapter?.itemCount ?: 0
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                // The column comes from the position alone, which assumes every item takes exactly
                // one span.
                val column = position % spanCount
                if (paddingEdgeSide) {
                    // With edges, a space of 30 and 3 columns, left/right are 30/10, 20/20 and
                    // 10/30, so each inner gap is 10+20=30 and both edges get 30.
                    outRect.left = space - column * space / spanCount
                    outRect.right = (column + 1) * space / spanCount
                    if (position < spanCount) outRect.top = space
                    outRect.bottom = space
                } else {
                    // Without edges the same case gives 0/20, 10/10 and 20/0.
                    outRect.left = column * space / spanCount
                    outRect.right = space - (column + 1) * space / spanCount
                    if (position >= spanCount) outRect.top = space
                }
            }
            is LinearLayoutManager -> {
                // Each item gets the gap before it, except the first, which gets it only with
                // edges; only the last item gets a trailing gap, and also only with edges.
                val first = if (position == 0) (if (paddingEdgeSide) space else 0) else space
                val last = if (paddingEdgeSide && position == count - 1) space else 0
                if (manager.orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = first
                    outRect.right = last
                } else {
                    outRect.top = first
                    outRect.bottom = last
                }
            }
            else -> outRect.set(0, 0, 0, 0)
        }
    }
}
