/*
 * Stores the Long in DataStore MutablePreferences under a long key built from the given name.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey as longKey

fun MutablePreferences.setLongPreference(key: String, value: Long) = set(longKey(key), value)
