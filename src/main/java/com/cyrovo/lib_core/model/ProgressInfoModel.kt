/*
 * Holds the same two arguments as ICoreView.showProgressDialog(isCancel, text).
 */
package com.cyrovo.lib_core.model

data class ProgressInfoModel(val isCancel: Boolean, val text: CharSequence)
