/*
 * Wraps a typed payload with a status code and message, each with a default value.
 */
package com.cyrovo.lib_core.model

import com.cyrovo.lib_core.keep.KeepClass

data class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
) : KeepClass
