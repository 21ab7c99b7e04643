package com.cyrovo.lib_core.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * 0 removes the left drawable; the other three are kept.
 */
fun TextView.setDrawableLeft(@DrawableRes resId: Int) {
    val d = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(if (resId == 0) null else ContextCompat.getDrawable(context, resId), d[1], d[2], d[3])
}

/**
 * 0 removes the right drawable; the other three are kept.
 */
fun TextView.setDrawableRight(@DrawableRes resId: Int) {
    val d = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], if (resId == 0) null else ContextCompat.getDrawable(context, resId), d[3])
}

/**
 * Removes the tooltip a tab shows on long press.
 */
fun TabLayout.Tab.hideLongClickTipText() {
    TooltipCompat.setTooltipText(view, null)
    view.setOnLongClickListener { true }
}

fun widthAndHeight(view: View, width: Int, height: Int) {
    val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
    params.width = width
    params.height = height
    view.layoutParams = params
}

/**
 * Transparent status bar; [view] (a 0-height placeholder at the top) takes the status bar height.
 */
fun setImmersionBar(activity: Activity, view: View) {
    ImmersionBar.with(activity).statusBarView(view).init()
}

@JvmName("setActivityImmersionBar")
fun Activity.setImmersionBar(view: View) = setImmersionBar(this, view)

fun Fragment.setImmersionBar(view: View) {
    ImmersionBar.with(this).statusBarView(view).init()
}

fun showToast(msg: String?) = msg.showToast()

fun showToast(@StringRes resId: Int) = resId.showToast()

fun dp2px(value: Float): Int = value.dp2px()

fun sp2px(value: Float): Int = value.sp2px()

fun safe(value: String?, default: String = ""): String = value.safe(default)
