package com.cyrovo.lib_core.listener

/**
 * Receives every throwable the base pages catch.
 */
interface UICoreThrowableListener {
    fun catchThrowable(throwable: Throwable)
}
