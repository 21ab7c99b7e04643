package com.jalnotra.loveplatform.fragment

import com.cyrovo.lib_core.widget.banner.listener.CyroVoOnBannerListener
import com.jalnotra.lib_service.model.FindBannersListBean

/**
 * Ad banner of the recommend page: a tap opens the banner's story.
 */
class RecommendBannerListener(private val fragment: RecommendListFragment) :
    CyroVoOnBannerListener<FindBannersListBean> {
    override fun onBannerClick(data: FindBannersListBean?, position: Int) {
        data?.let { fragment.enterStory(it.storyId) }
    }
}
