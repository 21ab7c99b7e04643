package com.jalnotra.loveplatform.utils

import android.media.MediaMetadataRetriever

/**
 * Reads a local video's duration in milliseconds through MediaMetadataRetriever, and returns 0
 * whenever that fails.
 */
object VideoUtil {
    fun getLocalVideoDuration(videoPath: String): Int {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration or a non-numeric duration throws here and is caught, giving 0.
            return duration!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Release runs in finally on both paths, and its own errors are caught so they
                // cannot replace the result.
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0
    }
}
