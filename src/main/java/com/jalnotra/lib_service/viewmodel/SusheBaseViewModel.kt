/*
 * Open base for the app's view models; adds nothing to BaseViewModel.
 */
package com.jalnotra.lib_service.viewmodel

import com.cyrovo.lib_core.viewmodel.BaseViewModel

open class SusheBaseViewModel : BaseViewModel()
