/*
 * Error handler shaped for Flow.catch: an IOException becomes a single empty snapshot, so
 * downstream key readers such as FloatMapCollector emit their defaults and the flow then
 * completes.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class FloatReadCatch : suspend (FlowCollector<in Preferences>, Throwable) -> Unit {
  // Read failures fall back to empty preferences; anything else is rethrown.
  override suspend fun invoke(collector: FlowCollector<in Preferences>, e: Throwable) {
     if (e is IOException)  {
        e.printStackTrace();
        collector.emit(emptyPreferences());
     }
     else
     {
        throw e;
     }
  }
}
