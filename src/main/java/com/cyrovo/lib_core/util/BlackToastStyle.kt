/*
 * Builds the toast view as a TextView sized in sp, with padding and corner radius converted from
 * dp by multiplying with the display density. Example: density 3 gives 72 px left and right
 * padding, 36 px top and bottom, and a 30 px radius.
 */
package com.cyrovo.lib_core.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.config.IToastStyle

/**
 * White text on a rounded, translucent black background, in the centre of the screen.
 */
class BlackToastStyle : IToastStyle<TextView> {
    override fun createView(context: Context): TextView {
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            setPadding((24 * density).toInt(), (12 * density).toInt(), (24 * density).toInt(), (12 * density).toInt())
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#B3000000"))
                cornerRadius = 10 * density
            }
        }
    }

    override fun getGravity(): Int = Gravity.CENTER
}
