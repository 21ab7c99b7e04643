/*
 * Shows an image clipped to 4dp rounded corners on all four sides and center-cropped, both applied
 * once at construction through a Material shape appearance model.
 */
package com.jalnotra.loveplatform.widgets.nineimage

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.cyrovo.lib_core.ext.dp2px

open class Corner4ImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {
    init {
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, dp2px(4f).toFloat())
            .build()
        setShapeAppearanceModel(shapeAppearanceModel)
        // Set in init, after the superclass constructor has read XML attributes, so this shape and
        // center crop replace any shape appearance or scaleType given in the layout.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
