/*
 * Shows a bottom popup that lists a generic list as selectable text rows and passes the tapped
 * item to a callback before closing. setData stores the list and the starting choice. setCallback
 * then turns the list into MenuSelectAdapter rows with that choice marked and scrolls to it, so
 * setData must run first or the list stays empty. resultPosition and resultValue are shared by
 * setData, setPosition and the row click handler, and the title row shows the latest choice after
 * the selectName prefix.
 */
package com.cyrovo.lib_core.dialog.wheel

import android.content.Context
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.adapter.MenuSelectAdapter
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.model.MenuSelectModel
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.cyrovo.lib_core.widget.roundview.CyroVoRoundTextView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class MenuSelectDialog<T>
/**
 * 列表选择（设置数据、自动判断适配器填充数据）
 */
(context: Context) : BasePopupWindow(context) {
    var resultPosition = 0
    var resultValue: T? = null

    private val rtvCurSelect: CyroVoRoundTextView
    private val recyclerView: RecyclerView
    private val rtvCancel: CyroVoRoundTextView

    private val layoutManager: CyroVoLinearLayoutManager by lazy { CyroVoLinearLayoutManager(context) }

    private var list: List<T>? = null//集合（含数据）
    private var callback: ((T) -> Unit)? = null//回调接口
    private var adapter: MenuSelectAdapter? = null
    private var selectName = "当前选择："// 默认前缀（可通过setter方法设置）

    init {
        setContentView(R.layout.dialog_menu_select)
        rtvCurSelect = findViewById(R.id.rtv_cur_select)
        recyclerView = findViewById(R.id.recyclerView)
        rtvCancel = findViewById(R.id.rtv_cancel)
        recyclerView.layoutManager = layoutManager
        MenuSelectAdapter().apply {
            this@MenuSelectDialog.adapter = this
            // A tap moves the single highlight to the tapped row, records the choice, refreshes
            // the title, hands the raw list item to the callback and closes. The list must already
            // be set, because position indexes it directly.
            this.setOnItemClickListener { _, _, position ->
                val model = getItem(position)
                data.forEach {
                    it.isSelect = false
                }
                model.isSelect = true
                notifyDataSetChanged()
                resultPosition = position
                // The value is read from list, not from the adapter row, so it only matches when
                // rebuildList kept every item, meaning all items are String, Int, Float, Double or
                // Long.
                this@MenuSelectDialog.resultValue = this@MenuSelectDialog.list!![position]
                rtvCurSelect.text = selectName + model.text//更新标题（可通过visibleSelectedTitle方法决定是否显示）
                callback?.invoke(this@MenuSelectDialog.list!![position])
                dismiss()
            }
            this@MenuSelectDialog.recyclerView.adapter = this
        }
        rtvCancel.setOnClickListener { dismiss() }
    }

    //动画（从下往上→从上往下）
    override fun onCreateShowAnimation(): Animation =
        AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()

    override fun onCreateDismissAnimation(): Animation =
        AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()

    /**
     * 设置选择标题前缀
     *
     * @param str 前缀
     */
    fun setSelectName(str: String) {
        selectName = str
    }

    /**
     * 设置选中项
     *
     * @param position 选中下标
     */
    fun setPosition(position: Int) {
        this.resultPosition = position//更新当前下标
        // position must be a valid index of list when a list is set; with no list, resultValue
        // becomes null and rebuildItem gives an empty title after the prefix.
        this.resultValue = list?.get(position)
        rtvCurSelect.text = selectName + rebuildItem(this.resultValue)//更新标题（可通过visibleSelectedTitle方法决定是否显示）
        adapter?.apply {
            data.forEach {
                it.isSelect = false
            }
        }
        // The adapter rows must already exist, meaning setCallback has run, for
        // data[resultPosition] to be in range; a negative position leaves every row unselected.
        if (resultPosition >= 0) {
            adapter?.apply {
                data[resultPosition].isSelect = true
            }
        }
        adapter?.notifyDataSetChanged()
        scrollToPosition()
    }

    /**
     * 设置集合数据并赋值
     *
     * @param list 集合
     */
    fun setData(list: List<T>) = setData(list, 0)

    /**
     * 设置集合数据并赋值
     *
     * @param list     集合
     * @param position 选中下标
     */
    fun setData(list: List<T>, position: Int) {
        // Only stores the list and the choice and updates the title; rows are built later in
        // setCallback. position must be valid for list, so an empty list fails at list[0].
        this.resultPosition = position
        this.resultValue = list[position]
        rtvCurSelect.text = selectName + rebuildItem(this.resultValue)
        this.list = list
    }

    /**
     * 支持选中展示高亮
     *
     * @param isSupport true 高亮（当前选择项）/ false 只显示文字
     */
    fun supportSelectedLight(isSupport: Boolean) {
        adapter?.supportLight = isSupport
    }

    /**
     * 是否显示选择标题
     *
     * @param isVisible true 显示 / false 隐藏
     */
    fun visibleSelectedTitle(isVisible: Boolean) {
        if (isVisible) rtvCurSelect.visible() else rtvCurSelect.gone()
    }

    /**
     * 设置回调
     *
     * @param callback 选中回调接口
     */
    fun setCallback(callback: ((T) -> Unit)? = null) {
        this.callback = callback
        // Rows are rebuilt here from the stored list with the stored resultPosition marked, so the
        // visible list reflects whatever setData or setPosition set before this call.
        adapter?.setNewInstance(rebuildList(this.list, resultPosition))
        scrollToPosition()
    }

    /**
     * 获取当前选中的位置
     *
     * @return 选中项位置
     */
    fun getSelectPos(): Int {
        var pos = adapter?.data?.indexOfFirst {
            it.isSelect
        }.safe()
        // indexOfFirst gives -1 when no row is marked, and that becomes 0 here, so callers get a
        // non-negative index.
        if (pos < 0) {
            pos = 0
        }
        return pos
    }

    /**
     * 游标定位至当前选中项
     */
    private fun scrollToPosition() {
        // Position 0 scrolls to the top and positions 1 to 3 leave the scroll unchanged. From 4
        // on, the row before the choice is shown unless size minus position is 3 or less, in which
        // case the last row is shown. With 10 rows, position 5 gives 10-5=5>3 and scrolls to 4;
        // position 8 gives 2 and scrolls to 9.
        if (resultPosition == 0) {
            layoutManager.scrollToPosition(0)
        } else {
            if (resultPosition - 1 > 2) {
                if (adapter?.data?.size.safe() - resultPosition > 3) {
                    recyclerView.scrollToPosition(resultPosition - 1)
                } else {
                    recyclerView.scrollToPosition(adapter?.data?.size.safe() - 1)
                }
            }
        }
    }

    private fun rebuildItem(item: T?): String {
        return when (item) {
            is String -> item
            is Int -> item.toString()
            is Float -> item.toString()
            is Double -> item.toString()
            is Long -> item.toString()
            else -> ""
        }
    }

    /**
     * 重组数据
     *
     * @param list     集合
     * @param position 选中下标
     */
    private fun rebuildList(list: List<T>?, position: Int): MutableList<MenuSelectModel> {
        // Each row's flag comes from comparing its index with position, so at most one row is
        // marked. Items of other types are dropped, which shifts later rows away from their list
        // indices.
        val dataList = ArrayList<MenuSelectModel>()
        if (!list.isNullOrEmpty()) {
            list.forEachIndexed { index, item ->
                when (item) {
                    is String -> dataList.add(MenuSelectModel(item, index == position))
                    is Int -> dataList.add(MenuSelectModel(item.toString(), index == position))
                    is Float -> dataList.add(MenuSelectModel(item.toString(), index == position))
                    is Double -> dataList.add(MenuSelectModel(item.toString(), index == position))
                    is Long -> dataList.add(MenuSelectModel(item.toString(), index == position))
                    else -> {

                    }
                }
            }
        }
        return dataList
    }
}
