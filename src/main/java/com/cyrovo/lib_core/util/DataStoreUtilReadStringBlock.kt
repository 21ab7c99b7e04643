/*
 * Suspends on DataStoreUtil.readString for the key and default, then stores the returned string in
 * the given ObjectRef's element.
 */
package com.cyrovo.lib_core.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@JvmName(name = "readStringBlock")
suspend fun CoroutineScope.readStringBlock(
  value: Ref.ObjectRef<String>,
  key: String,
  `default`: String
): Unit {
  value.element = DataStoreUtil.readString(key, `default`)
}
