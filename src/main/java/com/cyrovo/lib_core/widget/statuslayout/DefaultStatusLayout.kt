/*
 * Vertical, centred status view that inflates its own children and sets its image and tip text
 * from XML attributes or from the setters. StatusLayoutManager builds its default empty, error and
 * disconnect views from it.
 */
package com.cyrovo.lib_core.widget.statuslayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrovo.lib_core.R

/**
 * Image + tip text + retry button (view_status_layout), used for the empty and error states.
 */
class DefaultStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivImage: ImageView?
    private val tvText: TextView?
    val refreshView: View?

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_status_layout, this, true)
        ivImage = findViewById(R.id.iv_status_image)
        tvText = findViewById(R.id.tv_status_text)
        // Public so StatusLayoutManager can wire retry clicks and tint the button; it is null if
        // the layout lacks it, and the setter then skips it.
        refreshView = findViewById(R.id.rtv_refresh)
        val array = context.obtainStyledAttributes(attrs, R.styleable.CyroVoStatusLayout, defStyleAttr, 0)
        setImage(array.getResourceId(R.styleable.CyroVoStatusLayout_cyrovo_imageSrc, 0))
        // A missing tip text leaves the layout's own text.
        array.getString(R.styleable.CyroVoStatusLayout_cyrovo_tipText)?.let { setText(it) }
        array.recycle()
    }

    /**
     * 0 keeps the current image.
     */
    fun setImage(resId: Int) {
        if (resId != 0) ivImage?.setImageResource(resId)
    }

    fun setText(text: CharSequence?) {
        tvText?.text = text
    }

    fun setTextColor(color: Int) {
        tvText?.setTextColor(color)
    }

    fun setRefreshVisible(visible: Boolean) {
        // GONE rather than invisible, so the image and text close up.
        refreshView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
