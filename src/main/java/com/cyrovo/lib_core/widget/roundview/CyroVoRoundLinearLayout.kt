/*
 * Adds rounded corners and a stroke to a LinearLayout by building one CyroVoRoundDrawable from the
 * view's attributes and installing it in init through setBackgroundKeepingPadding. Each delegate
 * method forwards to that drawable and holds no state of its own. Colour ints are wrapped with
 * ColorStateList.valueOf, and colour lists pass through as given. Radius changes go through the
 * drawable's cached corners, so changing one corner keeps the other three.
 */
package com.cyrovo.lib_core.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * <pre>
 * remark: 在系统的 LinearLayout 基础上，增加圆角、描边的实现
 * </pre>
 */
open class CyroVoRoundLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CyroVoRoundViewDelegate {

    /**
     * Set in its initializer ahead of init, so it is never read before it is assigned.
     */
    private var roundBg = CyroVoRoundDrawable.fromAttributeSet(context, attrs, defStyleAttr)

    init {
        setBackgroundKeepingPadding(this, roundBg)
    }

    /**
     * Overridden so View's default, which swaps in a plain colour background, does not discard the
     * corners and stroke.
     */
    override fun setBackgroundColor(color: Int) {
        roundBg.setBackgroundColor(ColorStateList.valueOf(color))
    }

    override fun setBackgroundColors(colors: ColorStateList?) {
        roundBg.setBackgroundColor(colors)
    }

    /**
     * Keeps the stroke colours already on the drawable.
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
        roundBg.setStrokeWidthAndColor(width, ColorStateList.valueOf(color))
    }
    override fun setStrokeWidthAndColors( width: Int, colors: ColorStateList?) {
        roundBg.setStrokeWidthAndColor(width, colors)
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
     * The drawable rejects any length other than eight by throwing.
     */
    override fun setRoundArraySize( arraySize: FloatArray) {
        roundBg.setRoundArraySize(arraySize)
    }
    /**
     * The drawable accepts one to four values and throws otherwise.
     */
    override fun setRoundEasyArraySize( arraySize: FloatArray) {
        roundBg.setRoundEasyArraySize(arraySize)
    }
}
