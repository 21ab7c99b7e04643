/*
 * Reserves and paints solid-color dividers between RecyclerView items. getItemOffsets opens a gap
 * of height pixels after each item, below it for a vertical layout and to its right otherwise.
 * onDraw fills that same gap with a ColorDrawable, inset on the cross axis by the parent padding
 * plus paddingLeft and paddingRight. Both methods detect a BaseQuickAdapter so they can skip its
 * header and footer rows unless setDrawHeaderFooter(true) was called. drawLastItem is read only
 * while drawing, so the last data item keeps its gap even when no divider is painted there.
 */
package com.cyrovo.lib_core.widget.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class CyroVoDividerDecoration : RecyclerView.ItemDecoration {
    private var drawLastItem = true
    private var drawHeaderFooter = false

    private var colorDrawable: ColorDrawable
    private var height: Int = 0
    private var paddingLeft: Int = 0
    private var paddingRight: Int = 0

    constructor(color: Int, height: Int) {
        colorDrawable = ColorDrawable(color)
        this.height = height
    }

    constructor(color: Int, height: Int, paddingLeft: Int, paddingRight: Int) {
        colorDrawable = ColorDrawable(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    fun setDrawLastItem(drawLastItem:Boolean) {
        this.drawLastItem = drawLastItem
    }

    fun setDrawHeaderFooter(drawHeaderFooter:Boolean) {
        this.drawHeaderFooter = drawHeaderFooter
    }

    override fun getItemOffsets(outRect:  Rect,
                                 view:  View,
                                parent:  RecyclerView,
                                state:  RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val headerCount: Int
        val footerCount: Int
        if (parent.adapter is BaseQuickAdapter<*,*>) {
            headerCount = (parent.adapter as BaseQuickAdapter<*,*>).headerLayoutCount
            footerCount = (parent.adapter as BaseQuickAdapter<*,*>).footerLayoutCount
        } else {
            headerCount = 0
            footerCount = 0
        }
        // Orientation stays 0, which is RecyclerView.HORIZONTAL, for any other layout manager, so
        // such lists get gaps on the right.
        var orientation = 0
        val layoutManager = parent.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            orientation = layoutManager.orientation
        } else if (layoutManager is GridLayoutManager) {
            orientation = layoutManager.orientation
        } else if (layoutManager is LinearLayoutManager) {
            orientation = layoutManager.orientation
        }
        // With 1 header, 1 footer and 10 adapter items, positions 1 to 8 get a gap. A child being
        // removed reports NO_POSITION (-1), which fails the range check.
        if ((pos >= headerCount && pos < parent.adapter!!.itemCount - footerCount) || (drawHeaderFooter)) {
            when (orientation) {
                RecyclerView.VERTICAL -> outRect.bottom= height
                else ->outRect.right = height
            }
        }
    }

    override fun onDraw( c: Canvas,  parent: RecyclerView,  state: RecyclerView.State) {
        // Without an adapter there are no positions to classify.
        if (parent.adapter == null) {
            return
        }
        val headerCount: Int
        val dataCount: Int
        if (parent.adapter is BaseQuickAdapter<*,*>) {
            headerCount =(parent.adapter as BaseQuickAdapter<*,*>).headerLayoutCount
            // Footers are left out here: itemCount below counts headers plus data, so every footer
            // position lands at or beyond it.
            dataCount = (parent.adapter as BaseQuickAdapter<*,*>).data.size
        } else {
            headerCount = 0
            dataCount = parent.adapter!!.itemCount
        }
        val itemCount = headerCount + dataCount
        var orientation = 0
        val layoutManager = parent.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            orientation = layoutManager.orientation
        } else if (layoutManager is GridLayoutManager) {
            orientation = layoutManager.orientation
        } else if (layoutManager is LinearLayoutManager) {
            orientation = layoutManager.orientation
        }
        val mLeft: Int
        val mRight: Int
        //画水平分割线
        if (orientation == RecyclerView.VERTICAL) {
            mLeft = parent.paddingLeft + paddingLeft
            mRight = parent.width - parent.paddingRight
        } else {
            mLeft = parent.paddingTop + paddingLeft
            mRight = parent.height - parent.paddingBottom
        }

        val end = mRight - paddingRight
        val childCount = parent.childCount
        for( i  in 0 until childCount) {
            val child = parent.getChildAt(i)
            //获取当前项的位置
            val pos = parent.getChildAdapterPosition(child)
            // With 1 header and 5 data items (itemCount 6), positions 1 to 4 always get a divider.
            // Position 5 gets one only when drawLastItem is set, and position 0 or footers at 6
            // and up only when drawHeaderFooter is set.
            if ((pos >= headerCount && pos < itemCount - 1)
                    || (pos == itemCount - 1 && drawLastItem)
                    || (!(headerCount <= pos && pos < itemCount) && drawHeaderFooter)) {
                when(orientation) {
                    RecyclerView.VERTICAL -> {
                        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                        // The divider starts just past the child's bottom margin and spans height
                        // pixels, filling the bottom offset from getItemOffsets.
                        val top = child.bottom + layoutParams.bottomMargin
                        val bottom = top + height
                        colorDrawable.setBounds(mLeft, top, end, bottom)
                        colorDrawable.draw(c)
                    }
                    else -> {
                        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                        // Horizontal lists get the same gap to the right, from the child's right
                        // margin across height pixels, bounded by the cross-axis insets.
                        val left = child.right + layoutParams.rightMargin
                        val right = left + height
                        colorDrawable.setBounds(left, mLeft, right, end)
                        colorDrawable.draw(c)
                    }
                }
            }
        }
    }
}
