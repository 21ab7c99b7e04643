/*
 * Draws a three-tab bar from the view_home_tab layout, keeps one tab highlighted and reports the
 * chosen tab index to a callback supplied by the caller. Construction inflates the layout and
 * finds each tab's icon, label and badge view, but only initTab registers the tabs in a
 * SparseArray keyed by tab index. Until then, selecting or clicking a tab does nothing. A click
 * maps the tab's view id to an index and goes through tabSelected, which focuses the matching
 * registered tab, unfocuses the rest and fires the callback. updateRedMsg passes a count to a
 * registered tab's badge.
 */
package com.jalnotra.loveplatform.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.cyrovo.lib_core.widget.CyroVoMsgView
import com.jalnotra.lib_service.constant.Constant
import com.jalnotra.loveplatform.R

class XTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var tabRecommend: View
    private lateinit var tabTheater: View
    private lateinit var tabMine: View

    private lateinit var recommendIcon: AppCompatImageView
    private lateinit var theaterIcon: AppCompatImageView
    private lateinit var mineIcon: AppCompatImageView

    private lateinit var recommendName: AppCompatTextView
    private lateinit var theaterName: AppCompatTextView
    private lateinit var mineName: AppCompatTextView

    private lateinit var recommendMsgView: CyroVoMsgView
    private lateinit var theaterMsgView: CyroVoMsgView
    private lateinit var mineMsgView: CyroVoMsgView

    /**
     * Maps a tab index to its badge view. It is filled only during initConfig and also serves as
     * the list of tabs that tabSelected visits.
     */
    private val badges = SparseArray<CyroVoMsgView>()

    /**
     * Set by initTab. It is invoked only on the focused path of changeTabStatus, which needs a
     * registered tab, so it is not read before initTab.
     */
    private lateinit var callback: (tabIndex: Int) -> Unit

    init {
        initUI()
    }

    // Tab indices: 0 = recommend, 1 = theater, 2 = mine
    fun initTab(callback: (tabIndex: Int) -> Unit) {
        this.callback = callback
        // Registers all three badges and paints every tab unfocused. This must come before
        // tabSelected, which visits only registered tabs.
        initConfig(0, 1, 2)
        // Highlights tab 0 and calls the new callback with 0 straight away.
        tabSelected(0)
    }

    private fun initUI() {
        // The layout is attached directly to this LinearLayout. All tabs reuse the child ids icon,
        // name and msgView, so those are looked up inside each tab view rather than from the root.
        LayoutInflater.from(context).inflate(R.layout.view_home_tab, this, true)

        tabRecommend = findViewById(R.id.tab_recommend)
        recommendIcon = tabRecommend.findViewById(R.id.icon)
        recommendName = tabRecommend.findViewById(R.id.name)
        recommendMsgView = tabRecommend.findViewById(R.id.msgView)
        tabRecommend.setOnClickListener(this)

        tabTheater = findViewById(R.id.tab_theater)
        theaterIcon = tabTheater.findViewById(R.id.icon)
        theaterName = tabTheater.findViewById(R.id.name)
        theaterMsgView = tabTheater.findViewById(R.id.msgView)
        tabTheater.setOnClickListener(this)

        tabMine = findViewById(R.id.tab_mine)
        mineIcon = tabMine.findViewById(R.id.icon)
        mineName = tabMine.findViewById(R.id.name)
        mineMsgView = tabMine.findViewById(R.id.msgView)
        tabMine.setOnClickListener(this)
    }

    /**
     * Each listed index is unfocused and has its badge registered; listing an index twice only
     * re-stores the same view.
     */
    private fun initConfig(@Constant.TabIndex vararg tabIndex: Int) {
        tabIndex.forEach { changeTabUnClick(it, true) }
    }

    fun tabSelected(@Constant.TabIndex tabIndex: Int) {
        // SparseArray keys come back in ascending order. For example, tabSelected(1) after initTab
        // unfocuses 0, focuses 1 (firing callback(1)) and unfocuses 2. An unregistered index
        // leaves every tab unfocused and fires nothing, while reselecting the current tab fires
        // the callback again.
        for (position in 0 until badges.size()) {
            val key = badges.keyAt(position)
            if (key == tabIndex) {
                changeTabClick(key)
            }else{
                // Passing false keeps the badge map from being rewritten on every selection.
                changeTabUnClick(key,false)
            }
        }
    }

    fun updateRedMsg(@Constant.TabIndex tabIndex: Int, number: Int) {
        // This gives null for an unregistered index, so the call is ignored before initTab.
        // Otherwise every branch hands the count, including zero or a negative one, to the badge's
        // show unchanged.
        val msgView = badges[tabIndex]
        msgView?.let {
            when {
                number > 0 -> {
                    msgView.show(number)
                }
                number < 0 -> {
                    msgView.show(number)
                }
                else -> {
                    msgView.show(number)
                }
            }
        }
    }

    private fun changeTabUnClick(
        @Constant.TabIndex tab: Int,
        isInitConfig: Boolean
    ) {
        changeTabStatus(tab, false, isInitConfig)
    }

    private fun changeTabClick(
        @Constant.TabIndex tab: Int
    ) {
        changeTabStatus(tab, true, false)
    }

    /**
     * Picks the tab's views by index and applies focused or unfocused styling. When isInitConfig
     * is true it also stores that tab's badge view under the index.
     */
    private fun changeTabStatus(
        @Constant.TabIndex tab: Int, isClick: Boolean, isInitConfig: Boolean
    ) {
        when (tab) {
            0 -> {
                if (isClick) {
                    localClickConfig(
                        recommendIcon, recommendName,
                        R.mipmap.tab_ico_recommend_pressed,
                        R.string.app_main_tab_bar_recommend
                    )
                } else {
                    localUnClickConfig(
                        recommendIcon, recommendName,
                        R.mipmap.tab_ico_recommend_nomal,
                        R.string.app_main_tab_bar_recommend
                    )
                }
                if (isInitConfig) {
                    badges[tab] = recommendMsgView
                }

            }
            1 -> {
                if (isClick) {
                    localClickConfig(
                        theaterIcon, theaterName,
                        R.mipmap.tab_ico_theater,
                        R.string.app_main_tab_bar_theatre
                    )
                } else {
                    localUnClickConfig(
                        theaterIcon, theaterName,
                        R.mipmap.tab_ico_theater,
                        R.string.app_main_tab_bar_theatre
                    )
                }
                if (isInitConfig) {
                    badges[tab] = theaterMsgView
                }

            }
            2 -> {
                if (isClick) {
                    localClickConfig(
                        mineIcon, mineName,
                        R.mipmap.tab_ico_mine_pressed,
                        R.string.app_main_tab_bar_user
                    )
                } else {
                    localUnClickConfig(
                        mineIcon, mineName,
                        R.mipmap.tab_ico_mine_nomal,
                        R.string.app_main_tab_bar_user
                    )
                }
                if (isInitConfig) {
                    badges[tab] = mineMsgView
                }
            }
        }
        // Only the focused path reports to the caller, so the unfocused pass in initConfig never
        // touches the unset callback.
        if (isClick) {
            callback(tab)
        }
    }

    /**
     * Sets the given icon and label text with the unfocused colour. localClickConfig below differs
     * only in using the focused colour.
     */
    private fun localUnClickConfig(icon: AppCompatImageView, name: AppCompatTextView, iconRes: Int, text: Int) {
        icon.setImageResource(iconRes)
        name.setText(text)
        name.setTextColor(ContextCompat.getColor(context, R.color.tab_textcolor_unfocus))
    }

    private fun localClickConfig(
        icon: AppCompatImageView,
        name: AppCompatTextView,
        iconRes: Int,
        text: Int
    ) {
        icon.setImageResource(iconRes)
        name.setText(text)
        name.setTextColor(ContextCompat.getColor(context, R.color.tab_textcolor_focus))
    }

    /**
     * Turns the clicked tab view's id into its index. Before initTab the badge map is empty, so
     * tabSelected changes nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tab_mine -> {
                tabSelected(2)
            }
            R.id.tab_recommend -> {
                tabSelected(0)
            }
            R.id.tab_theater -> {
                tabSelected(1)
            }
        }
    }
}
