/*
 * This file downloads a URL into dir/fileName with a blocking OkHttp call. It streams the body in
 * 8 KB chunks and reports progress after each chunk. It reports success or an error through the
 * same callback, on the calling thread. The current Call is kept in a shared volatile field so
 * that cancel(), called from another thread, can abort it. The field goes back to null when file()
 * returns. Any failure, including a cancelled call, deletes the partial file.
 */
package com.jalnotra.lib_service.download

import java.io.File
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads one file at a time into a folder. file() blocks, so callers run it off the main
 * thread; the callback runs on the calling thread.
 */
object CyroVoDownloader {

    /**
     * Receives progress as bytes written and total bytes, then exactly one outcome.
     */
    interface DownLoadCallback {
        fun onProgress(currentSize: Long, totalSize: Long)
        fun onSuccess(file: File?)
        fun onError(message: String?)
    }

    /**
     * Created on first use and then shared by every download.
     */
    private val client by lazy { OkHttpClient() }
    /**
     * Volatile, so cancel() on another thread sees the call that the downloading thread stored.
     */
    @Volatile
    private var call: Call? = null

    fun file(url: String, fileName: String, dir: String, callback: DownLoadCallback) {
        val target = File(dir, fileName)
        try {
            val current = client.newCall(Request.Builder().url(url).build())
            call = current
            // use closes the response on every path, including the early return below.
            current.execute().use { response ->
                val body = response.body
                // An unsuccessful status such as 404 yields "下载失败(404)". The return leaves file()
                // entirely, and the finally block still clears call.
                if (!response.isSuccessful || body == null) {
                    callback.onError("下载失败(${response.code})")
                    return
                }
                // This is -1 when the server sends no length.
                val total = body.contentLength()
                var done = 0L
                val buffer = ByteArray(8192)
                body.byteStream().use { input ->
                    target.outputStream().use { output ->
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // When the length is unknown, done is reported as the total as well.
                            // After one full chunk, that gives (8192, 8192).
                            callback.onProgress(done, if (total > 0) total else done)
                        }
                    }
                }
                callback.onSuccess(target)
            }
        } catch (e: Exception) {
            // This catches network errors, cancellation and exceptions thrown by onProgress. The
            // partial file is removed before onError runs.
            target.delete()
            callback.onError(e.message)
        } finally {
            // Clearing the field makes a later cancel() a no-op.
            call = null
        }
    }

    fun cancel() {
        // Does nothing when no download is running.
        call?.cancel()
    }
}
