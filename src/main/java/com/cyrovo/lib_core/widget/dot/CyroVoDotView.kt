/*
 * Draws a horizontal row of circular page-indicator dots inside a LinearLayout and tracks which
 * one is selected. The constructor reads radius, spacing and the two color lists from XML
 * attributes. setNum then rebuilds one LittleDot child per page, and setSelected repaints only the
 * old and new dots. Each dot keeps a single color resolved when it is set, so changing the stored
 * color lists does not repaint dots that already exist. All dot clicks go through one shared
 * listener that reports the dot's index to the registered OnDotClickHandler.
 */
package com.cyrovo.lib_core.widget.dot

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.cyrovo.lib_core.R

class CyroVoDotView : LinearLayout, PagerIndicator {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * total is the dot count from the last setNum, and current is the selected index, starting at
     * 0.
     */
    private var total = 0
    private var current = 0

    private var dotRadius = 6f
    private var littleDotSize = -2
    private var dotSpan = 36
    private var selectedColor: ColorStateList? = null
    private var unSelectedColor: ColorStateList? = null

    private var onDotClickHandler: OnDotClickHandler? = null

    interface OnDotClickHandler {
        fun onDotClick(index: Int)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER_HORIZONTAL

        val array = context.obtainStyledAttributes(attrs, R.styleable.CyroVoDotView)
        dotRadius = array.getDimension(R.styleable.CyroVoDotView_cyrovo_dot_radius, dotRadius)
        dotSpan = array.getDimension(R.styleable.CyroVoDotView_cyrovo_dot_span, dotSpan.toFloat()).toInt()

        selectedColor = array.getColorStateList(R.styleable.CyroVoDotView_cyrovo_dot_selected_color)
        unSelectedColor = array.getColorStateList(R.styleable.CyroVoDotView_cyrovo_dot_unselected_color)

        array.recycle()

        // With the default values, 36 / 2 + 6 * 2 gives a 30 px cell per dot. Dimension attributes
        // arrive already converted to pixels.
        littleDotSize = (dotSpan / 2 + dotRadius * 2).toInt()
    }


    override fun setNum(num:Int) {
        // A negative count leaves the existing dots untouched, while zero clears the row.
        if(num<0) return
        total = num
        removeAllViews();
        orientation = HORIZONTAL
        for(i in 0 until num) {
            val dot = LittleDot(context, i)
            // When current lies at or past the new count, the last dot is painted as selected,
            // but current itself keeps its old value.
            if(i==current || (current>=total &&i==num-1)) {
                dot.setColor(selectedColor)
            } else {
                dot.setColor(unSelectedColor)
            }
            // The cell is slightly taller than the diameter (6 * 2.1 = 12.6, truncated to 12 for
            // the default radius), and weight 1 shares spare row width among the dots.
            val  lp = LayoutParams(littleDotSize, (dotRadius * 2.1).toInt(),1.0f);
            dot.layoutParams = lp
            dot.isClickable = true
            dot.setOnClickListener(mDotClickHandler)
            addView(dot)
        }
    }

    override fun getTotal(): Int {
        return total
    }

    override fun getCurrentIndex(): Int {
        return current
    }

    fun setOnDotClickHandler(handler: OnDotClickHandler?) {
        this.onDotClickHandler = handler
    }

    private inner class LittleDot(context: Context, val index:Int) : View(context){
        private val mPaint= Paint()
        private var mColor = 0
        init{
            mPaint.isAntiAlias = true
        }

        fun setColor(colors: ColorStateList?) {
            // The color is resolved for the dot's drawable state at this moment, falling back to 0
            // when no state matches and to transparent when the list is null.
            mColor = colors?.getColorForState(drawableState,0)?:Color.TRANSPARENT
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            mPaint.color = mColor
            // The center sits one radius down and halfway across, so the circle touches the top of
            // its cell.
            canvas.drawCircle(width / 2f, dotRadius, dotRadius, mPaint)
        }
    }

    override fun setSelected(index: Int) {
        // Indices outside the built dots are ignored, so this only takes effect after setNum.
        if (index >= childCount || index < 0) return

        if(current!=index){
            val child = childCount
            // After setNum shrinks the row, the old index can exceed the child count, so it is
            // repainted only while still valid.
            if(current in 0 until child) {
                val v = getChildAt(current)
                (v as LittleDot).setColor(unSelectedColor)
            }
            val v = getChildAt(index)
            (v as LittleDot).setColor(selectedColor)
            current = index
        }
    }

    fun setSelectedColor(colors:ColorStateList?) {
        if(colors!=null) {
            selectedColor = colors
            invalidate()
        }
    }

    fun setColor(selectedColor:ColorStateList,unSelectedColor:ColorStateList ) {

        if (this.selectedColor != selectedColor || this.unSelectedColor !=unSelectedColor) {
            this.selectedColor = selectedColor
            this.unSelectedColor = unSelectedColor
            invalidate()
        }
    }

    fun setUnSelectedColor(color:ColorStateList) {
        if(unSelectedColor!=color) {
            unSelectedColor = color
            invalidate()
        }
    }

    /**
     * All dots share this one listener, and each clicked view carries its own index.
     */
    private val mDotClickHandler:OnClickListener = OnClickListener {
        if(it is LittleDot) {
            onDotClickHandler?.onDotClick(it.index)
        }
    }
}
