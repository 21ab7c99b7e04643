/*
 * Wraps one integer state, declared var so holders can reassign it.
 */
package com.jalnotra.lib_service.model

data class StateCodeEntity(
    var state:Int
)
