package com.jalnotra.loveplatform.worker

/**
 * One shared instance whose invoke ignores the code and the message.
 */
private object NoOpIntStringCallback : (Int, String) -> Unit {
    override fun invoke(first: Int, second: String) = Unit
}
