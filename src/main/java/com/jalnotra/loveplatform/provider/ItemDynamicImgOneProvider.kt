/*
 * Binds a single-image post row: the first image URL is drawn in a Wrap4ImageView that opens the
 * gallery on tap, and the view is hidden when the post has no images.
 */
package com.jalnotra.loveplatform.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.gone
import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.visible
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.gallery.ImageGalleryActivity
import com.jalnotra.loveplatform.widgets.nineimage.Wrap4ImageView

class ItemDynamicImgOneProvider(private val activity: BaseActivity<*, *>) :
    BaseDynamicProvider(activity) {

    /**
     * Type 1 sets this row apart from the grid (2) and video (3) providers.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_dynamic_img_one

    override fun convert(helper: BaseViewHolder, item: AllCircleTopicList) {
        super.convert(helper, item)
        val imageView = helper.getView<Wrap4ImageView>(R.id.wrap_image)
        if (!item.imgUrls.isNullOrEmpty()) {
            val url = item.imgUrls!![0].safe()
            imageView.pushData(url, 0, 0)
            imageView.setOnClickListener {
                // Rapid repeat taps are dropped, so the gallery is not started twice.
                if (DoubleClickUtil.getInstance().isInvalidClick) return@setOnClickListener
                ImageGalleryActivity.start(context, url, item.content)
            }
            imageView.visible()
        } else {
            // A recycled row must be hidden here, or an image from an earlier post would stay on
            // screen.
            imageView.gone()
        }
    }
}
