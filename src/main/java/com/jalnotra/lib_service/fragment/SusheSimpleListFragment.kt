package com.jalnotra.lib_service.fragment

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrovo.lib_core.fragment.SimpleListFragment
import com.cyrovo.lib_core.viewmodel.SimpleListViewModel

/** The app's refreshable single-type list fragment. */
abstract class SusheSimpleListFragment<VB : ViewBinding, VM : SimpleListViewModel<T>, T, A : BaseQuickAdapter<T, *>> :
    SimpleListFragment<VB, VM, T, A>()
