package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// I/O failures fall back to empty preferences; anything else is rethrown
@JvmName(name = "readLongCatch")
suspend fun FlowCollector<Preferences>.readLongCatch(e: Throwable) {
  if (e is IOException) {
    e.printStackTrace()
    // An empty snapshot makes the downstream mapping emit the caller's default rather than
    // failing.
    emit(emptyPreferences())
  } else {
    throw e
  }
}
