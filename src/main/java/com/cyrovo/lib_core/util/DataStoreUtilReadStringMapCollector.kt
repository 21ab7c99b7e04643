package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stored empty string is kept; only an absent key, read as null, falls back to the default.
 */
class DataStoreUtilReadStringMapCollector(
    private val collector: FlowCollector<String>,
    private val key: String,
    private val default: String
) : FlowCollector<Preferences> {
  // Emits the stored value, or the default when the key is absent
  public override suspend fun emit(value: Preferences) {
    return collector.emit(value.get(stringKey(key)) ?: default)
  }
}
