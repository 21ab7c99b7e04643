/*
 * Shows a toast, skipping null or empty text and non-positive Int values.
 */
package com.cyrovo.lib_core.ext

import com.hjq.toast.Toaster

fun String?.showToast() {
    if (this.isNullOrEmpty()) return
    Toaster.show(this)
}

fun Int?.showToast() {
    if (this != null && this > 0) Toaster.show(this)
}
