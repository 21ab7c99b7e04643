/*
 * Turns a flow of preferences into a flow of strings: each collect wraps the downstream collector
 * so every preferences snapshot becomes one value.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreUtilReadStringMap(
    private val source: Flow<Preferences>,
    private val key: String,
    private val default: String
) : Flow<String> {
  public override suspend fun collect(collector: FlowCollector<String>) {
    // Nothing is read until collect runs, and each collector gets its own wrapper.
    source.collect(DataStoreUtilReadStringMapCollector(collector,key,default))
  }
}
