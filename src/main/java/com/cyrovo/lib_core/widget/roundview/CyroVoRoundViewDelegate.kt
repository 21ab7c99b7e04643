/*
 * Shared setter contract for the round views, plus a helper that swaps a view's background without
 * losing its padding.
 */
package com.cyrovo.lib_core.widget.roundview

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Setters every CyroVoRound view forwards to its CyroVoRoundDrawable.
 */
interface CyroVoRoundViewDelegate {
    fun setBackgroundColors(colors: ColorStateList?)
    fun setStrokeWidth(width: Int)
    fun setStrokeColor(color: Int)
    fun setStrokeColors(colors: ColorStateList?)
    fun setStrokeWidthAndColor(width: Int, color: Int)
    fun setStrokeWidthAndColors(width: Int, colors: ColorStateList?)
    fun setRoundTopLeft(topLeftSize: Float)
    fun setRoundTopRight(topRightSize: Float)
    fun setRoundBottomRight(bottomRightSize: Float)
    fun setRoundBottomLeft(bottomLeftSize: Float)
    fun setRoundSize(size: Float)
    fun setRoundArraySize(arraySize: FloatArray)
    fun setRoundEasyArraySize(arraySize: FloatArray)
}

/**
 * Sets the background and restores the padding the old background may have replaced.
 */
fun setBackgroundKeepingPadding(view: View, drawable: Drawable?) {
    // The four padding sides are read before the swap and written back after it, so padding from
    // XML survives a background whose drawable carries its own padding.
    val left = view.paddingLeft
    val top = view.paddingTop
    val right = view.paddingRight
    val bottom = view.paddingBottom
    view.background = drawable
    view.setPadding(left, top, right, bottom)
}

/**
 * The plain form and the extension form compile to the same static signature in this file's class,
 * so this one needs another JVM name.
 */
@JvmName("setBackgroundKeepingPaddingOf")
fun View.setBackgroundKeepingPadding(drawable: Drawable?) = setBackgroundKeepingPadding(this, drawable)
