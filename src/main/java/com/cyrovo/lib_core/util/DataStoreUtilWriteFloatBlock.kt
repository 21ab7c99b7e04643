/*
 * Suspending top-level shortcut that passes the key and Float unchanged to
 * DataStoreUtil.writeFloat.
 */
package com.cyrovo.lib_core.util

suspend fun writeFloatBlock(key: String, value: Float) = DataStoreUtil.writeFloat(key, value)
