/*
 * Badge text view whose background is a GradientDrawable built from XML attributes. Its corner
 * radius follows the view's height, and it can optionally be forced square; show(number) picks the
 * text and the visibility from a count.
 */
package com.cyrovo.lib_core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.cyrovo.lib_core.R

/**
 * Unread badge: a count (99+ above 99), a plain dot for a negative number, hidden for 0.
 */
class CyroVoMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val bg = GradientDrawable()
    private val cornerRadius: Float
    private val isRadiusHalfHeight: Boolean
    private val isWidthHeightEqual: Boolean

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CyroVoMsgView)
        // Defaults when attributes are absent: red fill, no stroke, a radius of half the height,
        // and width and height not forced equal.
        bg.setColor(array.getColor(R.styleable.CyroVoMsgView_cyrovo_msg_backgroundColor, Color.RED))
        cornerRadius = array.getDimension(R.styleable.CyroVoMsgView_cyrovo_msg_cornerRadius, 0f)
        isRadiusHalfHeight = array.getBoolean(R.styleable.CyroVoMsgView_cyrovo_msg_isRadiusHalfHeight, true)
        isWidthHeightEqual = array.getBoolean(R.styleable.CyroVoMsgView_cyrovo_msg_isWidthHeightEqual, false)
        bg.setStroke(
            array.getDimensionPixelSize(R.styleable.CyroVoMsgView_cyrovo_msg_strokeWidth, 0),
            array.getColor(R.styleable.CyroVoMsgView_cyrovo_msg_strokeColor, Color.TRANSPARENT)
        )
        array.recycle()
        gravity = Gravity.CENTER
        background = bg
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isWidthHeightEqual && measuredWidth != measuredHeight) {
            // Grows the shorter side, so a measured 40 by 24 becomes 40 by 40 and a one-digit
            // badge is a circle rather than an oval.
            val size = maxOf(measuredWidth, measuredHeight)
            setMeasuredDimension(size, size)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputed on each size change; with the half-height rule, a height of 24 gives a radius
        // of 12, a pill shape whatever the width.
        bg.cornerRadius = if (isRadiusHalfHeight) h / 2f else cornerRadius
    }

    fun show(number: Int) {
        when {
            number > 0 -> {
                // 99 shows as "99"; 100 and above show as "99+".
                text = if (number > 99) "99+" else number.toString()
                visibility = View.VISIBLE
            }
            number < 0 -> {
                // Clears any earlier count so only the background shows, as a dot.
                text = ""
                visibility = View.VISIBLE
            }
            else -> visibility = View.GONE
        }
    }
}
