/*
 * Provides one shared callback that takes any value and a nullable String and does nothing.
 */
package com.jalnotra.loveplatform.worker

internal object NoOpStringCallback : (Any?, String?) -> Unit {
    override fun invoke(first: Any?, second: String?) = Unit
}
