/*
 * Carries a single integer status and implements the KeepClass marker interface.
 */
package com.jalnotra.lib_service.net

import com.cyrovo.lib_core.keep.KeepClass

data class TrickResponse(
    val status: Int
) : KeepClass
