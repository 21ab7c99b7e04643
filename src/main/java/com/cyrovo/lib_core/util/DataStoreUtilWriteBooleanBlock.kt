/*
 * Suspends until DataStoreUtil.writeBoolean returns; the receiving scope itself is not used.
 */
package com.cyrovo.lib_core.util

import kotlinx.coroutines.CoroutineScope

@JvmName(name = "writeBooleanBlock")
suspend fun CoroutineScope.writeBoolean(key: String, value: Boolean): Unit {
  DataStoreUtil.writeBoolean(key, value)
}
