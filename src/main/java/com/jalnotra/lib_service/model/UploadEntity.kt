/*
 * An upload reply that carries the stored file's name, possibly null.
 */
package com.jalnotra.lib_service.model

data class UploadEntity(
    val fileName: String?
)
