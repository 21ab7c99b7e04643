/*
 * Suspending top-level shortcut that passes the key and String unchanged to
 * DataStoreUtil.writeString.
 */
package com.cyrovo.lib_core.util

suspend fun writeStringBlock(key: String, value: String) = DataStoreUtil.writeString(key, value)
