/*
 * Suspends on DataStoreUtil.readLong for the key and default, then stores its result in the given
 * LongRef's element.
 */
package com.cyrovo.lib_core.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@JvmName(name = "readLongBlock")
suspend fun CoroutineScope.readLongBlock(
  value: Ref.LongRef,
  key: String,
  `default`: Long
): Unit {
  value.element = DataStoreUtil.readLong(key, `default`)
}
