/*
 * Presents a Preferences flow as an int flow for one key: collecting it collects the source and
 * maps every snapshot through IntMapCollector.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntMapFlow(
  private val source: Flow<Preferences>,
  private val key: String,
  private val default: Int,
) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
     source.collect(IntMapCollector(collector, key, default))
  }
}
