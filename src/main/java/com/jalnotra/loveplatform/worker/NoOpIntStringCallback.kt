/*
 * Provides one shared callback that takes an Int and a nullable String and ignores both.
 */
package com.jalnotra.loveplatform.worker

internal object NoOpIntStringCallback : (Int, String?) -> Unit {
    override fun invoke(first: Int, second: String?) = Unit
}
