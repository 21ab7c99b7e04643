/*
 * Presents a Preferences flow as a float flow for one key: collecting it collects the source and
 * maps every snapshot through FloatMapCollector.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FloatMapFlow(
  private val source: Flow<Preferences>,
  private val key: String,
  private val default: Float,
) : Flow<Float> {
  override suspend fun collect(collector: FlowCollector<Float>) {
     source.collect(FloatMapCollector(collector, key, default))
  }
}
