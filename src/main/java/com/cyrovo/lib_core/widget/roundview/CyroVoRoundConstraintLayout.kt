/*
 * Gives a ConstraintLayout a rounded, stroked background. A CyroVoRoundDrawable is built once from
 * the layout's attributes and passed to setBackgroundKeepingPadding in init. Each setter then
 * forwards to that one drawable. Plain colours are wrapped with ColorStateList.valueOf, and lists,
 * including null, pass through as given. Corner calls rely on the drawable's cached radii, so
 * calling setRoundTopLeft after setRoundSize(10) keeps the other three corners at 10.
 */
package com.cyrovo.lib_core.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * <pre>
 * remark: 在系统的 ConstraintLayout 基础上，增加圆角、描边的实现
 * </pre>
 */
open class CyroVoRoundConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CyroVoRoundViewDelegate {

    /**
     * Declared above init so it already holds the drawable when init runs, because Kotlin runs
     * initializers in declaration order.
     */
    private var roundBg = CyroVoRoundDrawable.fromAttributeSet(context, attrs, defStyleAttr)

    init {
        setBackgroundKeepingPadding(this, roundBg)
    }

    /**
     * Replaces View's version, which would swap in a plain colour background and lose the rounded
     * shape.
     */
    override fun setBackgroundColor(color: Int) {
        roundBg.setBackgroundColor(ColorStateList.valueOf(color))
    }

    override fun setBackgroundColors(colors: ColorStateList?) {
        roundBg.setBackgroundColor(colors)
    }

    /**
     * Stroke colours stay as last set; only the width changes.
     */
    override fun setStrokeWidth(width: Int) {
        roundBg.setStrokeWidth(width)
    }


    override fun setStrokeColor( color: Int) {
        roundBg.setStrokeColor(ColorStateList.valueOf(color))
    }
    override fun setStrokeColors( colors: ColorStateList?) {
        roundBg.setStrokeColor(colors)
    }

    override fun setStrokeWidthAndColor( width: Int, color: Int) {
        roundBg.setStrokeWidthAndColor(width,ColorStateList.valueOf(color))
    }
    override fun setStrokeWidthAndColors( width: Int, colors: ColorStateList?) {
        roundBg.setStrokeWidthAndColor(width,colors)
    }

    override fun setRoundTopLeft( topLeftSize: Float) {
        roundBg.setRoundTopLeft(topLeftSize)
    }
    override fun setRoundTopRight( topRightSize: Float) {
        roundBg.setRoundTopRight(topRightSize)
    }
    override fun setRoundBottomRight( bottomRightSize: Float) {
        roundBg.setRoundBottomRight(bottomRightSize)
    }
    override fun setRoundBottomLeft( bottomLeftSize: Float) {
        roundBg.setRoundBottomLeft(bottomLeftSize)
    }
    override fun setRoundSize(size: Float) {
        roundBg.setRoundSize(size)
    }
    /**
     * Needs exactly eight values, as x/y pairs per corner; any other length throws.
     */
    override fun setRoundArraySize( arraySize: FloatArray) {
        roundBg.setRoundArraySize(arraySize)
    }
    /**
     * Takes one to four corner values; an empty or longer array throws.
     */
    override fun setRoundEasyArraySize( arraySize: FloatArray) {
        roundBg.setRoundEasyArraySize(arraySize)
    }
}
