/*
 * Suspend block that writes the result of DataStoreUtil.readFloat into a shared FloatRef, which
 * the caller reads after running it.
 */
package com.cyrovo.lib_core.util

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class ReadFloatBlock(private val value: Ref.FloatRef, private val key: String, private val default: Float) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
     value.element = DataStoreUtil.readFloat(key, default)
  }
}
