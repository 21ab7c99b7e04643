/*
 * View model for the common web page; adds nothing to its base.
 */
package com.jalnotra.lib_service.viewmodel

class CommonWebViewModel : SusheBaseViewModel()
