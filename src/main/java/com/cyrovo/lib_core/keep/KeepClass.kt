package com.cyrovo.lib_core.keep

/**
 * Marker for classes whose names and fields must survive shrinking (Gson models).
 */
interface KeepClass
