/*
 * Shows a popup that lists Option entries in a vertical list and reports item taps and back
 * presses through a StoryTextListener. Touches outside the popup do not dismiss it. The owner
 * fills it with setList and sets callback to receive events.
 */
package com.jalnotra.loveplatform.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoLinearLayoutManager
import com.jalnotra.lib_service.model.Option
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.StoryTextAdapter
import com.jalnotra.loveplatform.listener.StoryTextListener
import razerdp.basepopup.BasePopupWindow

class StoryTextDialog(context: Context) : BasePopupWindow(context) {

    var callback: StoryTextListener? = null

    private val adapter by lazy {
        StoryTextAdapter().apply {

            // Passes the tapped Option to callback; if no callback is set, the tap is ignored.
            setOnItemClickListener { _, _, position ->

                val item = this.getItem(position)
                callback?.onItemClick(item)
            }
        }
    }

    init {
        setContentView(R.layout.dialog_story_text)
        setOutSideDismiss(false)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            
            this.layoutManager = CyroVoLinearLayoutManager(context)
            this.adapter = this@StoryTextDialog.adapter
        }
    }

    fun setList(list: List<Option>?) {
        adapter.setList(list)
    }

    /**
     * Tells callback about the back press, then returns false.
     */
    override fun onBackPressed(): Boolean {
        callback?.onBackPress()
        return false
    }

}
