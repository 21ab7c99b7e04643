/*
 * Supplies image loading and tap handling to the nine-image grid widget for lists of URL strings.
 * Each cell loads its URL t with Coil. A tap opens ImageGalleryActivity with all URLs, the tapped
 * index and the text in content.
 */
package com.jalnotra.loveplatform.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.loveplatform.gallery.ImageGalleryActivity
import com.jalnotra.loveplatform.widgets.nineimage.GridImageViewAdapter

class GridImgAdapter : GridImageViewAdapter<String>() {

    /**
     * This starts empty and is passed to the gallery as its text, so callers set it before a tap
     * matters.
     */
    var content=""
    override fun onDisplayImage(
        context: Context, imageView: View,
        origin: List<String>?,
        imgDataList: List<String>?, t: String, maxSize: Int, pos: Int
    ) {
        // A null or empty list returns before any load, leaving the view as it was.
        if (imgDataList.isNullOrEmpty()) return
        val view = imageView as AppCompatImageView
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context)
                .data(t.safe())
                .target(view)
                .build()
        )

    }

    override fun onItemImageClick(
        context: Context,
        imageView: View,
        index: Int,
        imgDataList: MutableList<String>?,
        origin: MutableList<*>?,
        thumbs: List<String>?
    ) {
        if (imgDataList.isNullOrEmpty()) return


        // The entries are copied into a new ArrayList through safe() in the same order, so index
        // still points at the tapped image.
        val imageUrls = ArrayList<String>()
        for (url in imgDataList) {
            imageUrls.add(url.safe())
        }

        ImageGalleryActivity.start(context, imageUrls, content.safe(), index)


    }

}
