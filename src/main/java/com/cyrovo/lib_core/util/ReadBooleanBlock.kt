/*
 * Suspend block that writes the result of DataStoreUtil.readBoolean into a shared BooleanRef,
 * which the caller reads after running the block.
 */
package com.cyrovo.lib_core.util

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class ReadBooleanBlock(private val value: Ref.BooleanRef, private val key: String, private val default: Boolean) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
     value.element = DataStoreUtil.readBoolean(key, default)
  }
}
