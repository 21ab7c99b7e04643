/*
 * Reads a whole OkHttp response body as text without consuming it. The body is fully buffered, and
 * a copy of the buffer is decoded, so the original bytes stay available for later readers. It
 * returns null if buffering fails with an IOException.
 */
package com.jalnotra.loveplatform.utils

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

object ResponseUtil {
    private val defCharset = StandardCharsets.UTF_8
    fun readResponseString(body: ResponseBody): String?{
        var bodyString :String?=null
        try {
            val source: BufferedSource = body.source()
            // Requesting Long.MAX_VALUE bytes makes the source buffer the entire body.
            source.request(Long.MAX_VALUE)
            val buffer: Buffer = source.buffer
            val charSet = checkCharset(body.contentType())
            // Decoding a clone leaves the source buffer unread.
            bodyString = buffer.clone().readString(charSet)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bodyString
    }

    /**
     * Uses the charset from Content-Type when it is present and falls back to UTF-8 otherwise.
     */
    private fun checkCharset(type: MediaType?): Charset {
        return if (type == null) {
            defCharset
        } else type.charset(defCharset) ?: defCharset
    }
}
