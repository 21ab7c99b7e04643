/*
 * Turns each Preferences snapshot it receives into the float stored under one key, passing the
 * default downstream when that key is missing.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey as floatKey
import kotlinx.coroutines.flow.FlowCollector

internal class FloatMapCollector(
  private val collector: FlowCollector<Float>,
  private val key: String,
  private val default: Float,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
     collector.emit(value[floatKey(key)] ?: default)
  }
}
