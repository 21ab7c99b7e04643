/*
 * Gives a RelativeLayout a rounded, stroked background by building one CyroVoRoundDrawable from
 * the layout's XML attributes and installing it as the background. Every CyroVoRoundViewDelegate
 * setter, plus the overridden setBackgroundColor, writes straight into that drawable, so colors,
 * stroke and corner radii all change on the same object the view draws.
 */
package com.cyrovo.lib_core.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * RelativeLayout with a rounded background; every CyroVoRoundViewDelegate setter writes into the
 * one roundBg drawable.
 */
open class CyroVoRoundRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CyroVoRoundViewDelegate {

    /**
     * Read from the same attrs and defStyleAttr the layout is inflated with; like any Kotlin
     * property it is assigned only after the RelativeLayout constructor returns, so the overrides
     * below expect a fully constructed view.
     */
    private val roundBg: CyroVoRoundDrawable = CyroVoRoundDrawable.fromAttributeSet(context, attrs, defStyleAttr)

    init {
        // This runs after roundBg is set because Kotlin runs property initializers and init blocks
        // top to bottom in declaration order.
        setBackgroundKeepingPadding(roundBg)
    }

    /**
     * Overrides View's own method, so any caller of setBackgroundColor gets a one-color state list
     * written into roundBg instead of a new background.
     */
    override fun setBackgroundColor(color: Int) {
        roundBg.setBackgroundColor(ColorStateList.valueOf(color))
    }

    override fun setBackgroundColors(colors: ColorStateList?) {
        roundBg.setBackgroundColor(colors)
    }

    override fun setStrokeWidth(width: Int) {
        roundBg.setStrokeWidth(width)
    }

    override fun setStrokeColor(color: Int) {
        roundBg.setStrokeColor(ColorStateList.valueOf(color))
    }

    override fun setStrokeColors(colors: ColorStateList?) {
        roundBg.setStrokeColor(colors)
    }

    override fun setStrokeWidthAndColor(width: Int, color: Int) {
        roundBg.setStrokeWidthAndColor(width, ColorStateList.valueOf(color))
    }

    override fun setStrokeWidthAndColors(width: Int, colors: ColorStateList?) {
        roundBg.setStrokeWidthAndColor(width, colors)
    }

    override fun setRoundTopLeft(topLeftSize: Float) {
        roundBg.setRoundTopLeft(topLeftSize)
    }

    override fun setRoundTopRight(topRightSize: Float) {
        roundBg.setRoundTopRight(topRightSize)
    }

    override fun setRoundBottomRight(bottomRightSize: Float) {
        roundBg.setRoundBottomRight(bottomRightSize)
    }

    override fun setRoundBottomLeft(bottomLeftSize: Float) {
        roundBg.setRoundBottomLeft(bottomLeftSize)
    }

    override fun setRoundSize(size: Float) {
        roundBg.setRoundSize(size)
    }

    override fun setRoundArraySize(arraySize: FloatArray) {
        roundBg.setRoundArraySize(arraySize)
    }

    override fun setRoundEasyArraySize(arraySize: FloatArray) {
        roundBg.setRoundEasyArraySize(arraySize)
    }
}
