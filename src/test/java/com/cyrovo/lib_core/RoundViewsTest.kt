/*
 * Checks the round views built from cyrovo_ attributes. Each of seven view types gets a
 * CyroVoRoundDrawable background with the radius, stroke width, stroke colour and fill from its
 * attributes. Per-corner radii override the uniform radius, and cyrovo_isRadiusAdjustBounds gives
 * half-height corners only when no radius is set.
 */
package com.cyrovo.lib_core

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundButton
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundConstraintLayout
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundDrawable
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundFrameLayout
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundRelativeLayout
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCore::class)
class RoundViewsTest {
    /**
     * The application context, used to build every view.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds an AttributeSet from pairs of attribute id and string value.
     */
    private fun attrs(vararg pairs: Pair<Int, String>): AttributeSet =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * Reads the stroke width and the default stroke colour from GradientDrawable's internal state
     * by reflection; the colour is null when no stroke colours are set.
     */
    private fun stroke(d: GradientDrawable): Pair<Int, Int?> {
        val state = ReflectionHelpers.getField<Any>(d, "mGradientState")
        return ReflectionHelpers.getField<Int>(state, "mStrokeWidth") to
            ReflectionHelpers.getField<android.content.res.ColorStateList?>(state, "mStrokeColors")?.defaultColor
    }

    @Test
    fun everyRoundViewDrawsItsRadiusStrokeAndFillFromItsAttrs() {
        val set = attrs(R.attr.cyrovo_radius to "12px", R.attr.cyrovo_borderWidth to "3px",
            R.attr.cyrovo_borderColor to "#ff0000", R.attr.cyrovo_backgroundColor to "#00ff00")
        // Seven view factories, each built with the same attributes.
        val views = listOf<(Context, AttributeSet) -> View>({ c, a -> CyroVoRoundButton(c, a) }, { c, a -> CyroVoRoundConstraintLayout(c, a) },
            { c, a -> CyroVoRoundFrameLayout(c, a) }, { c, a -> CyroVoRoundLinearLayout(c, a) }, { c, a -> CyroVoRoundRelativeLayout(c, a) },
            { c, a -> CyroVoRoundTextView(c, a) }, { c, a -> CyroVoRoundView(c, a) })
        for (make in views) {
            val bg = make(context, set).background as CyroVoRoundDrawable
            // 12px gives a corner radius of 12, a 3 px red stroke and a green fill.
            assertEquals(12f, bg.cornerRadius)
            assertEquals(3 to Color.RED, stroke(bg))
            assertEquals(Color.GREEN, bg.color!!.defaultColor)
        }
    }

    @Test
    fun cornerRadiiWinOverTheRadiusAndAdjustBoundsMakesAPillOnlyWithoutRadii() {
        val corners = CyroVoRoundTextView(context, attrs(R.attr.cyrovo_radius to "12px", R.attr.cyrovo_radiusTopLeft to "8px"))
        val bg = corners.background as CyroVoRoundDrawable
        // The radii are four (x, y) pairs: top-left, top-right, bottom-right, bottom-left. Setting
        // only the top-left corner zeroes the other corners rather than applying the uniform 12.
        assertArrayEquals(floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 0f, 0f), bg.cornerRadii, 0f)
        corners.setRoundBottomRight(4f)
        // setRoundBottomRight fills the third pair and keeps the top-left value.
        assertArrayEquals(floatArrayOf(8f, 8f, 0f, 0f, 4f, 4f, 0f, 0f), bg.cornerRadii, 0f)

        val pill = CyroVoRoundView(context, attrs(R.attr.cyrovo_isRadiusAdjustBounds to "true")).background as GradientDrawable
        pill.bounds = Rect(0, 0, 200, 81)
        // Half the bounds height, rounded down: 81 gives 40, not 40.5.
        assertEquals(40f, pill.cornerRadius)
        val fixed = CyroVoRoundView(context, attrs(R.attr.cyrovo_isRadiusAdjustBounds to "true", R.attr.cyrovo_radius to "6px")).background as GradientDrawable
        fixed.bounds = Rect(0, 0, 200, 81)
        // With an explicit radius the bounds are ignored and the corners stay 6.
        assertEquals(6f, fixed.cornerRadius)
    }
}
