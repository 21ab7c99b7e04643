package com.jalnotra.lib_service.net

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the JSON object body of a request, one field per addParams call.
 */
class RequestBodyBuilder {

    private val params = LinkedHashMap<String, Any?>()

    fun addParams(key: String, value: Any?): RequestBodyBuilder {
        params[key] = value
        return this
    }

    fun build(): RequestBody =
        Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}
