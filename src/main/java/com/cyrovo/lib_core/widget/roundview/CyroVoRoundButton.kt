/*
 * Reads the view's XML attributes into a CyroVoRoundDrawable during construction and installs it
 * with setBackgroundKeepingPadding. Every later delegate call goes to that same drawable instance,
 * so the existing background changes in place. The int colour variants wrap the value in
 * ColorStateList.valueOf, which gives one colour for every state. The list variants pass the list
 * through unchanged, null included. Radius calls update the drawable's corner cache, so
 * single-corner calls build on the earlier ones.
 */
package com.cyrovo.lib_core.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Button whose background is a CyroVoRoundDrawable. Every delegate method forwards to it, so shape
 * and stroke change without replacing the background.
 */
open class CyroVoRoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    AppCompatButton(context, attrs, defStyleAttr), CyroVoRoundViewDelegate {

    /**
     * Built from the same attrs and defStyleAttr the AppCompatButton constructor received, with
     * the style resource fixed at 0.
     */
    private var roundBg = CyroVoRoundDrawable.fromAttributeSet(context, attrs, defStyleAttr)

    init {
        setBackgroundKeepingPadding(this, roundBg)
    }

    /**
     * Overrides View.setBackgroundColor so the colour goes into roundBg instead of replacing the
     * background, which keeps the corners and stroke.
     */
    override fun setBackgroundColor(color: Int) {
        roundBg.setBackgroundColor(ColorStateList.valueOf(color))
    }

    override fun setBackgroundColors(colors: ColorStateList?) {
        roundBg.setBackgroundColor(colors)
    }

    /**
     * The drawable keeps the current stroke colours and changes only the width.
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
     * Throws RuntimeException unless the array holds exactly eight values.
     */
    override fun setRoundArraySize( arraySize: FloatArray) {
        roundBg.setRoundArraySize(arraySize)
    }
    /**
     * Throws RuntimeException for an empty array or more than four values.
     */
    override fun setRoundEasyArraySize( arraySize: FloatArray) {
        roundBg.setRoundEasyArraySize(arraySize)
    }
}
