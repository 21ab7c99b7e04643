/*
 * Builds each image page on demand for a ViewPager. instantiateItem inflates the page layout,
 * starts a Coil load into its PhotoView, sends taps to the callback and adds the page to the
 * container. The inflated view is also the page key. destroyItem removes it, and isViewFromObject
 * compares it by equality.
 */
package com.jalnotra.loveplatform.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import coil.Coil
import coil.request.ImageRequest

import com.github.chrisbanes.photoview.PhotoView
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.loveplatform.R

class ImageGalleryAdapter : PagerAdapter() {

    private var callback: ImageGalleryClickListener? = null

    private var list: List<String> = ArrayList()

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so it has to be called
     * before the adapter is attached to a pager.
     */
    fun pushData(list: List<String>) {
        this.list = list
    }

    fun setCallback(callback: ImageGalleryClickListener?) {
        this.callback = callback
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = list[position]
        val view: View =
            LayoutInflater.from(container.context).inflate(R.layout.item_image_gallery, container, false)
        val ivPhoto: PhotoView = view.findViewById(R.id.photo_view)
        Coil.imageLoader(ivPhoto.context)
            .enqueue(ImageRequest.Builder(ivPhoto.context).data(item.safe()).target(ivPhoto).build())
        // The listener captures this page's URL and position.
        ivPhoto.setOnClickListener {
            callback?.onItemClick(item, position)
        }
        // The pager does not add pages itself, so the view is added here at full size. The same
        // view is returned and comes back later as obj in destroyItem.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
