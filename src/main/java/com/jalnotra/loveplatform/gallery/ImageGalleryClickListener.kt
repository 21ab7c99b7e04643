/*
 * Callback receiving a clicked image's url and its position.
 */
package com.jalnotra.loveplatform.gallery

interface ImageGalleryClickListener {
    fun onItemClick(url: String, position: Int)
}
