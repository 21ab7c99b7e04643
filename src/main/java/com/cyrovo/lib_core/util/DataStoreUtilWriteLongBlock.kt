/*
 * Suspending top-level shortcut that passes the key and Long unchanged to DataStoreUtil.writeLong.
 */
package com.cyrovo.lib_core.util

suspend fun writeLongBlock(key: String, value: Long) = DataStoreUtil.writeLong(key, value)
