/*
 * Concrete view model that adds nothing to SusheBaseViewModel.
 */
package com.jalnotra.lib_service.viewmodel

class SusheDefaultViewModel : SusheBaseViewModel()
