/*
 * Bundles nullable order info and an integer amount with a non-null PayListener.
 */
package com.jalnotra.lib_service.model

import com.jalnotra.lib_service.pay.PayListener

data class PaymentSense(val orderInfo: String?,
                     val amount: Int,
                     val payListener: PayListener
)
