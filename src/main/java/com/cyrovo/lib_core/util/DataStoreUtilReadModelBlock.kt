/*
 * Suspends on DataStoreUtil.readModel for the key and class, then stores its result in the
 * nullable ObjectRef.
 */
package com.cyrovo.lib_core.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@JvmName(name = "readModelBlock")
suspend fun CoroutineScope.readModelBlock(
  value: Ref.ObjectRef<Any?>,
  key: String,
  type: Class<*>
): Unit {
  value.element = DataStoreUtil.readModel(key, type)
}
