/*
 * Sets a float preference under a key built from the name on a MutablePreferences, replacing any
 * value already stored there.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey as floatKey

@JvmName(name = "writeFloatEdit")
fun MutablePreferences.writeFloat(key: String, value: Float) {
  return set(floatKey(key), value)
}
