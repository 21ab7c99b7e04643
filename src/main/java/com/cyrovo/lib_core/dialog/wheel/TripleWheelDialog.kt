/*
 * Shows a popup that slides up from the bottom with three side-by-side wheels, each backed by a
 * caller-supplied list, and reports the chosen items. Callers load lists through setLeftList,
 * setCenterList and setRightList, which only record data and starting picks, then call setCallback
 * with an OnEvent to push labels into the wheels. resetLeftList, resetCenterList and
 * resetRightList instead replace one wheel's data at once. Scrolling a wheel updates the shared
 * result value and position fields and notifies the OnSelected callback. The right button settles
 * all wheels and hands the three values to OnEvent, while the left one just closes.
 */
package com.cyrovo.lib_core.dialog.wheel

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import com.cyrovo.lib_core.dialog.wheel.inner.TripleWheelCallback
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout
import com.kevin.wheel.WheelView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Description: 通用三级联动功能弹窗
 */
class TripleWheelDialog<LEFT, CENTER, RIGHT>(context: Context) :
    BasePopupWindow(context),View.OnClickListener {
    private var wheelViewLeft: WheelView
    private var wheelViewCenter: WheelView
    private var wheelViewRight: WheelView
    private var llContent: CyroVoRoundLinearLayout
    private var tvLeft: AppCompatTextView
    private var tvCenter: AppCompatTextView
    private var tvRight: AppCompatTextView
    /**
     * Source lists. Wheel positions index straight into these, so they must stay aligned with the
     * labels built by rebuildData.
     */
    private var listLeft: MutableList<out LEFT>? = null
    private var listCenter: MutableList<out CENTER>? = null
    private var listRight: MutableList<out RIGHT>? = null
    private var callbackOnEvent: TripleWheelCallback.OnEvent<LEFT, CENTER, RIGHT>? = null
    private var callbackOnSelected: TripleWheelCallback.OnSelected<LEFT, CENTER, RIGHT>? = null
    /**
     * Current pick per wheel. The setters, the position methods and the wheel listeners write
     * these, and onClick reads them when confirming.
     */
    var resultLeftValue: LEFT? = null
    var resultCenterValue: CENTER? = null
    var resultRightValue: RIGHT? = null
    var resultLeftPosition: Int = 0
    var resultCenterPosition: Int = 0
    var resultRightPosition: Int = 0

    init {
        setContentView(R.layout.popup_triple_wheel)
        wheelViewLeft = findViewById(R.id.wheelView_left)
        wheelViewCenter = findViewById(R.id.wheelView_center)
        wheelViewRight = findViewById(R.id.wheelView_right)
        llContent = findViewById(R.id.ll_content)
        tvLeft = findViewById(R.id.tv_left)
        tvCenter = findViewById(R.id.tv_center)
        tvRight = findViewById(R.id.tv_right)

        // Each listener stores the picked item and index, then passes all three current values to
        // OnSelected. The values are forced non-null, so all three lists should be set before a
        // wheel can report a selection. An empty or unset list makes the listener do nothing.
        wheelViewLeft.setOnItemSelectedListener { wheelView, _, position ->
            if (!listLeft.isNullOrEmpty()) {
                resultLeftValue = listLeft!![position]
                resultLeftPosition = position
                callbackOnSelected?.leftSelectedListener(
                    resultLeftValue!!,
                    resultCenterValue!!,
                    resultRightValue!!
                )
            }
        }
        wheelViewCenter.setOnItemSelectedListener { wheelView, _, position ->
            if (!listCenter.isNullOrEmpty()) {
                resultCenterValue = listCenter!![position]
                resultCenterPosition = position
                callbackOnSelected?.centerSelectedListener(
                    resultLeftValue!!,
                    resultCenterValue!!,
                    resultRightValue!!
                )
            }
        }
        wheelViewRight.setOnItemSelectedListener { wheelView, _, position ->
            if (!listRight.isNullOrEmpty()) {
                resultRightValue = listRight!![position]
                resultRightPosition = position
                callbackOnSelected?.rightSelectedListener(
                    resultLeftValue!!,
                    resultCenterValue!!,
                    resultRightValue!!
                )
            }
        }

        // Only the two buttons take the theme colour. The centre text holds the title.
        tvLeft.setTextColor(ContextCompat.getColor(context, CyroVoCoreConfig.defaultThemeColor))
        tvRight.setTextColor(ContextCompat.getColor(context, CyroVoCoreConfig.defaultThemeColor))
        tvLeft.setOnClickListener(this@TripleWheelDialog)
        tvRight.setOnClickListener(this@TripleWheelDialog)
    }

    /**
     * Slides the content in from the bottom edge.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    /**
     * Slides the content out toward the bottom edge.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toShow()
    }

    fun setTitle(title: String?) {
        tvCenter.text = title.safe()
    }

    fun setLeftList(listLeft: MutableList<out LEFT>) {
        setLeftList(listLeft, 0)
    }

    /**
     * Records the list and its starting pick without touching the wheel, which shows the list only
     * after setCallback(OnEvent). leftPos must be a valid index: for example, 3 on a three-item
     * list throws.
     */
    fun setLeftList(listLeft: MutableList<out LEFT>, leftPos: Int) {
        resultLeftPosition = leftPos
        resultLeftValue = listLeft[resultLeftPosition]
        this.listLeft = listLeft
    }

    fun setCenterList(listCenter: MutableList<out CENTER>) {
        setCenterList(listCenter, 0)
    }

    /**
     * Same as setLeftList for the centre wheel. centerPos must be a valid index.
     */
    fun setCenterList(listCenter: MutableList<out CENTER>, centerPos: Int) {
        resultCenterPosition = centerPos
        resultCenterValue = listCenter[resultCenterPosition]
        this.listCenter = listCenter
    }

    fun setRightList(listRight: MutableList<out RIGHT>) {
        setRightList(listRight, 0)
    }

    /**
     * Same as setLeftList for the right wheel. rightPos must be a valid index.
     */
    fun setRightList(listRight: MutableList<out RIGHT>, rightPos: Int) {
        resultRightPosition = rightPos
        resultRightValue = listRight[resultRightPosition]
        this.listRight = listRight
    }

    /**
     * Updates only the stored picks. If a list is unset, its value stays null while the position
     * is still saved. Use setPosition to move the wheels as well.
     */
    fun initPosition(leftPos: Int, centerPos: Int, rightPos: Int) {
        resultLeftPosition = leftPos
        resultCenterPosition = centerPos
        resultRightPosition = rightPos
        resultLeftValue = listLeft?.get(resultLeftPosition)
        resultCenterValue = listCenter?.get(resultCenterPosition)
        resultRightValue = listRight?.get(resultRightPosition)
    }

    /**
     * Stores the picks first, so the fields already match when the wheels are moved.
     */
    fun setPosition(leftPos: Int, centerPos: Int, rightPos: Int) {
        initPosition(leftPos, centerPos, rightPos)
        wheelViewLeft.setSelectedItemPosition(leftPos, false)
        wheelViewCenter.setSelectedItemPosition(centerPos, false)
        wheelViewRight.setSelectedItemPosition(rightPos, false)
    }

    fun resetLeftList(listLeft: MutableList<out LEFT>) {
        resetLeftList(listLeft, 0)
    }

    /**
     * Unlike setLeftList, this replaces the left wheel's shown data at once and selects leftPos.
     * The centre and right wheels are left untouched, so a cascading caller resets them itself.
     */
    fun resetLeftList(listLeft: MutableList<out LEFT>, leftPos: Int) {
        resultLeftPosition = leftPos
        resultLeftValue = listLeft[leftPos]
        this.listLeft = listLeft
        wheelViewLeft.setDataItems(rebuildData(listLeft)) // 重新设置数据跟显示
        wheelViewLeft.setSelectedItemPosition(leftPos, false)
    }

    fun resetCenterList(listCenter: MutableList<out CENTER>) {
        resetCenterList(listCenter, 0)
    }

    /**
     * Replaces the centre wheel's data and selection at once. The other wheels are left as they
     * are.
     */
    fun resetCenterList(listCenter: MutableList<out CENTER>, centerPos: Int) {
        resultCenterPosition = centerPos
        resultCenterValue = listCenter[centerPos]
        this.listCenter = listCenter
        wheelViewCenter.setDataItems(rebuildData(listCenter)) // 重新设置数据跟显示
        wheelViewCenter.setSelectedItemPosition(centerPos, false)
    }

    fun resetRightList(listRight: MutableList<out RIGHT>) {
        resetRightList(listRight, 0)
    }

    /**
     * Replaces the right wheel's data and selection at once. The other wheels are left as they
     * are.
     */
    fun resetRightList(listRight: MutableList<out RIGHT>, rightPos: Int) {
        resultRightPosition = rightPos
        resultRightValue = listRight[rightPos]
        this.listRight = listRight
        wheelViewRight.setDataItems(rebuildData(listRight)) // 重新设置数据跟显示
        wheelViewRight.setSelectedItemPosition(rightPos, false)
    }

    /**
     * Besides storing the confirm callback, this is where lists set by the setters reach the
     * wheels, so call it after those setters. Data is loaded before each wheel is moved to its
     * stored position.
     */
    fun setCallback(callbackOnEvent: TripleWheelCallback.OnEvent<LEFT, CENTER, RIGHT>?) {
        this.callbackOnEvent = callbackOnEvent
        // 重新设置数据跟显示
        wheelViewLeft.setDataItems(rebuildData(listLeft))
        wheelViewCenter.setDataItems(rebuildData(listCenter))
        wheelViewRight.setDataItems(rebuildData(listRight))
        wheelViewLeft.setSelectedItemPosition(resultLeftPosition, false)
        wheelViewCenter.setSelectedItemPosition(resultCenterPosition, false)
        wheelViewRight.setSelectedItemPosition(resultRightPosition, false)
    }

    /**
     * Only stores the callback; the wheels are not rebuilt here.
     */
    fun setCallback(callbackOnSelected: TripleWheelCallback.OnSelected<LEFT, CENTER, RIGHT>?) {
        this.callbackOnSelected = callbackOnSelected
    }

    /**
     * Turns each item into its label. Strings are kept as they are, and Int, Float, Double and
     * Long use toString: for example, [1, 2.5f] gives ["1", "2.5"]. A null or empty list gives an
     * empty result.
     */
    private fun <T> rebuildData(list: MutableList<out T>?): MutableList<String?> {
        val dataList = mutableListOf<String?>()
        if (list.isNullOrEmpty()) return dataList
        list.forEach {
            when (it) {
                is String -> {
                    dataList.add(it)
                }

                is Int -> {
                    dataList.add(it.toInt().toString())
                }

                is Float -> {
                    dataList.add(it.toFloat().toString())
                }

                is Double -> {
                    dataList.add(it.toDouble().toString())
                }

                is Long -> {
                    dataList.add(it.toLong().toString())
                }

                else -> {
                    // 其他类型不处理，这边随意丢给你处理
                }
            }
        }
        return dataList
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The left button closes without reporting anything.
            R.id.tv_left -> dismiss()
            R.id.tv_right -> {
                // Stops any ongoing scroll first, so the stored picks settle before they are read.
                wheelViewLeft.abortFinishScroll()
                wheelViewCenter.abortFinishScroll()
                wheelViewRight.abortFinishScroll()
                // Confirms and closes only when a callback is set and all three values exist.
                // Otherwise the popup stays open.
                if (callbackOnEvent != null && resultLeftValue != null && resultCenterValue != null && resultRightValue != null) {
                    callbackOnEvent!!.confirmEvent(
                        resultLeftValue!!,
                        resultCenterValue!!,
                        resultRightValue!!
                    )
                    dismiss()
                }
            }
        }
    }
}
