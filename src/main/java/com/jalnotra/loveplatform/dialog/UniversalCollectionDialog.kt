/*
 * Shows a popup that lists ExchangeEntityList items in a three-column grid and closes when its
 * confirm text is tapped. Callers fill it with setList and then show it, as SignDialog does after
 * a sign-in.
 */
package com.jalnotra.loveplatform.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.jalnotra.lib_service.model.ExchangeEntityList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.UniversalCollectionAdapter
import razerdp.basepopup.BasePopupWindow

class UniversalCollectionDialog(context: Context) : BasePopupWindow(context) {

    private val adapter by lazy {
        UniversalCollectionAdapter().apply {

        }
    }

    init {
        setContentView(R.layout.dialog_universal_collection)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val spanCount = 3
        recyclerView.apply {

            this.layoutManager = CyroVoGridLayoutManager(context,spanCount)
            this.adapter = this@UniversalCollectionDialog.adapter
        }
        val tvSure = findViewById<AppCompatTextView>(R.id.tv_sure)
        // The confirm text only dismisses the popup and reports nothing back to the caller.
        tvSure.setOnClickListener {

            dismiss()
        }
    }

    /**
     * Replaces the adapter's items; a null list is passed to the adapter unchanged.
     */
    fun setList(list:List<ExchangeEntityList>?){

        adapter.setList(list)
    }

}
