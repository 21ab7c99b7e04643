package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect re-collects the source, mapping every Preferences snapshot to one
 * String.
 */
class DataStoreUtilReadStringInlinedMap1(
    private val thisUnsafeTransformInlined: Flow<Preferences>,
    private val keyInlined: String,
    private val defaultInlined: String
) : Flow<String> {
  public override suspend fun collect(collector: FlowCollector<String>) {
    thisUnsafeTransformInlined.collect(DataStoreUtilReadStringInlinedMap1Collector(collector,keyInlined,defaultInlined))
  }
}
