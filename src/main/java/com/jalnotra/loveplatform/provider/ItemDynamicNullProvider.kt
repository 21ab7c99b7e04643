package com.jalnotra.loveplatform.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.loveplatform.R

/**
 * Type 0: a post with neither text nor media. DynamicListAdapter builds it without an activity, so
 * it shows the bare header and footer and binds nothing.
 */
class ItemDynamicNullProvider : BaseItemProvider<AllCircleTopicList>() {

    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.item_dynamic_null

    override fun convert(helper: BaseViewHolder, item: AllCircleTopicList) {
    }
}
