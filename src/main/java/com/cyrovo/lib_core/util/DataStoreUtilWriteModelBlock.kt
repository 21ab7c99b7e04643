/*
 * Suspending top-level shortcut that passes the key and nullable value unchanged to
 * DataStoreUtil.writeModel.
 */
package com.cyrovo.lib_core.util

suspend fun writeModelBlock(key: String, value: Any?) = DataStoreUtil.writeModel(key, value)
