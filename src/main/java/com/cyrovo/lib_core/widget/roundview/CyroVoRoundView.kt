package com.cyrovo.lib_core.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

/**
 * Plain View with a rounded background; each CyroVoRoundViewDelegate setter changes the one roundBg
 * drawable.
 */
class CyroVoRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), CyroVoRoundViewDelegate {

    /**
     * Receives the attrs and defStyleAttr passed to this view's constructor.
     */
    private val roundBg: CyroVoRoundDrawable = CyroVoRoundDrawable.fromAttributeSet(context, attrs, defStyleAttr)

    init {
        // Order matters: roundBg is only assigned once its declaration above has run.
        setBackgroundKeepingPadding(roundBg)
    }

    /**
     * Overridden so a plain color reaches roundBg. ColorStateList.valueOf gives the same color in
     * every state.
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
