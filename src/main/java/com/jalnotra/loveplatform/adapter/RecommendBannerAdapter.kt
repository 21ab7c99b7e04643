/*
 * Shows one full-size, center-cropped ImageView per FindBannersListBean in a banner. The base
 * CyroVoBannerAdapter calls onCreateHolder to build each view and onBindView to queue a Coil load
 * of the bean's image into it.
 */
package com.jalnotra.loveplatform.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.cyrovo.lib_core.ext.dp2px
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.banner.adapter.CyroVoBannerAdapter
import com.cyrovo.lib_core.widget.banner.util.BannerUtil
import com.jalnotra.lib_service.model.FindBannersListBean

class RecommendBannerAdapter(imageUrls: List<FindBannersListBean>) :
    CyroVoBannerAdapter<FindBannersListBean, RecommendBannerAdapter.ImageHolder>(imageUrls) {

    /**
     * The view is built in code, not inflated, so ImageHolder can cast its root view straight to
     * ImageView.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        BannerUtil.setBannerRound(imageView, dp2px(4f))
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: ImageHolder, data: FindBannersListBean, position: Int, size: Int
    ) {
        val imageView = holder.imageView
        // enqueue returns at once, and the image appears when Coil finishes. position and size are
        // not used here.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(data.image.safe()).target(imageView).build()
        )
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always passes an ImageView; any other root view
         * would throw ClassCastException.
         */
        var imageView: ImageView = view as ImageView
    }
}
