/*
 * Supplies the pages of the dynamic-page banner, with one full-size, center-cropped ImageView per
 * FindBannersListBean. Coil fills each view from the bean's image URL.
 */
package com.jalnotra.loveplatform.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.widget.banner.adapter.CyroVoBannerAdapter
import com.jalnotra.lib_service.model.FindBannersListBean

/**
 * description 动态页banner适配器
 *
 */

class DynamicBannerAdapter(imageUrls: List<FindBannersListBean>) :
    CyroVoBannerAdapter<FindBannersListBean, DynamicBannerAdapter.ImageHolder>(imageUrls) {

    class ImageHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * This cast holds because onCreateHolder only ever passes an ImageView that it built
         * itself.
         */
        var imageView: ImageView = view as ImageView

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = layoutParams
        // CENTER_CROP fills the whole page and trims any overflow, so images with other aspect
        // ratios leave no blank bars.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: ImageHolder, data: FindBannersListBean,
        position: Int, size: Int
    ) {
        // Only the image URL is read from the bean; the position and size arguments are not used.
        val itemImg = holder.imageView

        // 创建Coil请求对象
        val request = ImageRequest.Builder(itemImg.context)
            .data(data.image.safe()) // 图片url链接
            .target(itemImg)
            .build()
        // 使用ImageLoader加载图片
        Coil.imageLoader(itemImg.context).enqueue(request)
    }
}
