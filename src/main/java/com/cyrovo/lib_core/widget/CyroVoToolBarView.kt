/*
 * Title bar view that inflates its own layout, looks up a back image, title, right text, right
 * image and bottom line, and applies any matching XML attributes to them. Every setter returns the
 * view for chaining and silently skips a child the layout lacks. Clicks on the four main children
 * all go to one OnToolBarClickListener, together with a ViewType telling which child was hit.
 */
package com.cyrovo.lib_core.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.listener.OnToolBarClickListener
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundRelativeLayout

/**
 * Common title bar (view_toolbar): back image, centre title, right text and right image.
 */
class CyroVoToolBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CyroVoRoundRelativeLayout(context, attrs, defStyleAttr) {

    enum class ToolBarBg { WHITE, BLACK12111F, BLACK171721 }

    enum class ViewType { LEFT_IMAGE, CENTER_TEXT, RIGHT_TEXT, RIGHT_IMAGE }

    /**
     * Nullable because the lookups in init may find nothing; every later use goes through ?.
     */
    private val imgLeft: ImageView?
    private val tvTitle: TextView?
    private val tvRight: TextView?
    private val imgRight: ImageView?
    private val bottomLine: View?
    private var toolBarClickListener: OnToolBarClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_toolbar, this, true)
        imgLeft = findViewById(R.id.img_left)
        tvTitle = findViewById(R.id.tv_title)
        tvRight = findViewById(R.id.tv_right)
        imgRight = findViewById(R.id.img_right)
        bottomLine = findViewById(R.id.bottom_line)
        val array = context.obtainStyledAttributes(attrs, R.styleable.CyroVoToolbarView, defStyleAttr, 0)
        // Absent attributes return null or 0 here, so the layout's own title and images stay in
        // place.
        array.getString(R.styleable.CyroVoToolbarView_cyrovo_centerText)?.let { tvTitle?.text = it }
        // hasValue guards the color reads; without it the default 0 would set a fully transparent
        // text color.
        if (array.hasValue(R.styleable.CyroVoToolbarView_cyrovo_centerTextColor)) {
            tvTitle?.setTextColor(array.getColor(R.styleable.CyroVoToolbarView_cyrovo_centerTextColor, 0))
        }
        if (array.hasValue(R.styleable.CyroVoToolbarView_cyrovo_centerTextSize)) {
            // getDimension already returns pixels, so the size is applied in px to avoid scaling
            // it a second time.
            tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CyroVoToolbarView_cyrovo_centerTextSize, 0f))
        }
        array.getResourceId(R.styleable.CyroVoToolbarView_cyrovo_leftImageView, 0).let {
            if (it != 0) imgLeft?.setImageResource(it)
        }
        array.getResourceId(R.styleable.CyroVoToolbarView_cyrovo_rightImageView, 0).let {
            // Goes through setRightImage, which also makes the right image visible.
            if (it != 0) setRightImage(it)
        }
        array.getString(R.styleable.CyroVoToolbarView_cyrovo_rightText)?.let { setRightText(it) }
        if (array.hasValue(R.styleable.CyroVoToolbarView_cyrovo_rightTextColor)) {
            setRightTextColorInt(array.getColor(R.styleable.CyroVoToolbarView_cyrovo_rightTextColor, 0))
        }
        if (array.hasValue(R.styleable.CyroVoToolbarView_cyrovo_rightTextSize)) {
            tvRight?.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CyroVoToolbarView_cyrovo_rightTextSize, 0f))
        }
        // The bottom line stays hidden unless the attribute is true.
        showBottomLine(array.getBoolean(R.styleable.CyroVoToolbarView_cyrovo_showBottomLine, false))
        array.recycle()
        // android:background was replaced by the round background; its color moves into it
        val bgArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background))
        // getColorStateList throws when the background is not a color, for example a drawable, and
        // returns null when it is unset. Both cases keep the round view's own background.
        runCatching { bgArray.getColorStateList(0) }.getOrNull()?.let { setBackgroundColors(it) }
        bgArray.recycle()
        // Listeners are attached once here. Each one reads toolBarClickListener at click time, so
        // setting or clearing it later needs no rewiring.
        for (type in ViewType.values()) {
            getView(type)?.setOnClickListener { toolBarClickListener?.onClickToolBarView(it, type) }
        }
    }

    private fun getView(type: ViewType?): View? = when (type) {
        ViewType.LEFT_IMAGE -> imgLeft
        ViewType.CENTER_TEXT -> tvTitle
        ViewType.RIGHT_TEXT -> tvRight
        ViewType.RIGHT_IMAGE -> imgRight
        null -> null
    }

    fun setToolBarClickListener(listener: OnToolBarClickListener?): CyroVoToolBarView {
        toolBarClickListener = listener
        return this
    }

    fun setCenterText(text: String?): CyroVoToolBarView {
        tvTitle?.text = text
        return this
    }

    fun setCenterText(resId: Int): CyroVoToolBarView {
        tvTitle?.setText(resId)
        return this
    }

    /**
     * Takes a color resource id; the Int variant takes an already resolved color.
     */
    fun setCenterTextColor(colorRes: Int): CyroVoToolBarView = setCenterTextColorInt(ContextCompat.getColor(context, colorRes))

    fun setCenterTextColorInt(color: Int): CyroVoToolBarView {
        tvTitle?.setTextColor(color)
        return this
    }

    fun setRightImageScaleType(scaleType: ImageView.ScaleType): CyroVoToolBarView {
        imgRight?.scaleType = scaleType
        return this
    }

    /**
     * Showing any image, even a null bitmap, makes the right image visible.
     */
    fun setRightImage(bm: Bitmap?): CyroVoToolBarView {
        imgRight?.setImageBitmap(bm)
        imgRight?.visibility = View.VISIBLE
        return this
    }

    fun setRightImage(resId: Int): CyroVoToolBarView {
        imgRight?.setImageResource(resId)
        imgRight?.visibility = View.VISIBLE
        return this
    }

    fun setRightText(resId: Int): CyroVoToolBarView = setRightText(context.getString(resId))

    fun setRightText(text: String?): CyroVoToolBarView {
        tvRight?.text = text
        tvRight?.visibility = View.VISIBLE
        return this
    }

    fun setRightTextColor(colorRes: Int): CyroVoToolBarView = setRightTextColorInt(ContextCompat.getColor(context, colorRes))

    fun setRightTextColorInt(color: Int): CyroVoToolBarView {
        tvRight?.setTextColor(color)
        return this
    }

    fun showBottomLine(isVisible: Boolean): CyroVoToolBarView {
        bottomLine?.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Null entries are skipped through getView. GONE also gives up the space the child took.
     */
    fun setToolBarViewVisible(isVisible: Boolean, vararg events: ViewType?): CyroVoToolBarView {
        for (event in events) {
            getView(event)?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        return this
    }
}
