package com.jalnotra.loveplatform.fragment

import com.cyrovo.lib_core.widget.banner.listener.CyroVoOnBannerListener
import com.jalnotra.lib_service.model.FindBannersListBean

/**
 * Operational banner of the recommend page: a tap opens the banner's story.
 */
class RecommendBannerOperationalListener(private val fragment: RecommendListFragment) :
    CyroVoOnBannerListener<FindBannersListBean> {
    override fun onBannerClick(data: FindBannersListBean?, position: Int) {
        data?.let { fragment.enterStory(it.storyId) }
    }
}
