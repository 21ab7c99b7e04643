/*
 * Sets a boolean preference under a key built from the name on a MutablePreferences, replacing any
 * value already stored there.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey

@JvmName(name = "writeBooleanEdit")
fun MutablePreferences.writeBoolean(key: String, value: Boolean) {
  return set(booleanKey(key), value)
}
