package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stored zero is kept; only an absent key, read as null, falls back to the default.
 */
class DataStoreUtilReadLongMapCollector(
    private val collector: FlowCollector<Long>,
    private val key: String,
    private val default: Long
) : FlowCollector<Preferences> {
  // Emits the stored value, or the default when the key is absent
  public override suspend fun emit(value: Preferences) {
    return collector.emit(value.get(longKey(key)) ?: default)
  }
}
