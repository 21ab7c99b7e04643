/*
 * Screen where the user enters a redemption code and receives what it grants. A tap on the receive
 * button is debounced, the trimmed input is checked for emptiness, and the code is passed to the
 * view model. When the view model posts its result, the returned list is loaded into a collection
 * dialog and shown.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.databinding.ActivityConversionCodeBinding
import com.jalnotra.loveplatform.dialog.UniversalCollectionDialog
import com.jalnotra.loveplatform.viewmodel.ConversionCodeViewModel

class ConversionCodeActivity : SusheBaseActivity<ActivityConversionCodeBinding, ConversionCodeViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ConversionCodeActivity::class.java))
        }
    }

    /**
     * Created on the first result and reused, so later exchanges refill the same dialog instead of
     * building a new one.
     */
    private val universalCollectionDialog by lazy { UniversalCollectionDialog(this) }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setToolBarTitle(R.string.conversion_code)

        binding.tvReceive.setOnClickListener {
            // Drops rapid repeat taps so one code is not submitted twice.
            if (DoubleClickUtil.getInstance().isInvalidClick()) return@setOnClickListener
            // Trimming first means input of only spaces counts as empty and gets the tip toast.
            val code = binding.edCode.text.toString().trim()
            if (code.isEmpty()) {
                showToast(R.string.conversion_code_empty_tip)
                return@setOnClickListener
            }
            viewModel.exchange(code)
        }
    }

    override fun initUIChangeLiveDataCallBack() {
        super.initUIChangeLiveDataCallBack()
        viewModel.updateResultMuLd.observe(this) {
            universalCollectionDialog.setList(it.list)
            universalCollectionDialog.showPopupWindow()
        }
    }
}
