/*
 * Groups nullable Coupon, Gift and Prop lists; a missing list stays null, not empty.
 */
package com.jalnotra.lib_service.model

data class MyAssetsEntity(
    val couponList: List<Coupon>?,
    val giftList: List<Gift>?,
    val propList: List<Prop>?
)
