/*
 * Wraps a FrameLayout so its background is a CyroVoRoundDrawable built from the layout's XML
 * attributes. The init block installs that drawable with setBackgroundKeepingPadding. Every
 * colour, stroke and radius call afterwards is passed to the same instance, so the shape updates
 * without a new background being set. Int colours become single-colour lists through
 * ColorStateList.valueOf, and list arguments, null included, go through unchanged. Single-corner
 * setters combine the new value with the radii the drawable already caches.
 */
package com.cyrovo.lib_core.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * <pre>
 * remark: 在系统的 FrameLayout 基础上，增加圆角、描边的实现
 * </pre>
 */
open class CyroVoRoundFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CyroVoRoundViewDelegate {

    /**
     * Declared before init, which installs it, since initializers run top to bottom. Attributes
     * come from the CyroVoRoundButton styleable.
     */
    private var roundBg = CyroVoRoundDrawable.fromAttributeSet(context, attrs, defStyleAttr)

    init {
        setBackgroundKeepingPadding(this, roundBg)
    }

    /**
     * Overrides View.setBackgroundColor so the colour lands in the rounded drawable instead of
     * replacing it.
     */
    override fun setBackgroundColor(color: Int) {
        roundBg.setBackgroundColor(ColorStateList.valueOf(color))
    }

    override fun setBackgroundColors(colors: ColorStateList?) {
        roundBg.setBackgroundColor(colors)
    }

    /**
     * The width changes while the stroke colours already set are kept.
     */
    override fun setStrokeWidth(width: Int) {
        roundBg.setStrokeWidth(width)
    }


    /**
     * ColorStateList.valueOf gives the same colour in every state, so the stroke no longer varies
     * with pressed or other states.
     */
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
     * Any length other than eight makes the drawable throw RuntimeException.
     */
    override fun setRoundArraySize( arraySize: FloatArray) {
        roundBg.setRoundArraySize(arraySize)
    }
    /**
     * An empty array or more than four entries makes the drawable throw RuntimeException.
     */
    override fun setRoundEasyArraySize( arraySize: FloatArray) {
        roundBg.setRoundEasyArraySize(arraySize)
    }
}
