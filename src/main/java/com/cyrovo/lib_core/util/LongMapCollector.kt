/*
 * Turns each Preferences snapshot it receives into the long stored under one key, passing the
 * default downstream when that key is missing.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import kotlinx.coroutines.flow.FlowCollector

internal class LongMapCollector(
  private val collector: FlowCollector<Long>,
  private val key: String,
  private val default: Long,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
     collector.emit(value[longKey(key)] ?: default)
  }
}
