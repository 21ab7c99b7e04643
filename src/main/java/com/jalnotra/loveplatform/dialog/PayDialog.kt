/*
 * Offers a choice between two payment methods and reports it through callback. The radio group
 * keeps payType current. Pay passes that value to the callback and then closes the popup, while
 * the close icon only closes it.
 */
package com.jalnotra.loveplatform.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.jalnotra.loveplatform.R
import razerdp.basepopup.BasePopupWindow

class PayDialog(context: Context) : BasePopupWindow(context), View.OnClickListener {

    /**
     * If this is unset, pay just dismisses the popup.
     */
    var callback: ((Int) -> Unit)? = null

    // 1: Alipay, 2: WeChat Pay
    private var payType = 2

    init {
        setContentView(R.layout.dialog_pay)

        val rgPay = findViewById<RadioGroup>(R.id.rg_pay)
        // Until the user changes the choice, payType stays 2.
        rgPay.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_ailipay -> payType = 1
                R.id.rb_wechatpay -> payType = 2
            }
        }

        val ivClose = findViewById<AppCompatImageView>(R.id.iv_close)
        ivClose.setOnClickListener(this)

        val tvPay = findViewById<AppCompatTextView>(R.id.tv_pay)
        tvPay.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_pay -> {
                // The callback runs before dismiss, so it gets the value while the popup is still
                // showing.
                callback?.invoke(payType)
                dismiss()
            }
        }
    }
}
