/*
 * Binds each MenuSelectModel to a row whose root view is a TextView, showing its text and choosing
 * a text color per row from the selection flag, supportLight and the shared theme color.
 */
package com.cyrovo.lib_core.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.R
import com.cyrovo.lib_core.config.CyroVoCoreConfig
import com.cyrovo.lib_core.model.MenuSelectModel

/**
 * Rows of MenuSelectDialog; with [supportLight] the selected row takes the theme color.
 */
class MenuSelectAdapter : BaseQuickAdapter<MenuSelectModel, BaseViewHolder>(R.layout.item_menu_select) {

    var supportLight: Boolean = true

    override fun convert(holder: BaseViewHolder, item: MenuSelectModel) {
        val textView = holder.itemView as TextView
        textView.text = item.text
        // A theme color of 0 counts as unset, so selected rows then stay black like the rest.
        val light = supportLight && item.isSelect && CyroVoCoreConfig.defaultThemeColor != 0
        textView.setTextColor(
            ContextCompat.getColor(context, if (light) CyroVoCoreConfig.defaultThemeColor else R.color.common_black_color)
        )
    }
}
