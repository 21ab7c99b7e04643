/*
 * Suspend block that writes the result of DataStoreUtil.readInt into a shared IntRef, which the
 * caller reads after running it.
 */
package com.cyrovo.lib_core.util

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class ReadIntBlock(private val value: Ref.IntRef, private val key: String, private val default: Int) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
     value.element = DataStoreUtil.readInt(key, default)
  }
}
