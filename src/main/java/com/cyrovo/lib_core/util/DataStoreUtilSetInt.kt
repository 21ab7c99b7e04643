/*
 * Stores the Int in DataStore MutablePreferences under an int key built from the given name.
 */
package com.cyrovo.lib_core.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey as intKey

fun MutablePreferences.setIntPreference(key: String, value: Int) = set(intKey(key), value)
