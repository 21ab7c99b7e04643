/*
 * Shows a popup that loads the user's sign-in prize list into a 12-span grid and signs the user in
 * when the confirm text is tapped. Building the dialog loads the list at once. A successful
 * sign-in fires callback, reloads the list so the day count updates, relabels the button and opens
 * a UniversalCollectionDialog with the returned items. Both network calls run in the host
 * activity's lifecycleScope, and the sign-in call shows and hides that activity's loading dialog
 * around the request.
 */
package com.jalnotra.loveplatform.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.netLaunch
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.widget.recyclerview.decoration.CyroVoSpaceDecoration
import com.cyrovo.lib_core.widget.recyclerview.manager.CyroVoGridLayoutManager
import com.jalnotra.lib_service.model.ExchangeEntity
import com.jalnotra.lib_service.model.SignPrizeEntity
import com.jalnotra.lib_service.net.AppRepository
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.SignAdapter
import razerdp.basepopup.BasePopupWindow

class SignDialog(private val activity: BaseActivity<*,*>) : BasePopupWindow(activity), View.OnClickListener {

    /**
     * Invoked only when sign-in returns a non-null entity, before the prize list is reloaded.
     */
    var callback: (() -> Unit)? = null

    private val adapter by lazy {
        SignAdapter().apply {

        }
    }

    /**
     * Built lazily on the first successful sign-in and reused by later ones.
     */
    private val universalCollectionDialog by lazy {
        UniversalCollectionDialog(activity)
    }

    private val tvSure: AppCompatTextView
    private val tvRule: AppCompatTextView
    private val tvSignInDay: AppCompatTextView

    init {
        setContentView(R.layout.dialog_sign)
        tvSure = findViewById(R.id.tv_sure)
        tvRule = findViewById(R.id.tv_rule)
        tvSignInDay = findViewById(R.id.tv_sign_in_day)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val spanCount = 12
        val manager = CyroVoGridLayoutManager(activity, spanCount)
        manager.spanSizeLookup = object : SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {

                // Most items take 4 of the 12 spans, so three fill a row. Positions 3 and 9 take
                // 5, which leaves room for only one more 4-span item, so row two holds positions 3
                // and 4 (9 spans) and position 5 starts the next row.
                if (position == 3 || position == 9) {

                    return 5
                }
                return 4
            }

        }

        recyclerView.layoutManager = manager

        recyclerView.addItemDecoration(CyroVoSpaceDecoration(dp2px(5f)))
        recyclerView.adapter = adapter
        tvSure.setOnClickListener {
            doSign()
        }
        // Loads the prizes during construction, so the grid fills without a separate call.
        getPrizeList()
    }

    fun setText(text: String) {
        tvSure.text = text
    }

    private fun getPrizeList() {
        activity.lifecycleScope.netLaunch<SignPrizeEntity>(async = {

            AppRepository.usersignPrizeList()
        }, success = { entity, _ ->

            var count = 0
            entity?.let {
                // Counts the entries whose isSign is set. If the entity or its list is null or
                // empty, the adapter keeps its current items and the label shows 0.
                if (!it.list.isNullOrEmpty()) {
                    it.list!!.forEach { item ->
                        if (item.isSign) {
                            count++
                        }
                    }
                    adapter.setList(it.list)
                }
            }
            tvSignInDay.text = String.format(context.getString(R.string.sign_in_day, count))

        }, fail = { _, msg ->
            showToast(msg)
        })
    }


    private fun doSign() {
        activity.lifecycleScope.netLaunch<ExchangeEntity>(async = {

            AppRepository.usersignSignIn()
        }, before = {

            activity.showLoadingDialog()
        }, success = { entity, _ ->

            activity.hideLoadingDialog()
            entity?.let {
                // Runs only for a non-null entity; a null entity still hides the loading dialog
                // but changes nothing else.
                callback?.invoke()
                getPrizeList()
                tvSure.text = "已签到"
                showToast("签到成功")
                universalCollectionDialog.setList(it.list)
                universalCollectionDialog.showPopupWindow()
            }

        }, fail = { _, msg ->

            activity.hideLoadingDialog()
            showToast(msg)
        })
    }

    /**
     * Sends tv_sure to doSign, the same action as the click lambda set in init.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sure -> {
                doSign()
            }
        }
    }
}
