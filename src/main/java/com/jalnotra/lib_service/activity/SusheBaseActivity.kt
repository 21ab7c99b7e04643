package com.jalnotra.lib_service.activity

import androidx.viewbinding.ViewBinding
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.viewmodel.BaseViewModel

/** The app's page base; binding and view model stay its first two type arguments. */
abstract class SusheBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB, VM>()
