/*
 * Reads the device model, Android release version and brand straight from Build.
 */
package com.jalnotra.lib_service.util

import android.os.Build

object SystemUtil {

    fun getSystemModel(): String = Build.MODEL

    fun getSystemVersion(): String = Build.VERSION.RELEASE

    fun getDeviceBrand(): String = Build.BRAND
}
