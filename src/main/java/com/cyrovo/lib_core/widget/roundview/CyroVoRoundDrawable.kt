/*
 * Keeps a GradientDrawable background with per-corner radii, a fill colour list, a stroke and
 * optional rounding to half the shorter side. fromAttributeSet reads the CyroVoRoundButton
 * styleable and chooses between per-corner radii, one radius and bounds-based rounding. It then
 * writes the corner cache and the bounds flag itself. The public setters end in GradientDrawable's
 * setColor, setStroke, setCornerRadius or setCornerRadii. The single-corner setters rebuild an
 * eight-value array from the cache, so every radius setter must keep that cache current.
 * onStateChange and isStateful read the stored colour lists, and onBoundsChange overrides the
 * radii while the flag is set.
 */
package com.cyrovo.lib_core.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.cyrovo.lib_core.R

/**
 * Rounded, stroked background shared by the CyroVoRound views. It caches each corner's radius so a
 * single-corner setter can rebuild the full radii array.
 */
class CyroVoRoundDrawable : GradientDrawable() {

    /**
     * When true, onBoundsChange replaces every radius with half the shorter side. The init block
     * sets it to true for a drawable built directly, and fromAttributeSet overwrites it.
     */
    private var radiusAdjustBounds: Boolean = false
    /**
     * Fill colour list read by onStateChange and isStateful.
     */
    private var fillColors: ColorStateList? = null
    /**
     * The stroke width and colour list are stored so setStrokeWidth and setStrokeColor can change
     * one and reuse the other, and so onStateChange can redraw the stroke.
     */
    private var strokeWidth: Int = 0
    private var strokeColors: ColorStateList? = null

    /**
     * Cached x radius of each corner in px. Y values are not kept, so a single-corner setter
     * reapplies every other corner with y equal to x. For example, after setRoundArraySize
     * [10,30,0,0,0,0,0,0], setRoundTopRight(5) draws top-left as 10 by 10.
     */
    private var radiusTopLeft = 0f
    private var radiusTopRight = 0f
    private var radiusBottomLeft = 0f
    private var radiusBottomRight = 0f

    init {
        radiusAdjustBounds = true
    }

    companion object {
        fun fromAttributeSet(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
        ): CyroVoRoundDrawable {
            // Every view reads the CyroVoRoundButton styleable. defStyleAttr lets a theme attribute
            // supply defaults.
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.CyroVoRoundButton,
                defStyleAttr, 0
            )
            // getColorStateList returns null when the attribute is absent.
            val fillColors =
                array.getColorStateList(R.styleable.CyroVoRoundButton_cyrovo_backgroundColor)
            val strokeColors = array.getColorStateList(R.styleable.CyroVoRoundButton_cyrovo_borderColor)
            val strokeWidth = array.getDimensionPixelSize(R.styleable.CyroVoRoundButton_cyrovo_borderWidth, 0)
            val radiusAdjustBounds =
                array.getBoolean(R.styleable.CyroVoRoundButton_cyrovo_isRadiusAdjustBounds, false)
            // Each dimension is rounded to whole pixels before becoming a Float, and an absent
            // attribute reads as 0.
            var radius = array.getDimensionPixelSize(R.styleable.CyroVoRoundButton_cyrovo_radius, 0)
                .toFloat()
            var radiusTopLeft =
                array.getDimensionPixelSize(R.styleable.CyroVoRoundButton_cyrovo_radiusTopLeft, 0)
                    .toFloat()
            var radiusTopRight =
                array.getDimensionPixelSize(R.styleable.CyroVoRoundButton_cyrovo_radiusTopRight, 0)
                    .toFloat()
            var radiusBottomLeft =
                array.getDimensionPixelSize(R.styleable.CyroVoRoundButton_cyrovo_radiusBottomLeft, 0)
                    .toFloat()
            var radiusBottomRight =
                array.getDimensionPixelSize(R.styleable.CyroVoRoundButton_cyrovo_radiusBottomRight, 0)
                    .toFloat()
            // Recycled after the last read; the array must not be used afterwards.
            array.recycle()
            // 只有未配置任何圆角时，才采用 isRadiusAdjustBounds 的配置
            var adjustBounds = false
            // Becomes the cached top-left value: the per-corner top-left, cyrovo_radius, or 0.
            var topLeftRadius = radius
            val drawable = CyroVoRoundDrawable()
            drawable.setBackgroundColor(fillColors)
            drawable.setStrokeWidthAndColor(strokeWidth, strokeColors)
            // Any per-corner radius wins over cyrovo_radius, and corners left unset become 0. For
            // example, radiusTopLeft 8 alone gives [8,8,0,0,0,0,0,0].
            if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
                drawable.setRoundArraySize(
                    floatArrayOf(
                        radiusTopLeft, radiusTopLeft,
                        radiusTopRight, radiusTopRight,
                        radiusBottomRight, radiusBottomRight,
                        radiusBottomLeft, radiusBottomLeft
                    )
                )
                topLeftRadius = radiusTopLeft
            } else {
                // For example, cyrovo_radius 12 with no corner attributes calls
                // setCornerRadius(12) and caches 12 on all four corners.
                drawable.setRoundSize(topLeftRadius)
                if (topLeftRadius > 0f) {
                    radiusTopRight = topLeftRadius
                    radiusBottomLeft = topLeftRadius
                    radiusBottomRight = topLeftRadius
                } else {
                    // isRadiusAdjustBounds is honoured only when neither cyrovo_radius nor any
                    // corner radius is above 0.
                    adjustBounds = radiusAdjustBounds
                    topLeftRadius = radiusTopLeft
                }
            }
            // Replaces the true set by init, so a drawable built from attributes follows its
            // bounds only when the chosen branch allows it.
            drawable.radiusAdjustBounds = adjustBounds
            drawable.radiusTopLeft = topLeftRadius
            drawable.radiusTopRight = radiusTopRight
            drawable.radiusBottomLeft = radiusBottomLeft
            drawable.radiusBottomRight = radiusBottomRight

            return drawable
        }

    }

    //==============================================================================================
    //                                      填充背景
    //==============================================================================================

    fun setBackgroundColor( colors: ColorStateList?){
        // hasNativeStateListAPI returns true, so the list goes straight to
        // GradientDrawable.setColor(ColorStateList). The other branch resolves the current state
        // to one colour, which is transparent when the list is null.
        if (hasNativeStateListAPI()) {
            super.setColor(colors)
        }else{
            fillColors = colors
            super.setColor(colors?.getColorForState(state, Color.TRANSPARENT) ?: Color.TRANSPARENT)
        }
    }

    //==============================================================================================
    //                                      描边
    //==============================================================================================

    fun setStrokeWidthAndColor(  width: Int,colors: ColorStateList?) {
        // Stored before the stroke is applied, so setStrokeWidth, setStrokeColor and onStateChange
        // see the new pair.
        strokeWidth = width
        strokeColors = colors

        if (hasNativeStateListAPI()) {
            super.setStroke(width, colors)
        } else {
            super.setStroke(width, colors?.getColorForState(state, Color.TRANSPARENT) ?: Color.TRANSPARENT)
        }
    }
    fun setStrokeWidth(  width: Int) {
        // Reuses the stored colours.
        setStrokeWidthAndColor(width,strokeColors)
    }

    fun setStrokeColor( colors: ColorStateList?) {
        // Reuses the stored width.
        setStrokeWidthAndColor(strokeWidth,colors)

    }


    //==============================================================================================
    //                                      圆角
    //==============================================================================================
    /**
     * 设置 RoundDrawable 的 topLeftRadius
     */
    fun setRoundTopLeft(topLeftSize: Float) {
        // Rebuilds all eight radii from the cache with only top-left changed; corners never set
        // stay 0. For example, after setRoundSize(10), setRoundTopLeft(0) gives
        // [0,0,10,10,10,10,10,10].
        setRoundArraySize(floatArrayOf(topLeftSize, topLeftSize, radiusTopRight, radiusTopRight,
            radiusBottomRight,  radiusBottomRight,
            radiusBottomLeft, radiusBottomLeft))
    }


    /**
     * 设置 RoundDrawable 的 topRightRadius
     */
    fun setRoundTopRight(topRightSize: Float) {
        setRoundArraySize(floatArrayOf(radiusTopLeft, radiusTopLeft, topRightSize, topRightSize,
            radiusBottomRight, radiusBottomRight,
            radiusBottomLeft,  radiusBottomLeft))
    }

    /**
     * 设置 RoundDrawable 的 bottomRightRadius
     */
    fun setRoundBottomRight(bottomRightSize: Float) {
        setRoundArraySize(floatArrayOf(radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,
            bottomRightSize,  bottomRightSize,
            radiusBottomLeft, radiusBottomLeft))
    }

    /**
     * 设置 RoundDrawable 的 bottomLeftRadius
     */
    fun setRoundBottomLeft(bottomLeftSize: Float) {
        setRoundArraySize(floatArrayOf(radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,
            radiusBottomRight,  radiusBottomRight,
            bottomLeftSize, bottomLeftSize))
    }

    /**
     * 设置四周的圆角
     */
    fun setRoundSize(size:Float) {
        // The cache is filled here so later single-corner setters start from this radius.
        radiusTopLeft = size
        radiusTopRight = size
        radiusBottomRight = size
        radiusBottomLeft = size
        super.setCornerRadius(size)
    }

    /**
     * 设置四周的圆角
     * @param arraySize Length must be 1-4
     * 例如：要配置的arraySize = intArrayOf(20, 40, 60, 80)
     * 则实际绘制的是 intArrayOf(20, 20, 40, 40, 60, 60, 80, 80)
     */
    fun setRoundEasyArraySize( arraySize:FloatArray) {

        // Values are in top-left, top-right, bottom-right, bottom-left order; any length outside 1
        // to 4 throws.
        if (arraySize.isEmpty() || arraySize.size > 4) {
            throw RuntimeException("四周圆角的大小都需要配置，请排查自己的代码，值是否传入正确")
        }
        // Slots for missing corners stay 0, so [20,40] becomes [20,20,40,40,0,0,0,0].
        val realArray = FloatArray(8)
        for (i in arraySize.indices) {
            realArray[i * 2] = arraySize[i]
            realArray[i * 2 + 1] = arraySize[i]
        }
        setRoundArraySize(realArray)
    }
    /**
     * 设置四周的圆角
     *
     * @param arraySize Length must be 8
     * 例如：要配置的arraySize = intArrayOf(20, 40, 60, 80, 100, 120, 140, 160)
     * 则实际绘制的是 intArrayOf(20, 40, 60, 80, 100, 120, 140, 160)
     */
    fun setRoundArraySize( arraySize:FloatArray) {
        // Only lengths other than eight throw, and they throw before any cache or radius changes.
        if (arraySize.size != 8) {
            throw RuntimeException("四周圆角的大小都需要配置，请排查自己的代码，值是否传入正确")
        }

        // Caches the x value (even index) of each corner pair.
        radiusTopLeft = arraySize[0]
        radiusTopRight = arraySize[2]
        radiusBottomRight = arraySize[4]
        radiusBottomLeft = arraySize[6]

        super.setCornerRadii(arraySize)
    }

    //==============================================================================================
    //                                      其他
    //==============================================================================================


    override fun onStateChange(stateSet: IntArray): Boolean {
        // Takes the base result, then resolves each stored list for stateSet and reapplies it as
        // one colour. It reports true whenever a list is stored, even if the colour did not
        // change.
        var newState = super.onStateChange(stateSet)
        if (fillColors != null) {
            var fillColor = fillColors?.getColorForState(stateSet, Color.TRANSPARENT) ?: Color.TRANSPARENT
            setColor(fillColor)
            newState = true
        }
        if (strokeColors != null) {
            var strokeColor = strokeColors?.getColorForState(stateSet,
                Color.TRANSPARENT
            ) ?: Color.TRANSPARENT
            setStroke(strokeWidth, strokeColor)
            newState = true
        }
        return newState
    }

    override fun isStateful(): Boolean {
        // The drawable counts as stateful if either stored list varies by state or the base
        // drawable is stateful, which decides whether state changes reach onStateChange.
        return fillColors?.isStateful ?: false ||
                strokeColors?.isStateful ?: false ||
                super.isStateful()
    }

    override fun onBoundsChange(r: Rect) {
        super.onBoundsChange(r)
        if (radiusAdjustBounds) {
            // For example, 200x80 bounds give 40, and 201x100 gives 50 by integer division. The
            // corner cache is not updated here.
            super.setCornerRadius((r.width().coerceAtMost(r.height()) / 2).toFloat())
        }
    }

    private fun hasNativeStateListAPI(): Boolean {
        return true
    }

}
