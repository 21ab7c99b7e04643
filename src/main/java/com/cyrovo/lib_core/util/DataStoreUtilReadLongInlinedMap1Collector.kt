package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stored zero is kept; only an absent key, read as null, falls back to the default.
 */
class DataStoreUtilReadLongInlinedMap1Collector(
    private val thisUnsafeFlow: FlowCollector<Long>,
    private val keyInlined: String,
    private val defaultInlined: Long
) : FlowCollector<Preferences> {
  // Emits the stored value, or the default when the key is absent
  public override suspend fun emit(value: Preferences) {
    return thisUnsafeFlow.emit(value.get(longKey(keyInlined)) ?: defaultInlined)
  }
}
