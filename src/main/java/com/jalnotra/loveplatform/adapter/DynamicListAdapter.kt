/*
 * Shows the topic list with a different item layout per entry, chosen from its image URLs and
 * text. The four item providers are registered in init. getItemType returns the view-type number
 * that the base adapter uses to pick among them.
 */
package com.jalnotra.loveplatform.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cyrovo.lib_core.activity.BaseActivity
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.loveplatform.provider.ItemDynamicImgGridProvider
import com.jalnotra.loveplatform.provider.ItemDynamicImgOneProvider
import com.jalnotra.loveplatform.provider.ItemDynamicNullProvider
import com.jalnotra.loveplatform.provider.ItemDynamicVideoProvider
import com.luck.picture.lib.config.PictureMimeType

class DynamicListAdapter(
    private val activity: BaseActivity<*, *>
) : BaseProviderMultiAdapter<AllCircleTopicList>(), LoadMoreModule {

    init {
        addItemProvider(ItemDynamicNullProvider())
        addItemProvider(ItemDynamicImgOneProvider(activity))
        addItemProvider(ItemDynamicImgGridProvider(activity))
        addItemProvider(ItemDynamicVideoProvider(activity))
    }

    override fun getItemType(data: List<AllCircleTopicList>, position: Int): Int {
        val item = data[position]
        val imgUrls = item.imgUrls
        // More than one URL gives 2. A single URL gives 3 if PictureMimeType judges it a video,
        // and 1 otherwise. No URLs but non-empty content also gives 1. Otherwise the result is 0.
        // For example, three URLs give 2.
        return if (!imgUrls.isNullOrEmpty() && imgUrls.size > 1) {
            //不是null且不只有一张
            2
        } else if (!imgUrls.isNullOrEmpty() && imgUrls.size == 1) {
            //只有一张图片
            if (PictureMimeType.isUrlHasVideo(imgUrls[0])) {
                //是视频
                3
            } else {
                //是图片
                1
            }
        } else if (!item.content.isNullOrEmpty()) {
            //纯文本
            1
        } else {
            0
        }
    }
}
