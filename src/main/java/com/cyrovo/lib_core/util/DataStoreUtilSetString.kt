/*
 * Stores the String in DataStore MutablePreferences under a string key built from the given name.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey

fun MutablePreferences.setStringPreference(key: String, value: String) = set(stringKey(key), value)
