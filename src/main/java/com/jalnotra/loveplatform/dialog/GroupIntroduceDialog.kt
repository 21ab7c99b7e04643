/*
 * Popup built on BasePopupWindow from dialog_group_introduce. The content view is set first
 * because both findViewById lookups after it depend on it. The lookups then fill tv_content with
 * the given text and wire img_close.
 */
package com.jalnotra.loveplatform.dialog

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.jalnotra.loveplatform.R
import razerdp.basepopup.BasePopupWindow

/**
 * Shows a circle's full introduction; the close icon dismisses it.
 */
class GroupIntroduceDialog(context: Activity, introduce: String) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_group_introduce)
        findViewById<AppCompatTextView>(R.id.tv_content).text = introduce
        findViewById<AppCompatImageView>(R.id.img_close).setOnClickListener { dismiss() }
    }
}
