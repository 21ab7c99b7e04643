package com.jalnotra.loveplatform.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.lib_core.activity.BaseActivity
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.loveplatform.R
import com.jalnotra.loveplatform.adapter.GridImgAdapter
import com.jalnotra.loveplatform.widgets.nineimage.GridImageView

/**
 * Shows the post's images in a nine-image grid, each row through its own adapter.
 */
class ItemDynamicImgGridProvider(private val activity: BaseActivity<*, *>) :
    BaseDynamicProvider(activity) {

    /**
     * View type must differ from the other providers on the same adapter: 1 single image, 2 grid,
     * 3 video.
     */
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_dynamic_img_grid

    override fun convert(helper: BaseViewHolder, item: AllCircleTopicList) {
        super.convert(helper, item)
        val mGridView = helper.getView<GridImageView<String>>(R.id.nine_image_view)
        // A new adapter on every bind, so each row's grid keeps its own post's text.
        val dynamicNineImgAdapter = GridImgAdapter().apply {
            content = item.content.safe()
        }
        mGridView.setAdapter(dynamicNineImgAdapter)
        // A null imgUrls is passed on as null; otherwise the grid gets a mutable copy of the list.
        mGridView.setImagesData(item.imgUrls?.toMutableList())
    }
}
