/*
 * Shows a bottom popup with one wheel of text built from a generic list, and lets the user confirm
 * one item or cancel. setList stores the list and the starting choice; setCallback with an OnEvent
 * listener then loads the wheel and moves it to that choice, while resetList does both steps at
 * once. Scrolling the wheel keeps resultPosition and resultValue current and reports the value to
 * an optional OnSelected listener. The right button passes resultValue to OnEvent, and every
 * dismissal reaches OnEvent.onDismiss when a listener is set.
 */
package com.cyrovo.lib_core.dialog.wheel

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import com.cyrovo.lib_core.dialog.wheel.inner.SingleWheelCallback
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout
import com.kevin.wheel.WheelView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SingleWheelDialog<T>(context: Context) : BasePopupWindow(context), View.OnClickListener {
    var resultPosition = 0
    var resultValue: T? = null

    //控件&布局
    private val wheelView: WheelView
    private val tvLeft: AppCompatTextView
    private val tvCenter: AppCompatTextView
    private val tvRight: AppCompatTextView
    private val llContent: CyroVoRoundLinearLayout

    private var list: List<T>? = null
    private var callback: SingleWheelCallback.OnEvent<T>? = null//参数回调接口
    private var callbackOnSelected: SingleWheelCallback.OnSelected<T>? = null//选中参数回调接口

    init {
        setContentView(R.layout.popup_single_wheel)
        wheelView = findViewById(R.id.wheelView)
        tvLeft = findViewById(R.id.tv_left)
        tvCenter = findViewById(R.id.tv_center)
        tvRight = findViewById(R.id.tv_right)
        llContent = findViewById(R.id.ll_content)

        wheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                // position indexes list directly, so wheel items must line up with list entries,
                // which holds only when every item is one of the types rebuildData converts.
                if (!list.isNullOrEmpty()) {
                    this@SingleWheelDialog.resultValue = list!![position]
                    this@SingleWheelDialog.resultPosition = position
                    callbackOnSelected?.selectedListener(this@SingleWheelDialog.resultValue!!)
                }
            }
        })

        tvLeft.setTextColor(ContextCompat.getColor(context, CyroVoCoreConfig.defaultThemeColor))
        tvRight.setTextColor(ContextCompat.getColor(context, CyroVoCoreConfig.defaultThemeColor))
        tvLeft.setOnClickListener(this)
        tvRight.setOnClickListener(this)

        // This runs on any dismissal, so a confirm reaches the listener as confirmEvent followed
        // by onDismiss, and a cancel reaches it as onDismiss alone.
        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                callback?.onDismiss()
            }
        })
    }

    override fun onCreateShowAnimation(): Animation =
        AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()

    override fun onCreateDismissAnimation(): Animation =
        AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()

    /**
     * 设置主标题
     *
     * @param title 标题
     */
    fun setTitle(title: String?) {
        tvCenter.text = title.safe()
    }

    /**
     * 初始化选中项的总实体信息
     *
     * @param position 选中项下标
     */
    fun initPosition(position: Int) {
        // Updates only the stored choice and leaves the wheel where it is. position must be a
        // valid index of a set list; with no list, resultValue becomes null.
        this.resultPosition = position
        this.resultValue = list?.get(position)
    }

    /**
     * 设置选中项
     *
     * @param position 选中项下标
     */
    fun setPosition(position: Int) {
        initPosition(position)
        wheelView.setSelectedItemPosition(position, false)
    }

    /**
     * 设置集合数据并赋值
     *
     * @param list 集合
     */
    fun setList(list: List<T>) {
        setList(list, 0)
    }

    /**
     * 设置集合数据并赋值
     *
     * @param list     集合
     * @param position 选中项下标
     */
    fun setList(list: List<T>, position: Int) {
        this.resultPosition = position
        // Leaves the wheel untouched, and the items appear only once setCallback(OnEvent) runs.
        // list[position] fails on an empty list, even for the default 0.
        this.resultValue = list[position]
        this.list = list
    }

    /**
     * 重置集合数据（默认选中第一条）
     *
     * @param list 重置过后的集合
     */
    fun resetList(list: List<T>) {
        resetList(list, 0)
    }

    /**
     * 重置集合数据
     *
     * @param list     重置过后的集合
     * @param position 选中项下标
     */
    fun resetList(list: List<T>, position: Int) {
        this.resultPosition = position
        this.resultValue = list[position]
        this.list = list
        // Unlike setList, this loads the wheel right away and selects position on it.
        wheelView.setDataItems(rebuildData(list))
        wheelView.setSelectedItemPosition(position, false)
    }

    /**
     * 设置回调（点击确认回调）
     *
     * @param callback 回调接口
     */
    fun setCallback(callback: SingleWheelCallback.OnEvent<T>?) {
        this.callback = callback
        // Only this overload fills the wheel, using the list and resultPosition set before, so
        // setList or setPosition must come first to get the right data and starting item.
        wheelView.setDataItems(rebuildData(list))
        wheelView.setSelectedItemPosition(resultPosition, false)
    }

    private fun rebuildData(list: List<T>?): List<String> {
        // Items of other types are skipped, so such a list yields fewer wheel items than list
        // entries, or none at all.
        val dataList = ArrayList<String>()
        if (!list.isNullOrEmpty()) {
            for (t in list) {
                when (t) {
                    is String -> dataList.add(t)
                    is Int -> dataList.add(t.toString())
                    is Float -> dataList.add(t.toString())
                    is Double -> dataList.add(t.toString())
                    is Long -> dataList.add(t.toString())
                    else -> {

                    }
                }
            }
        }
        return dataList
    }

    /**
     * 设置回调（选中就回调）
     *
     * @param callbackOnSelected 回调接口
     */
    fun setCallback(callbackOnSelected: SingleWheelCallback.OnSelected<T>?) {
        // Only stores the listener; unlike the OnEvent overload, it does not reload the wheel.
        this.callbackOnSelected = callbackOnSelected
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_left -> dismiss()
            R.id.tv_right -> {
                // The wheel's scroll is stopped before resultValue is read. Confirm only calls
                // back and closes when both an OnEvent listener and a value exist; otherwise the
                // popup stays open.
                wheelView.abortFinishScroll()
                if (callback != null && resultValue != null) {
                    callback!!.confirmEvent(resultValue!!)//回调
                    dismiss()
                }
            }
        }
    }
}
