/*
 * Builds a popup confirmation dialog from a fixed layout with a title, content text and two
 * buttons. Callers set the texts, colours and mode through properties. Each property setter stores
 * its value and at once calls a matching dealWith method that pushes it onto the views. The views
 * must therefore already be bound, which every constructor does right after inflating the layout.
 * In ASK mode both buttons show and the right one reports a right click; in SINGLE mode the left
 * button is gone and the right one reports a confirm click. Clicks are filtered for rapid repeats,
 * may dismiss the popup, and are then passed to the listener.
 */
package com.cyrovo.lib_core.dialog.confirm

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.listener.SimpleConfirmClickListener
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView
import razerdp.basepopup.BasePopupWindow

/**
 * Description: 确认弹窗
 */
class SimpleConfirmDialog : BasePopupWindow, View.OnClickListener {

    /**
     * ASK shows both buttons; SINGLE hides the left one and makes the right one a confirm button.
     */
    enum class DialogType {
        ASK,
        SINGLE
    }

    /**
     * Inflates the layout, binds the views and wires both buttons to onClick; the property setters
     * touch these views, so they work only after this body has run.
     */
    constructor(context: Context) : super(context) {

        setContentView(R.layout.dialog_simple_confirm)

        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        rtvLeft = findViewById(R.id.rtv_left)
        rtvRight = findViewById(R.id.rtv_right)
        llContent = findViewById(R.id.ll_content)

        rtvLeft.setOnClickListener(this)
        rtvRight.setOnClickListener(this)

        // Overrides the false defaults so both buttons close the popup unless a caller turns this
        // off.
        leftBtnClickClose = true
        rightBtnClickClose = true

    }

    /**
     * Same setup as the Context constructor, for a popup built from a Dialog.
     */
    constructor(dialog: Dialog) : super(dialog) {

        setContentView(R.layout.dialog_simple_confirm)

        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        rtvLeft = findViewById(R.id.rtv_left)
        rtvRight = findViewById(R.id.rtv_right)
        llContent = findViewById(R.id.ll_content)

        rtvLeft.setOnClickListener(this)
        rtvRight.setOnClickListener(this)

        leftBtnClickClose = true
        rightBtnClickClose = true

    }

    /**
     * Same setup as the Context constructor, for a popup built from a Fragment.
     */
    constructor(fragment: Fragment) : super(fragment) {

        setContentView(R.layout.dialog_simple_confirm)

        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        rtvLeft = findViewById(R.id.rtv_left)
        rtvRight = findViewById(R.id.rtv_right)
        llContent = findViewById(R.id.ll_content)

        rtvLeft.setOnClickListener(this)
        rtvRight.setOnClickListener(this)

        leftBtnClickClose = true
        rightBtnClickClose = true

    }

    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvContent: AppCompatTextView
    private lateinit var rtvLeft: CyroVoRoundTextView
    private lateinit var rtvRight: AppCompatTextView
    private lateinit var llContent: CyroVoRoundLinearLayout

    var leftBtnClickClose: Boolean = false // 点击左按钮弹窗会不会关闭
    var rightBtnClickClose: Boolean = false // 点击右按钮弹窗会不会关闭
    /**
     * The initial value runs no setter, so the left button is not changed until a mode is
     * assigned.
     */
    var type: DialogType = DialogType.ASK
        set(value) {
            field = value
            dealWithDialogType()
        }

    /**
     * A resource id wins over title: with both set the resource text shows, and setting it back to
     * null lets title apply.
     */
    var titleResId: Int? = null // 标题文本资源
        set(value) {
            field = value
            dealWithTitleText()
        }
    var title: CharSequence? = null // 标题文本
        set(value) {
            field = value
            dealWithTitleText()
        }
    /**
     * Colour resource id resolved through ContextCompat; it wins over titleColorInt when both are
     * set.
     */
    var titleColor: Int? = null // 标题文本颜色
        set(value) {
            field = value
            dealWithTitleColor()
        }
    /**
     * Already resolved ARGB colour, used only while titleColor is null.
     */
    var titleColorInt: Int? = null // 标题文本颜色 Int
        set(value) {
            field = value
            dealWithTitleColor()
        }

    /**
     * Setting content also decides the title's visibility and, without a title, restyles the
     * content, so assign it after any title.
     */
    var contentResId: Int? = null // 内容文本资源
        set(value) {
            field = value
            dealWithContentText()
        }
    var content: CharSequence? = null // 内容文本
        set(value) {
            field = value
            dealWithContentText()
        }
    /**
     * A colour set before content can be overwritten by the fixed colour applied when there is no
     * title; assign it after content to keep it.
     */
    var contentColor: Int? = null // 内容文本颜色
        set(value) {
            field = value
            dealWithContentColor()
        }
    var contentColorInt: Int? = null // 内容文本颜色 Int
        set(value) {
            field = value
            dealWithContentColor()
        }

    var leftTextResId: Int? = null // 左按钮文本资源
        set(value) {
            field = value
            dealWithLeftText()
        }
    var leftText: CharSequence? = null // 左按钮文本
        set(value) {
            field = value
            dealWithLeftText()
        }
    var leftColor: Int? = null // 左按钮文本颜色
        set(value) {
            field = value
            dealWithLeftColor()
        }
    var leftColorInt: Int? = null // 左按钮文本颜色 Int
        set(value) {
            field = value
            dealWithLeftColor()
        }

    /**
     * The rightText and confirm properties all write to the same right button, so whichever is
     * assigned last is what shows.
     */
    var rightTextResId: Int? = null // 右按钮文本资源
        set(value) {
            field = value
            dealWithRightText()
        }
    var rightText: CharSequence? = null // 右按钮文本
        set(value) {
            field = value
            dealWithRightText()
        }
    var rightColor: Int? = null // 右按钮文本颜色
        set(value) {
            field = value
            dealWithRightColor()
        }
    var rightColorInt: Int? = null // 右按钮文本颜色 Int
        set(value) {
            field = value
            dealWithRightColor()
        }

    var confirmTextResId: Int? = null // 确认按钮文本资源
        set(value) {
            field = value
            dealWithConfirmText()
        }
    var confirmText: CharSequence? = null // 确认按钮文本
        set(value) {
            field = value
            dealWithConfirmText()
        }
    var confirmColor: Int? = null // 确认按钮文本颜色
        set(value) {
            field = value
            dealWithConfirmColor()
        }
    var confirmColorInt: Int? = null // 确认按钮文本颜色 Int
        set(value) {
            field = value
            dealWithConfirmColor()
        }

    /**
     * Receives button clicks after any dismiss; while null, a click can only close the popup.
     */
    var listener: SimpleConfirmClickListener? = null

    /**
     * Only the left button changes: ASK makes it visible, SINGLE removes it from the layout.
     */
    private fun dealWithDialogType() {
        if (type == DialogType.ASK) {
            rtvLeft.visible()
        }
        else if (type == DialogType.SINGLE) {
            rtvLeft.gone()
        }
    }

    /**
     * A null or empty value leaves the current view text in place rather than clearing it, and the
     * title is only ever made visible here, never hidden.
     */
    private fun dealWithTitleText() {
        if (titleResId != null) {
            tvTitle.setText(titleResId!!)
        }
        else if (!title.isNullOrEmpty()) {
            tvTitle.text = title
        }
        if (titleResId != null || !title.isNullOrEmpty()) tvTitle.visible()
    }

    private fun dealWithTitleColor() {
        if (titleColor != null) {
            tvTitle.setTextColor(ContextCompat.getColor(context, titleColor!!))
        }
        else if (titleColorInt != null) {
            tvTitle.setTextColor(titleColorInt!!)
        }
    }

    /**
     * As with the title, an empty value leaves the existing text in place.
     */
    private fun dealWithContentText() {
        if (contentResId != null) {
            tvContent.setText(contentResId!!)
        }
        else if (!content.isNullOrEmpty()) {
            tvContent.text = content
        }

        // 如果没有标题
        if (titleResId == null && title.isNullOrEmpty()) {
            tvTitle.gone()
            // 这里比较特殊
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context, 16F))
            tvContent.setTextColor(Color.parseColor("#333333"))
        }
        else {
            tvTitle.visible()
        }
    }

    private fun dealWithContentColor() {
        if (contentColor != null) {
            tvContent.setTextColor(ContextCompat.getColor(context, contentColor!!))
        }
        else if (contentColorInt != null) {
            tvContent.setTextColor(contentColorInt!!)
        }
    }

    /**
     * A resource id wins over leftText, and a null or empty value does not clear the text.
     */
    private fun dealWithLeftText() {
        if (leftTextResId != null) {
            rtvLeft.setText(leftTextResId!!)
        }
        else if (!leftText.isNullOrEmpty()) {
            rtvLeft.text = leftText
        }
    }
    private fun dealWithLeftColor() {
        if (leftColor != null) {
            rtvLeft.setTextColor(ContextCompat.getColor(context, leftColor!!))
        }
        else if (leftColorInt != null) {
            rtvLeft.setTextColor(leftColorInt!!)
        }
    }

    /**
     * This writes to the same view as dealWithConfirmText, so the two overwrite each other.
     */
    private fun dealWithRightText() {
        if (rightTextResId != null) {
            rtvRight.setText(rightTextResId!!)
        }
        else if (!rightText.isNullOrEmpty()) {
            rtvRight.text = rightText
        }
    }
    private fun dealWithRightColor() {
        if (rightColor != null) {
            rtvRight.setTextColor(ContextCompat.getColor(context, rightColor!!))
        }
        else if (rightColorInt != null) {
            rtvRight.setTextColor(rightColorInt!!)
        }
    }

    private fun dealWithConfirmText() {
        if (confirmTextResId != null) {
            rtvRight.setText(confirmTextResId!!)
        }
        else if (!confirmText.isNullOrEmpty()) {
            rtvRight.text = confirmText
        }
    }
    private fun dealWithConfirmColor() {
        if (confirmColor != null) {
            rtvRight.setTextColor(ContextCompat.getColor(context, confirmColor!!))
        }
        else if (confirmColorInt != null) {
            rtvRight.setTextColor(confirmColorInt!!)
        }
    }

    /**
     * Converts sp to px with the display metrics, so the user's font scale is included.
     */
    private fun getTextSize(context: Context, size: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.resources.displayMetrics)
    }

    override fun onClick(v: View) {

        // When the shared check reports the click as invalid, this returns with no dismiss and no
        // callback.
        if (DoubleClickUtil.instance.isInvalidClick()) {
            return
        }

        val id = v.id

        when(id) {
            R.id.rtv_left -> {
                // Dismiss runs before the callback, so the listener is called with the popup
                // already closing; with leftBtnClickClose false the popup stays open.
                if (leftBtnClickClose) {
                    dismiss()
                }
                listener?.onLeftBtnClick(v)
            }

            R.id.rtv_right -> {
                if (rightBtnClickClose) {
                    dismiss()
                }
                // The same right button reports a different callback by mode: ASK calls
                // onRightBtnClick, SINGLE calls onConfirmBtnClick.
                when(type) {
                    DialogType.ASK -> {
                        listener?.onRightBtnClick(v)
                    }
                    DialogType.SINGLE -> {
                        listener?.onConfirmBtnClick(v)
                    }
                }
            }
        }

    }

}
