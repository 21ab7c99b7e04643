/*
 * Renders an AppCompatTextView over a rounded background drawable made from its XML attributes.
 * The drawable is created once and set as the background in init. After that, every
 * CyroVoRoundViewDelegate call, including the overridden setBackgroundColor, only changes that
 * drawable, so the shown setters never swap the background object.
 */
package com.cyrovo.lib_core.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView with a rounded background; all CyroVoRoundViewDelegate setters forward to the single
 * roundBg drawable.
 */
open class CyroVoRoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), CyroVoRoundViewDelegate {

    /**
     * Built from the text view's attrs and defStyleAttr; it is assigned after the superclass
     * constructor, so these overrides rely on being called once construction has finished.
     */
    private val roundBg: CyroVoRoundDrawable = CyroVoRoundDrawable.fromAttributeSet(context, attrs, defStyleAttr)

    init {
        setBackgroundKeepingPadding(roundBg)
    }

    /**
     * Replaces View's behaviour: ColorStateList.valueOf wraps the color so the same color applies
     * in every state.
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

    /**
     * Int variant of the combined setter; for example, setStrokeWidthAndColor(2, red) sends width
     * 2 and a one-entry red state list to roundBg in a single call.
     */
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
