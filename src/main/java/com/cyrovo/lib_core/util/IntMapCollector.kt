/*
 * Turns each Preferences snapshot it receives into the int stored under one key, passing the
 * default downstream when that key is missing.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import kotlinx.coroutines.flow.FlowCollector

internal class IntMapCollector(
  private val collector: FlowCollector<Int>,
  private val key: String,
  private val default: Int,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
     collector.emit(value[intKey(key)] ?: default)
  }
}
