package com.jalnotra.lib_service.fragment

import androidx.viewbinding.ViewBinding
import com.cyrovo.lib_core.fragment.BaseFragment
import com.cyrovo.lib_core.viewmodel.BaseViewModel

/** The app's fragment base; binding and view model stay its first two type arguments. */
abstract class SusheBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB, VM>()
