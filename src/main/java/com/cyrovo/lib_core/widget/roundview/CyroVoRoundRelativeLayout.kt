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
     * Gets the same attrs and defStyleAttr the layout was built with.
     */
    private val roundBg: CyroVoRoundDrawable = CyroVoRoundDrawable.fromAttributeSet(context, attrs, defStyleAttr)

    init {
        // Must stay below roundBg, because initializers and init blocks run in declaration order.
        setBackgroundKeepingPadding(roundBg)
    }

    /**
     * Overrides View.setBackgroundColor so the color goes into roundBg. ColorStateList.valueOf
     * uses that color for every state.
     */
    override fun setBackgroundColor(color: Int) {
        roundBg.backgroundColor = ColorStateList.valueOf(color)
    }

    override fun setBackgroundColors(colors: ColorStateList?) {
        roundBg.backgroundColor = colors
    }

    override fun setStrokeWidth(width: Int) {
        roundBg.strokeWidth = width
    }

    override fun setStrokeColor(color: Int) {
        roundBg.strokeColor = ColorStateList.valueOf(color)
    }

    override fun setStrokeColors(colors: ColorStateList?) {
        roundBg.strokeColor = colors
    }

    override fun setStrokeWidthAndColor(width: Int, color: Int) {
        roundBg.setStrokeWidthAndColor(width, ColorStateList.valueOf(color))
    }

    override fun setStrokeWidthAndColors(width: Int, colors: ColorStateList?) {
        roundBg.setStrokeWidthAndColor(width, colors)
    }

    override fun setRoundTopLeft(topLeftSize: Float) {
        roundBg.roundTopLeft = topLeftSize
    }

    override fun setRoundTopRight(topRightSize: Float) {
        roundBg.roundTopRight = topRightSize
    }

    override fun setRoundBottomRight(bottomRightSize: Float) {
        roundBg.roundBottomRight = bottomRightSize
    }

    override fun setRoundBottomLeft(bottomLeftSize: Float) {
        roundBg.roundBottomLeft = bottomLeftSize
    }

    override fun setRoundSize(size: Float) {
        roundBg.roundSize = size
    }

    override fun setRoundArraySize(arraySize: FloatArray) {
        roundBg.roundArraySize = arraySize
    }

    override fun setRoundEasyArraySize(arraySize: FloatArray) {
        roundBg.roundEasyArraySize = arraySize
    }
}
