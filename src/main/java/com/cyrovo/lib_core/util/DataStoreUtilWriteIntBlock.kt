/*
 * Suspending top-level shortcut that passes the key and Int unchanged to DataStoreUtil.writeInt.
 */
package com.cyrovo.lib_core.util

suspend fun writeIntBlock(key: String, value: Int) = DataStoreUtil.writeInt(key, value)
