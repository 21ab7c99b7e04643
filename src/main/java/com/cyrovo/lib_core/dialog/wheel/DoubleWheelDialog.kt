/*
 * Shows a popup that slides up from the bottom with two wheel pickers for generic LEFT and RIGHT
 * lists, and reports the picked pair. setLeftList and setRightList only store a list with its
 * start position. setCallback with an OnEvent then loads both wheels as strings and selects those
 * positions, while the reset methods load their wheel at once. Scrolling keeps the public result
 * fields current and notifies any OnSelected callback; the right text button hands both values to
 * OnEvent, and the left one just closes the popup.
 */
package com.cyrovo.lib_core.dialog.wheel

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import com.cyrovo.lib_core.dialog.wheel.inner.DoubleWheelCallback
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundLinearLayout
import com.kevin.wheel.WheelView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 双列滚轮
 *
 * @param LEFT 左边
 * @param RIGHT 右边
 * @property callbackOnEvent 确定回调
 * @property callbackOnSelected 选中回调
 * @property resultLeftValue 左边选中数据
 * @property resultLeftPosition 左边选中位置
 * @property resultRightValue 右边选中数据
 * @property resultRightPosition 右边选中位置
 */
class DoubleWheelDialog<LEFT, RIGHT> (context: Context) : BasePopupWindow(context) ,
    View.OnClickListener {

    private var callbackOnEvent: DoubleWheelCallback.OnEvent<LEFT, RIGHT>? = null
    private var callbackOnSelected: DoubleWheelCallback.OnSelected<LEFT, RIGHT>? = null
    /**
     * Public selection state: the values stay null until a list is set, and the positions start at
     * 0. The list setters, the position methods and wheel scrolling all overwrite them.
     */
    var resultLeftValue: LEFT? = null
    var resultLeftPosition = 0
    var resultRightValue: RIGHT? = null
    var resultRightPosition = 0
    private var listLeft: List<LEFT>? = null
    private var listRight: List<RIGHT>? = null

    // 布局须在查找控件之前设置
    init {
        setContentView(R.layout.popup_double_wheel)
    }

    /**
     * Property initializers and init blocks run in the order written, so these lookups run after
     * the layout is inflated and before the listeners are attached.
     */
    private val wheelViewLeft: WheelView = findViewById(R.id.wheelView_left)
    private val wheelViewRight: WheelView = findViewById(R.id.wheelView_right)
    private val llContent: CyroVoRoundLinearLayout = findViewById(R.id.ll_content)
    private val tvLeft: AppCompatTextView = findViewById(R.id.tv_left)
    private val tvCenter: AppCompatTextView = findViewById(R.id.tv_center)
    private val tvRight: AppCompatTextView = findViewById(R.id.tv_right)

    init {
        wheelViewLeft.onItemSelectedListener = object : WheelView.OnItemSelectedListener{
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                // An unset or empty list ignores the event; otherwise the wheel position indexes
                // the source list directly, so position 2 picks listLeft[2]. The !! on the right
                // value needs the right side to be set already.
                listLeft?.takeIf { it.isNotEmpty() }?.let {
                    resultLeftValue = it[position]
                    resultLeftPosition = position
                    callbackOnSelected?.leftSelectedListener(resultLeftValue!!,resultRightValue!!)
                }
            }

        }
        wheelViewRight.onItemSelectedListener = object : WheelView.OnItemSelectedListener{
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                // This mirrors the left listener; here the !! on resultLeftValue needs the left
                // list to be set first.
                listRight?.takeIf { it.isNotEmpty() }?.let {
                    resultRightValue = it[position]
                    resultRightPosition = position
                    callbackOnSelected?.rightSelectedListener(resultLeftValue!!,resultRightValue!!)
                }
            }

        }
        tvLeft.setTextColor(ContextCompat.getColor(context, CyroVoCoreConfig.defaultThemeColor))
        tvRight.setTextColor(ContextCompat.getColor(context, CyroVoCoreConfig.defaultThemeColor))
        tvLeft.setOnClickListener(this)
        tvRight.setOnClickListener(this)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    /**
     * 设置标题
     * @param title String?
     */
    fun setTitle(title: String?){
        tvCenter.text = title.safe()
    }

    /**
     * 设置左边列表
     * @param listLeft List<LEFT>
     * @param leftPos Int
     */
    @JvmOverloads
    fun setLeftList(listLeft: List<LEFT>, leftPos: Int = 0){
        // Stores the list and its start entry without touching the wheel. leftPos must be a valid
        // index, so an empty list with the default 0 throws IndexOutOfBoundsException.
        this.resultLeftPosition = leftPos
        this.resultLeftValue = listLeft[leftPos]
        this.listLeft = listLeft
    }

    /**
     * 设置右边列表
     * @param listRight List<RIGHT>
     * @param rightPos Int
     */
    @JvmOverloads
    fun setRightList(listRight: List<RIGHT>, rightPos: Int = 0){
        this.resultRightPosition = rightPos
        this.resultRightValue = listRight[rightPos]
        this.listRight = listRight
    }

    /**
     * 初始化默认选中位置
     * @param leftPos Int
     * @param rightPos Int
     */
    fun initPosition(leftPos:Int,rightPos:Int){
        // If a list is not set yet, its value becomes null while the position is still stored; an
        // index outside a set list throws.
        this.resultLeftPosition = leftPos
        this.resultRightPosition = rightPos
        this.resultLeftValue = listLeft?.get(leftPos)
        this.resultRightValue = listRight?.get(rightPos)
    }

    /**
     * 设置默认选中位置
     * @param leftPos Int
     * @param rightPos Int
     */
    fun setPosition(leftPos: Int, rightPos: Int){
        // The visible selection matches only if the wheels already hold data from setCallback or a
        // reset call.
        initPosition(leftPos,rightPos)
        wheelViewLeft.setSelectedItemPosition(leftPos,false)
        wheelViewRight.setSelectedItemPosition(rightPos,false)
    }

    /**
     * 重置左边列表
     * @param listLeft List<LEFT>
     * @param position Int
     */
    @JvmOverloads
    fun resetLeftList(listLeft: List<LEFT>,position:Int = 0){
        // Unlike setLeftList, this refills and moves the wheel at once, so the column can change
        // while the popup is shown.
        this.resultLeftPosition = position
        this.resultLeftValue = listLeft[position]
        this.listLeft = listLeft
        wheelViewLeft.setDataItems(rebuildData(listLeft))
        wheelViewLeft.setSelectedItemPosition(position,false)
    }

    /**
     * 重置右边列表
     * @param listRight List<RIGHT>
     * @param position Int
     */
    @JvmOverloads
    fun resetRightList(listRight: List<RIGHT>,position: Int = 0){
        this.resultRightPosition = position
        this.resultRightValue = listRight[position]
        this.listRight = listRight
        wheelViewRight.setDataItems(rebuildData(listRight))
        wheelViewRight.setSelectedItemPosition(position,false)
    }

    /**
     * 绑定回调
     * @param callback OnEvent<LEFT, RIGHT>
     */
    fun setCallback(callback: DoubleWheelCallback.OnEvent<LEFT, RIGHT>?){
        // Lists from setLeftList and setRightList reach the wheels only here. Both wheels are
        // reloaded and moved to the stored positions, so call this after the lists and positions
        // are set.
        this.callbackOnEvent = callback
        wheelViewLeft.setDataItems(rebuildData(listLeft))
        wheelViewRight.setDataItems(rebuildData(listRight))
        wheelViewLeft.setSelectedItemPosition(resultLeftPosition,false)
        wheelViewRight.setSelectedItemPosition(resultRightPosition,false)
    }
    /**
     * This only stores the OnSelected callback; unlike the OnEvent overload, it does not reload
     * the wheels.
     */
    fun setCallback(callback: DoubleWheelCallback.OnSelected<LEFT, RIGHT>?){
        this.callbackOnSelected = callback
    }

    /**
     * Turns each element into its display text: Strings stay as they are, and Int, Float, Double
     * and Long go through toString, so [3, 2.5] gives ["3", "2.5"]. Any other type is left out, so
     * wheel positions match list indices only when every element has one of these types. Null or
     * empty input gives an empty list.
     */
    private fun <T> rebuildData(list: List<T>?): MutableList<String> {
        val newList = mutableListOf<String>()
        if(!list.isNullOrEmpty()){
            list.forEach {
                when(it){
                    is String -> newList.add(it)
                    is Int -> newList.add(it.toString())
                    is Float -> newList.add(it.toString())
                    is Double -> newList.add(it.toString())
                    is Long -> newList.add(it.toString())
                }
            }
        }
        return newList
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_left -> dismiss()
            R.id.tv_right -> {
                //关闭滚动
                wheelViewLeft.abortFinishScroll()
                wheelViewRight.abortFinishScroll()
                // The pair is reported and the popup closed only when an OnEvent callback exists
                // and both values are non-null; otherwise the popup stays open.
                callbackOnEvent?.let {
                    if (resultLeftValue != null && resultRightValue != null){
                        it.confirmEvent(resultLeftValue!!, resultRightValue!!)
                        dismiss()
                    }
                }
            }
        }
    }
}
